/*
 * Draws one group's tasks as rows with text and a check box, and reports taps and long presses on
 * a row through two listener interfaces. The list is held by reference, so the parent adapter's
 * callbacks index the same entries with the positions sent from here.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.MustWorkDetailBean;
import manage.breathe.com.breatheproject.R;

/**
 * 员工端首页必作区适配器
 */
public class StaffNecessaryWorkChildAdapter extends RecyclerView.Adapter<StaffNecessaryWorkChildAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    List<MustWorkDetailBean.MustWorkDetailWorkInfo> workList;

    public StaffNecessaryWorkChildAdapter(Context context, List<MustWorkDetailBean.MustWorkDetailWorkInfo> workList) {
        this.mContext = context;
        // Stored without copying; a null list gives zero rows in getItemCount.
        this.workList = workList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return workList != null ? workList.size() : 0;
    }

    /**
     * Both listeners stay null until set, and each click path checks for null before calling.
     */
    private OnItemClickListener mOnItemClickListener = null;   // 完成内容监听
    private OnItemDelClickListener mOnItemDelClickListener = null;   // 长按删除
    /**
     * long 点击删除
     */
    public interface OnItemDelClickListener {
        /**
         * Called with the task's index in this list when its row is long-pressed.
         */
        void onItemDelClick(View view, int position);
    }
    public void setOnDelClickListener(OnItemDelClickListener listener) {
        mOnItemDelClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.staff_necessary_work_child_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
       String work_content = workList.get(position).work_content;
        int status = workList.get(position).status;
        int pub_type = workList.get(position).pub_type;
        holder.tv_text.setText(work_content);
        // Both branches set the check box because holders are reused; only status 1 shows as
        // checked, so 0 or any other value clears it.
        if (status == 1) {
            holder.cb_check.setChecked(true);
        } else {
            holder.cb_check.setChecked(false);
        }
        // The click listener is replaced on each bind and sends the position captured at bind
        // time; with no listener set the tap does nothing.
        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        holder.rl_click.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemDelClickListener != null) {
                    mOnItemDelClickListener.onItemDelClick(v, position);
                }
                // Returns true even with no listener set, so a long press is always consumed and
                // no ordinary click follows it.
                return true;
            }
        });

        //将position保存在itemView的Tag中
        holder.itemView.setTag(position);

    }

    /**
     * Holds the text, the check box and the clickable area that carries both listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_text;
        CheckBox cb_check;
        RelativeLayout rl_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
            cb_check = (CheckBox) itemView.findViewById(R.id.cb_check);
            rl_click = (RelativeLayout) itemView.findViewById(R.id.rl_click);

        }

    }


    /**
     * Fired with the row's position when its rl_click area is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
