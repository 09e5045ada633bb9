/*
 * Binds one row per day of an employee's work record. Each row shows a date header, the overall
 * work-completion percentage and the must-do work percentage, and each percentage appears both on
 * a circular progress bar and as text. Taps on the comment text, the work-completion area and the
 * must-do area go to separate listener interfaces. Each interface has its own setter and is
 * checked for null when the tap happens. The constructor keeps a reference to the list, and every
 * count and bind reads from it.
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

import manage.breathe.com.bean.UserWorkHenjiBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.widgt.CircleProgressBar;

/*
* 员工工作安排标记信息适配器
* */
public class WorkersWorkPlanMarkAdapter extends RecyclerView.Adapter<WorkersWorkPlanMarkAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    List<UserWorkHenjiBean.UserWorkHenjiListInfo> listData;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Each listener field starts as null and stays null until its setter is called. While it is
     * null, the matching tap does nothing.
     */
    private OnItemClickCommentListener mOnItemClickCommentListener = null;
    private OnItemCallFinishListener mOnItemCallFinishListener = null;
    private OnItemWorkFinishListener mOnItemWorkFinishListener = null;
    private OnIteMustWorkFinishListener mOnItemMustWorkFinishListener = null;

    public WorkersWorkPlanMarkAdapter(Context context, List<UserWorkHenjiBean.UserWorkHenjiListInfo> listData) {
        mContext = context;
        this.listData = listData;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickCommentListener(OnItemClickCommentListener mOnItemClickCommentListener) {
        this.mOnItemClickCommentListener = mOnItemClickCommentListener;
    }

    public void setOnCallFinishListener(OnItemCallFinishListener mOnItemCallFinishListener) {
        this.mOnItemCallFinishListener = mOnItemCallFinishListener;
    }

    public void setOnWorkFinishListener(OnItemWorkFinishListener mOnItemWorkFinishListener) {
        this.mOnItemWorkFinishListener = mOnItemWorkFinishListener;
    }

    public void setOnMustWorkFinishListener(OnIteMustWorkFinishListener mOnItemMustWorkFinishListener) {
        this.mOnItemMustWorkFinishListener = mOnItemMustWorkFinishListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params but leaves
        // attaching the row to the RecyclerView.
        View view = inflater.inflate(R.layout.workers_work_plan_mark_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The rate values are whole numbers and are used as they are, with no scaling.
        int call_lv = listData.get(position).call_lv;//呼叫率
        int finish_lv = listData.get(position).finish_lv;//工作完成度
        String this_date = listData.get(position).this_date;//日期

        int mwork_finish_lv = listData.get(position).mwork_finish_lv;//必须完成的工作率
        int kehu_call_count = listData.get(position).kehu_call_count;//呼叫客户数
        int kehu_count = listData.get(position).kehu_count;//客户总数
        int work_count = listData.get(position).work_count;//工作总数
        int work_finish_count = listData.get(position).work_finish_count;//工作完成数

        // The same value feeds both the bar and the label. For example, 75 goes to the bar as 75
        // and the label reads "75%".
        holder.progress_work.setProgress(finish_lv);
        holder.tv_persent_finish.setText(finish_lv + "%");
        // The header is the entry's date string with a fixed caption appended after it.
        holder.tv_time.setText(this_date + "工作痕迹");

        // The must-do value is drawn the same way: the raw number goes to the bar and the number
        // plus "%" goes to the label.
        holder.progress_bar_must.setProgress(mwork_finish_lv);
        holder.tv_persent_call_must.setText(mwork_finish_lv + "%");

        // Click listeners are set fresh on every bind, so a recycled row reports the position it
        // was last bound to. Listener fields are read at tap time, so setting a listener after
        // binding still takes effect.
        holder.tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickCommentListener != null) {
                    mOnItemClickCommentListener.onItemCommentClick(v, position);
                }
            }
        });
        holder.rl_work_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemWorkFinishListener != null) {
                    mOnItemWorkFinishListener.onItemWorkClick(v, position);
                }
            }
        });
        holder.rl_must_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemMustWorkFinishListener != null) {
                    mOnItemMustWorkFinishListener.onItemMustClick(v, position);
                }
            }
        });
        // Storing the position as the view tag lets code that holds only the item view find its
        // row.
        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Looks up each child view once, when the row is created, so binding only has to set values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time, tv_persent_finish, tv_comment;
        TextView tv_persent_call_must;
        CircleProgressBar progress_bar_must, progress_work;
        RelativeLayout rl_work_finish, rl_must_work;

        public MyViewHolder(View itemView) {
            super(itemView);

            rl_work_finish = (RelativeLayout) itemView.findViewById(R.id.rl_work_finish);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            progress_work = (CircleProgressBar) itemView.findViewById(R.id.progress_work);
            tv_persent_finish = (TextView) itemView.findViewById(R.id.tv_persent_finish);
            rl_must_work = (RelativeLayout) itemView.findViewById(R.id.rl_must_work);
            progress_bar_must = (CircleProgressBar) itemView.findViewById(R.id.progress_bar_must);
            tv_persent_call_must = (TextView) itemView.findViewById(R.id.tv_persent_call_must);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Each interface has one method that takes the tapped view and the row position, so the caller
     * can look up the entry in its own copy of the list.
     */
    public interface OnItemClickCommentListener {
        void onItemCommentClick(View view, int position);
    }

    public interface OnItemWorkFinishListener {
        void onItemWorkClick(View view, int position);
    }

    public interface OnItemCallFinishListener {
        void onItemCallFinishClick(View view, int position);
    }

    public interface OnIteMustWorkFinishListener {
        void onItemMustClick(View view, int position);
    }
}
