/*
 * Lists BranchBankAndBranchPersonalInfo entries as rows from work_hen_ji_call_item. Each row shows
 * the bank_name, a CircleProgressBar fed finish_lv, and a text label of finish_lv followed by a
 * percent sign. Taps on rl_click pass the view and bind-time position to an OnItemClickListener
 * set through setOnItemClickListener. The list is held by reference, and a null list gives zero
 * rows.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.TotalBankWorkHenjiBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.widgt.CircleProgressBar;

/**
 * 总行经理进入中后台----各个分行的完成率
 */

public class TotalBankWorkHenJiAdapter extends RecyclerView.Adapter<TotalBankWorkHenJiAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener = null;
    List<TotalBankWorkHenjiBean.BranchBankAndBranchPersonalInfo> dataList;


    public TotalBankWorkHenJiAdapter(Context context,List<TotalBankWorkHenjiBean.BranchBankAndBranchPersonalInfo> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        // A null dataList counts as no rows.
        return dataList != null ? dataList.size() : 0;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.work_hen_ji_call_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.tv_name.setText(dataList.get(position).bank_name);
        // The same finish_lv drives both the bar and the label, so they always agree; a finish_lv
        // of 75 gives the text "75%".
        holder.progressBar.setProgress(dataList.get(position).finish_lv);
        holder.tv_persent.setText(dataList.get(position).finish_lv+"%");

        // The listener is replaced on every bind and does nothing until one is registered.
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
        TextView tv_name;
        RelativeLayout rl_click;
        CircleProgressBar progressBar;
        TextView tv_persent;

        /**
         * Views are found once per inflated row; progressBar comes from the layout id
         * progress_bar.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            rl_click = itemView.findViewById(R.id.rl_click);
            progressBar = itemView.findViewById(R.id.progress_bar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_persent = itemView.findViewById(R.id.tv_persent);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
