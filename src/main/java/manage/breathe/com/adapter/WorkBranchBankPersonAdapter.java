/*
 * Lists branch banks in a RecyclerView, showing each bank's name and completion rate both as a
 * circular progress bar and as a percentage label. Row taps go to a listener whose type is
 * HomeNewsAdapter's OnItemClickListener, not the interface declared in this class.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.BranchBankAndBranchPersonalBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.widgt.CircleProgressBar;

public class WorkBranchBankPersonAdapter extends RecyclerView.Adapter<WorkBranchBankPersonAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    List<BranchBankAndBranchPersonalBean.BranchBankAndBranchPersonalInfo> dataList;

    public WorkBranchBankPersonAdapter(Context context, List<BranchBankAndBranchPersonalBean.BranchBankAndBranchPersonalInfo> datas) {
        mContext = context;
        this.dataList = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.work_branch_bank_person_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tv_branch_banker.setText(dataList.get(position).bank_name);
        // finish_lv drives both the bar and the label; for example, 75 sets the bar to 75 and the
        // label to "75%".
        holder.progressBar.setProgress(dataList.get(position).finish_lv);
        holder.tv_persent.setText(dataList.get(position).finish_lv + "%");

        // A new listener is set on every bind and holds this bind's position; taps do nothing
        // until a listener is registered.
        holder.rl_click.setOnClickListener(new View.OnClickListener() {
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
        CircleProgressBar progressBar;
        RelativeLayout rl_click;
        TextView tv_branch_banker;
        TextView tv_persent;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl_click = itemView.findViewById(R.id.rl_click);
            progressBar = itemView.findViewById(R.id.progress_bar);
            tv_branch_banker = itemView.findViewById(R.id.tv_branch_banker);
            tv_persent = itemView.findViewById(R.id.tv_persent);
        }
    }

    /**
     * Has the same shape as the callback the setter takes, but the setter accepts only
     * HomeNewsAdapter's type, so callers must implement that one.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Typed as HomeNewsAdapter's listener; this is the type the setter below accepts and the click
     * handler calls.
     */
    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(HomeNewsAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
