/*
 * Lists the work items of a required-task detail in a RecyclerView, showing each item's content
 * and an icon for its status. The adapter only reads the list passed in and never changes it.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.TwoMustworkDetailBean;
import manage.breathe.com.breatheproject.R;

public class UserMustWorkHistoryAdapter extends RecyclerView.Adapter<UserMustWorkHistoryAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    List<TwoMustworkDetailBean.TwoMustworkDetailWorkInfo> workDatas;
    public UserMustWorkHistoryAdapter(Context context, List<TwoMustworkDetailBean.TwoMustworkDetailWorkInfo> wockDatas) {
        mContext = context;
        this.workDatas = wockDatas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return workDatas != null ? workDatas.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.manage_must_work_detail_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String name = workDatas.get(position).work_content;

        holder.tv_text.setText(name);

        // The status picks the icon: 1 gives the select icon, 2 the finished icon, and any other
        // value, such as 0, the normal icon. One icon is set on every path, so a recycled row
        // never keeps a stale one.
        int work_status = workDatas.get(position).work_status;

        if (work_status == 1) {  //已提交
            holder.iv_check.setImageResource(R.drawable.check_work_select);
        } else if (work_status == 2) {
            holder.iv_check.setImageResource(R.drawable.work_finish_img);
        } else {
            holder.iv_check.setImageResource(R.drawable.check_work_nolmal);
        }
        // The row's view carries its position as a tag for code that has only the view; the tag is
        // refreshed only when the row is rebound.
        holder.itemView.setTag(position);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text;
        RelativeLayout rl_click;
        ImageView iv_check;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            iv_check =itemView.findViewById(R.id.iv_check);
            rl_click = (RelativeLayout) itemView.findViewById(R.id.rl_click);
        }

    }

    /**
     * Callback shape for a row tap: the tapped view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
