/*
 * Shows one row per branch entry, each with its bank name and a completion percentage drawn both
 * as a circular progress ring and as text. The list given to the constructor is kept by reference
 * and read on every bind. A tap on a row's clickable area goes to the single listener stored
 * through setOnItemClickListener, along with the row's position; that listener has
 * HomeNewsAdapter's listener type, not the interface declared here.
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

public class WorkHenJiAdapter extends RecyclerView.Adapter<WorkHenJiAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    List<BranchBankAndBranchPersonalBean.BranchBankAndBranchPersonalInfo> dataList;
    /**
     * Null until setOnItemClickListener is called; taps made before that are dropped by the null
     * check in onBindViewHolder.
     */
    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener = null;

    public WorkHenJiAdapter(Context context,List<BranchBankAndBranchPersonalBean.BranchBankAndBranchPersonalInfo> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to read from it.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public WorkHenJiAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.work_hen_ji_item, parent, false);
        WorkHenJiAdapter.MyViewHolder holder = new WorkHenJiAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final WorkHenJiAdapter.MyViewHolder holder, final int position) {
        holder.tv_name.setText(dataList.get(position).bank_name);
        // finish_lv drives both the ring and the label, so a value of 75 draws the ring at 75 and
        // shows "75%".
        holder.progressBar.setProgress(dataList.get(position).finish_lv);
        holder.tv_persent.setText(dataList.get(position).finish_lv+"%");
        // A new click listener is set on every bind, replacing the one left by whatever row this
        // recycled holder showed before; the position it reports is the one this row was bound at.
        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
        holder.itemView.setTag(position);
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(HomeNewsAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleProgressBar progressBar;
        TextView tv_name,tv_persent;
        RelativeLayout rl_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl_click=itemView.findViewById(R.id.rl_click);
            progressBar=itemView.findViewById(R.id.progress_bar);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_persent=itemView.findViewById(R.id.tv_persent);

        }
    }
}
