/*
 * Shows work-arrangement entries read-only, one row per entry, inflated from
 * work_review_look_item. Each row shows the content, a status icon picked from work_status and a
 * 1-based ordinal. No click listener is attached during binding. The row's position is stored as
 * the itemView tag.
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

import manage.breathe.com.bean.TodayWorkArrangeBean;
import manage.breathe.com.breatheproject.R;

public class ManagerToDayWorkReViewAdapter extends RecyclerView.Adapter<ManagerToDayWorkReViewAdapter.MyViewHolder>{
    List<TodayWorkArrangeBean.TodayWorkArrangeListInfo> listData;
    private Context mContext;
    private LayoutInflater inflater;

    public ManagerToDayWorkReViewAdapter(Context context, List<TodayWorkArrangeBean.TodayWorkArrangeListInfo> listData) {
        mContext = context;
        this.listData = listData;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        // A null list gives an empty list view rather than a crash.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.work_review_look_item, parent, false);
        return new MyViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    private ManagerToDayWorkReViewAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(ManagerToDayWorkReViewAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ManagerToDayWorkReViewAdapter.MyViewHolder holder, final int position) {
        holder.tv_text.setText(listData.get(position).work_content);
        int work_status = listData.get(position).work_status;
        // A status of 1 maps to the selected icon and 2 to the finished icon; 0 or any other
        // value, for example 3, falls through to the normal icon.
        if (work_status ==1){
            holder.iv_check.setImageResource(R.drawable.check_work_select);
        }else if (work_status ==2){
            holder.iv_check.setImageResource(R.drawable.work_finish_img);
        }else {
            holder.iv_check.setImageResource(R.drawable.check_work_nolmal);
        }

        // Concatenation is evaluated left to right, so position + 1 is summed first: position 2
        // displays "3、".
        holder.tv_count_text.setText(position + 1 + "、");
        //给View设置一个Tag,一般可以将其item的position设置进去,方便需要时可以直接拿出来用
        holder.itemView.setTag(position);
    }

    /**
     * The child views are found once per holder and reused across binds.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text,tv_count_text;
        RelativeLayout rl_click;
        ImageView iv_check;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            rl_click = itemView.findViewById(R.id.rl_click);
            iv_check = itemView.findViewById(R.id.iv_check);
            tv_count_text = itemView.findViewById(R.id.tv_count_text);
        }
    }
}
