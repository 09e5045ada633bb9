/*
 * A RecyclerView adapter that lists work-plan entries. Each row shows its work_content after a
 * 1-based sequence number. The row's delete label passes the bound position to a registered
 * listener, and the adapter itself never removes anything from the list.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.WorkPlanReviewBean;
import manage.breathe.com.breatheproject.R;

public class PlanWorkManagerAdapter extends RecyclerView.Adapter<PlanWorkManagerAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    List<WorkPlanReviewBean.WorkPlanReviewListInfo> mDatas;

    public PlanWorkManagerAdapter(Context context, List<WorkPlanReviewBean.WorkPlanReviewListInfo> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.plan_work_manager_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_text.setText(mDatas.get(position).work_content);
        // Numbering is 1-based: position 0 is shown as "1、" and position 4 as "5、".
        holder.tv_count_text.setText((position+1)+"、");

        // Only the position is reported; the listener must remove the entry from the list and
        // refresh the adapter itself.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemDelClickListener != null) {
                    mOnItemDelClickListener.onItemDelClick(v, position);
                }
            }
        });

        // Stores the bound position on the row, overwritten on each rebind.
        holder.itemView.setTag(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView  tv_text;
        TextView  tv_delete;
        TextView tv_count_text;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_count_text = itemView.findViewById(R.id.tv_count_text);
        }
    }

    /**
     * item的点击事件
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }



    /**
     * item的删除事件
     */
    private OnItemDelClickListener mOnItemDelClickListener = null;

    public void setOnDelClickListener(OnItemDelClickListener listener) {
        this.mOnItemDelClickListener = listener;
    }

    public interface OnItemDelClickListener {
        void onItemDelClick(View view, int position);
    }
}
