/*
 * Lists users with their call tasks: each row shows the user's name, work_count after the 呼叫安排
 * label and finish_work_count after the 已呼叫 label. A tap on the row's ll_click area reports the
 * row position to the listener set through setOnItemClickListener, which is read at click time and
 * may be null.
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

public class BranchBankCallHenJiAdapter extends RecyclerView.Adapter<BranchBankCallHenJiAdapter.MyViewHolder> {
    private Context mContext;
    List<BranchBankWorkHenjiBean.BranchBankWorkHenjiUserInfo> userList;
    private LayoutInflater inflater;

    public BranchBankCallHenJiAdapter(Context mContext, List<BranchBankWorkHenjiBean.BranchBankWorkHenjiUserInfo> userList) {
        this.mContext = mContext;
        this.userList = userList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding never indexes into it.
        return userList != null ? userList.size() : 0;
    }

    @Override
    public BranchBankCallHenJiAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.branch_bank_call_hen_ji_item, parent, false);
        BranchBankCallHenJiAdapter.MyViewHolder holder = new BranchBankCallHenJiAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BranchBankCallHenJiAdapter.MyViewHolder holder,final int position) {
        holder.tv_name.setText(userList.get(position).name);
        // The count is concatenated as is after the label and a space, e.g. a count of 5 shows as
        // 呼叫安排 5.
        holder.tv_work.setText("呼叫安排 "+userList.get(position).work_count);
        holder.tv_work_finish.setText("已呼叫 "+userList.get(position).finish_work_count);

        // The listener field is looked up when the click happens, so setting it after the rows are
        // bound still works; position is the one captured at bind time.
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        // Stores the bound position on the row view; nothing in this adapter reads it.
        holder.itemView.setTag(position);
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private BranchBankCallHenJiAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(BranchBankCallHenJiAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Holds the clickable container and the three labels, looked up once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_click;
        TextView tv_name,tv_work, tv_work_finish;
        public MyViewHolder(View itemView) {
            super(itemView);
            ll_click = (LinearLayout) itemView.findViewById(R.id.ll_click);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_work = (TextView) itemView.findViewById(R.id.tv_work);
            tv_work_finish = (TextView) itemView.findViewById(R.id.tv_work_finish);
        }
    }
}
