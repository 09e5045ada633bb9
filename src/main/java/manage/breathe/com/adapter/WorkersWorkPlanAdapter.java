/*
 * Shows one row per employee, with the employee's name and work-arrangement count, and passes a
 * tap on a row to a listener set from outside. The constructor keeps a reference to the list, and
 * every count and bind reads from it. The inflater is built once from the context and reused for
 * each new row.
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

import manage.breathe.com.bean.UserWorkArrangeBean;
import manage.breathe.com.breatheproject.R;

/*
 * 员工工作安排适配器
 * */
public class WorkersWorkPlanAdapter extends RecyclerView.Adapter<WorkersWorkPlanAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    List<UserWorkArrangeBean.UserWorkArrangeUserInfo> userList;
    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener = null;

    public WorkersWorkPlanAdapter(Context context, List<UserWorkArrangeBean.UserWorkArrangeUserInfo> userList) {
        mContext = context;
        this.userList = userList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return userList != null ? userList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params but leaves
        // attaching the row to the RecyclerView.
        View view = inflater.inflate(R.layout.workers_work_plan_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_name.setText(userList.get(position).name);
        // Appending an empty string always produces a String, so a count of 3 is shown as "3"
        // instead of being taken as a resource id.
        holder.tv_count.setText(userList.get(position).work_arrange_count + "");
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up when the tap happens, so a listener set after binding
                // still receives taps. The position sent is the one this row was bound with.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.itemView.setTag(position);
    }

    /**
     * The listener type is the one declared in HomeNewsAdapter. While it is null, taps do nothing.
     */
    public void setOnItemClickListener(HomeNewsAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_count;
        RelativeLayout rlClick;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlClick = (RelativeLayout) itemView.findViewById(R.id.rlClick);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
