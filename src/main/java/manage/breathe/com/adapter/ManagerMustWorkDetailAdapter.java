/*
 * Lists the sub-tasks of a must-do work item and adds one trailing "add task" row, so the list
 * mixes two view types. getItemCount reports the task count plus one. getItemViewType marks the
 * position equal to the task count as TYPE_ADD. onCreateViewHolder and onBindViewHolder choose the
 * layout and the binding from that type. The add row is hidden once the task count reaches
 * mMaxAlbum. Taps on a task's check icon go to OnItemClickListener, and taps on the add row go to
 * OnItemAddTaskListener.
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

public class ManagerMustWorkDetailAdapter extends RecyclerView.Adapter {
    /**
     * TYPE_ADD (0) marks the trailing add row and TYPE_COMMON (1) marks task rows.
     * onCreateViewHolder compares viewType against TYPE_ADD only.
     */
    private static int TYPE_ADD = 0;
    private static int TYPE_COMMON = 1;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The number of tasks at which the add row is hidden. With a value of 5 and 5 tasks, the add
     * row sits at position 5 and goes GONE.
     */
    private int mMaxAlbum;
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemAddTaskListener mOnItemAddClickListener = null;
    List<TwoMustworkDetailBean.TwoMustworkDetailWorkInfo> workDatas;
    /**
     * Both holder fields are overwritten on every bind, so each one refers only to the most
     * recently bound holder of its type.
     */
    ItemViewHolderAdd itemViewHolderAdd;
    MyViewHolder itemViewHolderCommon;

    public ManagerMustWorkDetailAdapter(Context context, List<TwoMustworkDetailBean.TwoMustworkDetailWorkInfo> workDatas, int mMaxAlbum){
        this.mContext = context;
        this.workDatas = workDatas;
        this.mMaxAlbum = mMaxAlbum;
        inflater= LayoutInflater.from(context);

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemAddTaskListener{
        void onItemAddTaskClick(View view, int position);
    }
    public void setOnItemAddTaskListener(OnItemAddTaskListener listener){
        this.mOnItemAddClickListener = listener;
    }

    // one extra trailing row for the "add task" item
    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the add row.
        return workDatas != null ? workDatas.size() +1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 tasks, positions 0 to 2 are TYPE_COMMON and position 3 is TYPE_ADD. This must
        // stay in step with the extra row counted in getItemCount.
        return position == workDatas.size() ? TYPE_ADD : TYPE_COMMON;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD){
            ItemViewHolderAdd itemViewHolderAdd = new ItemViewHolderAdd(inflater.inflate(R.layout.add_work_img_staff_necessary,parent,false));
            return itemViewHolderAdd;
        }else{
            MyViewHolder myViewHolder = new MyViewHolder(inflater.inflate(R.layout.manage_must_work_detail_item,parent,false));
            return myViewHolder;
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder's class decides the branch, which matches the view type chosen in
        // onCreateViewHolder.
        if (holder instanceof ItemViewHolderAdd) {
            itemViewHolderAdd = (ItemViewHolderAdd) holder;
            // The add row's position always equals the task count, so this hides it once the count
            // reaches mMaxAlbum. For example, a maximum of 10 with 9 tasks still shows it.
            if (position >= mMaxAlbum){
                itemViewHolderAdd.itemView.setVisibility(View.GONE);

            } else{
                itemViewHolderAdd.itemView.setVisibility(View.VISIBLE);
                // The click handler is attached only while the row is visible. The position it
                // reports is the task count at bind time.
                itemViewHolderAdd.rl_add_work.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemAddClickListener !=null){
                            mOnItemAddClickListener.onItemAddTaskClick(view,position);
                        }
                    }
                });
            }
        }else {
            itemViewHolderCommon = (MyViewHolder) holder;
            String work_content = workDatas.get(position).work_content;
            itemViewHolderCommon.tv_text.setText(work_content);
            int work_status = workDatas.get(position).work_status;
            // Status 1 shows check_work_select, 2 shows work_finish_img, and any other value shows
            // check_work_nolmal. Each case sets an image, so recycled rows are reset.
            if (work_status == 1){
                itemViewHolderCommon.iv_check.setImageResource(R.drawable.check_work_select);
            }else if (work_status == 2){
                itemViewHolderCommon.iv_check.setImageResource(R.drawable.work_finish_img);
            }else{
                itemViewHolderCommon.iv_check.setImageResource(R.drawable.check_work_nolmal);
            }
            // On task rows, taps are taken on the check icon, not on the whole row.
            itemViewHolderCommon.iv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener !=null){
                        mOnItemClickListener.onItemClick(view,position);
                    }
                }
            });
        }
        // Runs for both view types, so the add row is tagged with its position as well.
        holder.itemView.setTag(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_text;
        ImageView iv_check;
        RelativeLayout rl_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text = (TextView)itemView.findViewById(R.id.tv_text);
            iv_check = (ImageView)itemView.findViewById(R.id.iv_check);
            rl_click = (RelativeLayout)itemView.findViewById(R.id.rl_click);

        }
    }

    public static class ItemViewHolderAdd extends RecyclerView.ViewHolder {
        private RelativeLayout rl_add_work;

        public ItemViewHolderAdd(View itemView) {
            super(itemView);
            rl_add_work = (RelativeLayout)itemView.findViewById(R.id.rl_add_work);

        }
    }

}
