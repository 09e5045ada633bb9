/*
 * Shows one row per day from UserWorkHenjiBean: a progress ring and percentage text for call_lv,
 * and the day's date followed by fixed label text. A tap on the comment text and a tap on the
 * call-finish area are each passed, with the row's position, to their own listener. The adapter
 * has five listener slots with their own setters, but the binding routes only those two taps. The
 * list is kept by reference and read on every bind.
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

public class WorkersCallPlanMarkAdapter extends RecyclerView.Adapter<WorkersCallPlanMarkAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    List<UserWorkHenjiBean.UserWorkHenjiListInfo> listData;
    /**
     * Each listener field stays null until its setter is called; a null listener means the
     * matching tap, if one is routed to it, is ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemClickCommentListener mOnItemClickCommentListener = null;
    private OnItemCallFinishListener mOnItemCallFinishListener = null;
    private OnItemWorkFinishListener mOnItemWorkFinishListener = null;
    private OnIteMustWorkFinishListener mOnItemMustWorkFinishListener = null;

    public WorkersCallPlanMarkAdapter(Context context, List<UserWorkHenjiBean.UserWorkHenjiListInfo> listData) {
        this.mContext = context;
        this.listData = listData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from it.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.workers_call_plan_mark_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        int call_lv = listData.get(position).call_lv;
        int finish_lv = listData.get(position).finish_lv;
        String this_date = listData.get(position).this_date;
        int mwork_finish_lv = listData.get(position).mwork_finish_lv;
        int kehu_call_count = listData.get(position).kehu_call_count;
        int kehu_count = listData.get(position).kehu_count;
        int work_count = listData.get(position).work_count;
        int work_finish_count = listData.get(position).work_finish_count;
        // call_lv drives both the ring and the label, so 42 draws the ring at 42 and shows "42%".
        holder.progress_bar.setProgress(call_lv);
        holder.tv_persent_call.setText(call_lv + "%");
        // The fixed label is appended straight after the date with no separator.
        holder.tv_time.setText(this_date + "工作痕迹");
        // 计划评论
        holder.tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets rows bind and be tapped before a comment listener is
                // registered; the position passed is the one this row was bound at.
                if (mOnItemClickCommentListener != null) {
                    mOnItemClickCommentListener.onItemCommentClick(view, position);
                }
            }
        });
        // 完成拜访率
        holder.rl_call_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the comment tap: nothing happens until setOnCallFinishListener has
                // supplied a listener.
                if (mOnItemCallFinishListener != null) {
                    mOnItemCallFinishListener.onItemCallFinishClick(view, position);
                }
            }
        });
        // The item view's tag holds the bound position so code with only the view can find its
        // row.
        holder.itemView.setTag(position);
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Receives the tapped comment view and the row position so the caller can look up the entry in
     * its own list.
     */
    public interface OnItemClickCommentListener {
        void onItemCommentClick(View view, int pos);
    }

    public interface OnItemCallFinishListener {
        void onItemCallFinishClick(View view, int pos);
    }

    //今日工作完成率
    public interface OnItemWorkFinishListener {
        void onItemWorkClick(View view, int pos);
    }

    //今日必做完成率
    public interface OnIteMustWorkFinishListener {
        void onItemMustClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemClickCommentListener(OnItemClickCommentListener listener) {
        this.mOnItemClickCommentListener = listener;
    }

    /**
     * Despite the shorter name, this fills the slot used by the call-finish tap in
     * onBindViewHolder.
     */
    public void setOnCallFinishListener(OnItemCallFinishListener listener) {
        this.mOnItemCallFinishListener = listener;
    }

    public void setOnWorkFinishListener(OnItemWorkFinishListener listener) {
        this.mOnItemWorkFinishListener = listener;
    }

    public void setOnMustWorkFinishListener(OnIteMustWorkFinishListener listener) {
        this.mOnItemMustWorkFinishListener = listener;
    }


    /**
     * Holds the views each row binds: the ring and its percentage text, the date text, the comment
     * text and the call-finish area.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_persent_call, tv_comment, tv_time;
        CircleProgressBar progress_bar;
        RelativeLayout rl_call_finish;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl_call_finish = itemView.findViewById(R.id.rl_call_finish);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_time = itemView.findViewById(R.id.tv_time);
            progress_bar = itemView.findViewById(R.id.progress_bar);
            tv_persent_call = itemView.findViewById(R.id.tv_persent_call);
        }
    }
}
