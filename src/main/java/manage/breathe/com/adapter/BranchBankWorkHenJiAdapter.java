/*
 * Binds one row per user entry, showing the name, the arranged-work count and the finished-work
 * count, and treats a null list as empty. Taps on a row's click area go, with the position
 * captured at bind time, to the listener set through setOnItemClickListener. That listener uses
 * HomeNewsAdapter's listener interface rather than the one this class declares.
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

import manage.breathe.com.bean.BranchBankWorkHenjiBean;
import manage.breathe.com.breatheproject.R;

public class BranchBankWorkHenJiAdapter extends RecyclerView.Adapter<BranchBankWorkHenJiAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener = null;
    List<BranchBankWorkHenjiBean.BranchBankWorkHenjiUserInfo> userList;


    public BranchBankWorkHenJiAdapter(Context context, List<BranchBankWorkHenjiBean.BranchBankWorkHenjiUserInfo> userList) {
        mContext = context;
        this.userList = userList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never runs with a null list and needs
        // no check of its own.
        return userList != null ? userList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.branch_bank_work_hen_ji_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tv_name.setText(userList.get(position).name);
        // Counts are joined to fixed labels by string concatenation; for example, work_count 4
        // shows as "安排工作 4".
        holder.tv_work.setText("安排工作 "+userList.get(position).work_count);
        holder.tv_work_finish.setText("完成 "+userList.get(position).finish_work_count);

        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the row are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        // Stores the bound position on the row view so code holding only the view can read the
        // index back.
        holder.itemView.setTag(position);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_click;
        TextView tv_name;
        TextView tv_work;
        TextView tv_work_finish;

        public MyViewHolder(View view) {
            super(view);

            ll_click = (LinearLayout) view.findViewById(R.id.ll_click);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_work = (TextView) view.findViewById(R.id.tv_work);
            tv_work_finish = (TextView) view.findViewById(R.id.tv_work_finish);


        }
    }

    /**
     * Takes HomeNewsAdapter's listener type, not the OnItemClickListener declared below, so
     * callers must pass that type.
     */
    public void setOnItemClickListener(HomeNewsAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
