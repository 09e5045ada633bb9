/*
 * Renders one day's entries, each as a row with the customer name, an optional check note and a
 * status label coloured by status. The containing adapter passes in the list, and taps on a row's
 * ll_click area go to whatever listener was set through setOnItemClickListener, along with the row
 * position. If no listener is set, taps do nothing. LeaderMustWorkCheckAdapter uses this as its
 * inner list.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.LeaderKuiBean;
import manage.breathe.com.breatheproject.R;

/**
 * 展示一天的拜访的列表的 recycler
 */
public class LeaderMustCheckChildAdapter extends RecyclerView.Adapter<LeaderMustCheckChildAdapter.MyViewHolder> {
    /**
     * Stays null until setOnItemClickListener is called; onClick reads it on each tap, so it can
     * be set after rows are bound.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private Context mContext;
    List<LeaderKuiBean.LeaderKuiListInfo> listData;
    private LayoutInflater inflater;

    public LeaderMustCheckChildAdapter(Context context, List<LeaderKuiBean.LeaderKuiListInfo> listData) {
        this.mContext = context;
        this.listData = listData;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, which matches a day whose list field was missing.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.leader_weihu_check_child_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String check_info = listData.get(position).check_info;
        String kehu_name = listData.get(position).kehu_name;
        int status = listData.get(position).status;
        String status_desc = listData.get(position).status_desc;
        holder.tv_name.setText(kehu_name);
        // A null or empty note hides the view with GONE so it takes no space; VISIBLE has to be
        // set again in the other branch because a recycled holder may still be hidden.
        if (!TextUtils.isEmpty(check_info)) {
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(check_info);
        } else {
            holder.tv_content.setVisibility(View.GONE);
        }
        // Only status 1 gets blue; 0 and any other code get red. Both branches show status_desc,
        // so the wording always comes from the data and only the colour depends on the code.
        if(status == 1) { // 已完成
            holder.tv_state.setText(status_desc);
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.app_blue));
        } else { // 未完成
            holder.tv_state.setText(status_desc);
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.actionsheet_red));
        }

        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null) {
                    // position is the value captured when this row was bound, and it is passed to
                    // the listener unchanged.
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.itemView.setTag(position);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_state;
        TextView tv_content;
        /**
         * ll_click is the tappable area; taps elsewhere in the row are not forwarded.
         */
        LinearLayout ll_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            ll_click = (LinearLayout) itemView.findViewById(R.id.ll_click);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
