/*
 * Lists BranchBankerKehuDetailUserInfo records as cal_hen_ji_detail_item rows, each showing a
 * name, a contacted count and a kehu_count. MyViewHolder looks up the three text views and the
 * clickable LinearLayout once per inflated row. onBindViewHolder then fills them from the record
 * at the bound position. Taps on the row go to an optional OnItemClickListener set through
 * setOnItemClickListener.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.BranchBankerKehuDetailBean;
import manage.breathe.com.breatheproject.R;

public class CallHenJiDetailAdapter extends RecyclerView.Adapter<CallHenJiDetailAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Held by reference and may be null, which yields zero rows.
     */
    List<BranchBankerKehuDetailBean.BranchBankerKehuDetailUserInfo> userList;

    public CallHenJiDetailAdapter(Context context, List<BranchBankerKehuDetailBean.BranchBankerKehuDetailUserInfo> userList) {
        this.mContext = context;
        this.userList = userList;
        this.inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int POSITION);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public int getItemCount() {
        return userList != null ? userList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cal_hen_ji_detail_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        String name = userList.get(position).name;
        // Both counts are strings and are shown as received after their label prefix, e.g. 12
        // gives "已联系 12"; a null value appears as the text "null".
        String call_kehu_count = userList.get(position).call_kehu_count;
        String kehu_count = userList.get(position).kehu_count;

        holder.tv_name.setText(name);
        holder.tv_call.setText("已联系 " + call_kehu_count);
        holder.tv_fenhu.setText("分户 " + kehu_count);

        // The listener is looked up when the row is tapped, so it may be set after binding; the
        // reported position is the one captured when this row was bound.
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        holder.itemView.setTag(position);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Declared as LinearLayout, so the view with the rlClick id in this layout must be a
         * LinearLayout, or the assignment in the constructor throws a ClassCastException.
         */
        LinearLayout rlClick;
        TextView tv_name, tv_call, tv_fenhu;

        public MyViewHolder(View itemView) {
            super(itemView);

            rlClick = itemView.findViewById(R.id.rlClick);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_call = itemView.findViewById(R.id.tv_call);
            tv_fenhu = itemView.findViewById(R.id.tv_fenhu);

        }
    }

}
