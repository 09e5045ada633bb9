/*
 * Feeds an ExpandableListView with month groups, each holding a list of required work items. The
 * list given to the constructor is read on every call, with no copy, so the caller's changes show
 * once the list view is told to refresh. Group rows show the month and the number of items in it,
 * with an arrow that follows the expanded state. Child rows show the item's content, month and
 * progress, and a tap on a child row is passed to the registered click listener with both
 * positions.
 */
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

public class UserMustWorkExtendableListViewAdapter extends BaseExpandableListAdapter {
    private Context mcontext;
    /**
     * Every accessor reads from this list; neither it nor any group's list field may be null,
     * because sizes are read with no null checks.
     */
    ArrayList<MustWorkMonthBean.MustWorkMonthBeanInfo> dataList;

    public boolean flage = false;

    public UserMustWorkExtendableListViewAdapter(Context context, ArrayList<MustWorkMonthBean.MustWorkMonthBeanInfo> list) {
        mcontext = context;
        this.dataList = list;
    }

    public interface OnItemDelGroupListener {
        void onItemDelGroupClick(View view, int groupPosition);
    }

    private OnItemDelGroupListener mOnDelGroupListener = null;

    public void setOnDelGroupListener(OnItemDelGroupListener listener) {
        this.mOnDelGroupListener = listener;
    }


    public interface OnItemEditGroupListener {
        void onItemEditGroupClick(View view, int groupPosition);
    }

    private OnItemEditGroupListener mOnEditGroupListener = null;

    public void setOnEditGroupListener(OnItemEditGroupListener listener) {
        this.mOnEditGroupListener = listener;
    }

    public interface OnItemDelChildListener {
        void onItemDelChildClick(View view, int groupPosition, int childPosition);
    }

    private OnItemDelChildListener mOnDelChildListener = null;

    public void setOnDelChildListener(OnItemDelChildListener listener) {
        this.mOnDelChildListener = listener;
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
        return dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's child count is the size of that group's own list field.
        return dataList.get(groupPosition).list.size();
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
        // Ids are plain positions: group 2 has id 2, and child 0 of every group has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is only its index inside its group, so children of different groups share
        // ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The group holder type comes from TotalTaskExtendableListViewAdapter; the cast in the
        // else branch works because this method tags each view it inflates with that same type.
        TotalTaskExtendableListViewAdapter.GroupViewHolder holder = null;
        if (convertView == null) {
            // Inflation and the findViewById lookups run only when no recycled view is given; the
            // holder is stored as the tag so later calls reuse it.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.partent_item, parent, false);
            holder = new TotalTaskExtendableListViewAdapter.GroupViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_parent_count);
            holder.rl_click = (RelativeLayout) convertView.findViewById(R.id.rl_click);
            holder.rgiht_arrow = (ImageView) convertView.findViewById(R.id.rgiht_arrow);
            holder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            convertView.setTag(holder);
        } else {
            holder = (TotalTaskExtendableListViewAdapter.GroupViewHolder) convertView.getTag();
        }
        // The arrow is set in both branches because a recycled view may come from a group in the
        // other state.
        if (isExpanded) {
            holder.rgiht_arrow.setImageResource(R.drawable.xia_shop);
        } else {
            holder.rgiht_arrow.setImageResource(R.drawable.arrow__black_right);
        }
        // The title is the month followed by the child count in brackets; for example, a month
        // value M with 3 items reads "M(3)".
        holder.tvTitle.setText(dataList.get(groupPosition).addmonth + "(" + dataList.get(groupPosition).list.size() + ")");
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

        // Each field is read from the current group and child positions, so a recycled view always
        // shows the row it is bound to now.
        String text = dataList.get(groupPosition).list.get(childPosition).work_content;
        String Time = dataList.get(groupPosition).list.get(childPosition).addmonth;
        holder.tv_text.setText(text);
        holder.tv_Time.setText(Time);
        String work_count = dataList.get(groupPosition).list.get(childPosition).work_count;
        String work_finish_count = dataList.get(groupPosition).list.get(childPosition).work_finish_count;
        // Progress reads as finished over total; for example, "2" and "5" give "2/5". Both values
        // are strings, so they are joined as text and never computed.
        holder.tv_count.setText(work_finish_count+"/"+work_count);
        // A new listener is set on every call and holds the positions of this call, so a recycled
        // row reports the group and child it now shows.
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


    public interface OnCheckChangeListener {
        void onmOnCheckChangeClick(boolean isChecked, int groupPosition, int childPosition);
    }

    private OnCheckChangeListener mOnCheckChangeListener = null;

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.mOnCheckChangeListener = listener;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * 组实体类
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
