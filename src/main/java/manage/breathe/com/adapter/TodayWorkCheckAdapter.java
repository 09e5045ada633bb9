/*
 * Shows TodayCheckWorkWorkListInfo entries as rows from today_work_check_item, each with its
 * work_content and a checkbox drawn from the entry's isCheck flag. Tapping the rl_click area
 * forwards the position to an OnItemClickListener. Tapping the checkbox flips isCheck in the list
 * entry itself and then tells an OnCheckChangeListener. Because the flag is written into the
 * shared list, the list passed to the constructor carries the current selection.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.TodayCheckWorkWorkBean;
import manage.breathe.com.breatheproject.R;

/**
 * 今日工作--查看
 */

public class TodayWorkCheckAdapter extends RecyclerView.Adapter<TodayWorkCheckAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener = null;
    private OnCheckChangeListener mOnCheckChangeListener = null;
    List<TodayCheckWorkWorkBean.TodayCheckWorkWorkListInfo> bankLists;



    public TodayWorkCheckAdapter(Context context, List<TodayCheckWorkWorkBean.TodayCheckWorkWorkListInfo> bankLists) {
        this.mContext = context;
        this.bankLists = bankLists;
        this.inflater = LayoutInflater.from(context);

    }
    @Override
    public int getItemCount() {
        return bankLists != null ? bankLists.size() : 0;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.today_work_check_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Read from the model so the checkbox reflects the entry, not whatever state a recycled
        // view last had.
        boolean isCheck = bankLists.get(position).isCheck;

        holder.tv_name.setText(bankLists.get(position).work_content);


        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        holder.cb_check.setChecked(isCheck);
        // A click listener rather than a checked-change listener, so the setChecked call during
        // binding never triggers it.
        holder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the model in step with the checkbox, which flips itself on click; an
                // entry with isCheck false becomes true, and the callback then gets the
                // now-checked box.
                if (bankLists.get(position).isCheck) {
                    bankLists.get(position).isCheck = false;
                } else {
                    bankLists.get(position).isCheck = true;
                }
                // Runs after the model has been updated, so the listener sees the new isCheck
                // value for this position.
                if (mOnCheckChangeListener != null) {
                    mOnCheckChangeListener.onmOnCheckChangeClick(holder.cb_check, position);
                }
            }
        });
        holder.itemView.setTag(position);
    }




    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnCheckChangeListener {
        void onmOnCheckChangeClick(CheckBox checkBox, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        CheckBox cb_check;
        RelativeLayout rl_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl_click = itemView.findViewById(R.id.rl_click);

            tv_name = itemView.findViewById(R.id.tv_name);
            cb_check = itemView.findViewById(R.id.cb_check);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.mOnCheckChangeListener = listener;
    }


}
