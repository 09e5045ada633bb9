package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import manage.breathe.com.bean.MustWorkMonthBean;
import manage.breathe.com.breatheproject.R;

/**
 * Monthly "must work" tasks of all banks / a branch: each group is a month (addmonth) and its
 * children are that month's tasks (list). A child tap is reported with its group and child
 * positions; the callers open the task detail.
 */
public class TotalTaskExtendableListViewAdapter extends BaseExpandableListAdapter {
    private Context mcontext;
    ArrayList<MustWorkMonthBean.MustWorkMonthBeanInfo> dataList;

    public TotalTaskExtendableListViewAdapter(Context context, ArrayList<MustWorkMonthBean.MustWorkMonthBeanInfo> list) {
        mcontext = context;
        this.dataList = list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int groupPosition, int childPosition);
    }

    private OnItemClickListener mOnClickListener = null;

    public void setOnClickListener(OnItemClickListener listener) {
        this.mOnClickListener = listener;
    }

    @Override
    public int getGroupCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A month without a task list shows as an empty group.
        return dataList.get(groupPosition).list != null ? dataList.get(groupPosition).list.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.partent_item, parent, false);
            holder = new GroupViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_parent_count);
            holder.rl_click = (RelativeLayout) convertView.findViewById(R.id.rl_click);
            holder.rgiht_arrow = (ImageView) convertView.findViewById(R.id.rgiht_arrow);
            holder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // A recycled group view carries the previous expand state, so the arrow is set every time.
        if (isExpanded) {
            holder.rgiht_arrow.setImageResource(R.drawable.xia_shop);
        } else {
            holder.rgiht_arrow.setImageResource(R.drawable.arrow__black_right);
        }
        // Month followed by its task count, e.g. addmonth + "(3)".
        holder.tvTitle.setText(dataList.get(groupPosition).addmonth + "(" + getChildrenCount(groupPosition) + ")");
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_user_task_list_item, parent, false);
            holder = new ChildViewHolder();
            holder.tv_text = convertView.findViewById(R.id.tv_text);
            holder.tv_Time = convertView.findViewById(R.id.tv_Time);
            holder.tv_count = convertView.findViewById(R.id.tv_count);
            holder.rl_click = (RelativeLayout) convertView.findViewById(R.id.rl_click);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        MustWorkMonthBean.MustWorkMonthInfo item = dataList.get(groupPosition).list.get(childPosition);
        holder.tv_text.setText(item.work_content);
        holder.tv_Time.setText(item.addmonth);
        // Finished over total, e.g. "2/5".
        holder.tv_count.setText(item.work_finish_count + "/" + item.work_count);
        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(v, groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 组实体类 (also used by UserMustWorkExtendableListViewAdapter for its group rows)
     */
    static class GroupViewHolder {
        TextView tvTitle;
        RelativeLayout rl_click;
        ImageView rgiht_arrow;
        TextView tv_edit;
    }

    /**
     * 子类实体
     */
    static class ChildViewHolder {
        TextView tv_text;
        TextView tv_Time;
        TextView tv_count;
        RelativeLayout rl_click;
    }
}
