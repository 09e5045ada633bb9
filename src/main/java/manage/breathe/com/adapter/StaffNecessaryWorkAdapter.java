/*
 * Shows the employee home must-do section as a vertical list of groups, each with a date range, a
 * content line and its own nested list of tasks. Each bind builds a fresh
 * StaffNecessaryWorkChildAdapter over that group's work list. Taps and long presses inside the
 * nested list come back through the child adapter's listeners and are passed outward with the
 * task's status or mwork_id attached, so the host registers listeners only here. The listener
 * fields are read at click time, so they may be set before or after rows are bound.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.bean.MustWorkDetailBean;
import manage.breathe.com.breatheproject.R;

/**
 * 员工端首页必作区适配器
 */
public class StaffNecessaryWorkAdapter extends RecyclerView.Adapter {

    private static int TYPE_COMMON = 1;  //正常
    private Context context;//上下文
    ItemViewHolderCommon itemViewHolderCommon;
    ItemViewHolderAdd itemViewHolderAdd;
    List<MustWorkDetailBean.MustWorkDetailInfo> dataList;
    private LayoutInflater mLayoutInflater;
    private int mMaxAlbum;

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it show up once the
     * caller notifies the adapter.
     */
    public StaffNecessaryWorkAdapter(Context context, List<MustWorkDetailBean.MustWorkDetailInfo> dataList, int mMaxAlbum) {
        this.context = context;
        this.dataList = dataList;
        this.mMaxAlbum = mMaxAlbum;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so zero rows are drawn instead of throwing.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Each listener stays null until its setter is called; the click paths below check for null
     * and then do nothing.
     */
    private OnItemAddTaskListener mOnItemAddClickListener = null;   // 添加内容监听
    private OnItemFinishTaskListener mOnItemFinishClickListener = null;   // 完成内容监听
    private OnItemDelClickListener mOnItemDelClickListener = null;   // 长按删除
    private OnItemClickListener mOnItemClickListener; //条目点击监听

    public void setOnItemAddTaskListener(OnItemAddTaskListener listener) {
        mOnItemAddClickListener = listener;
    }

    public void setOnItemFinishTaskListener(OnItemFinishTaskListener listener) {
        mOnItemFinishClickListener = listener;
    }

    /**
     * 删除图片回调
     */
    public interface IdeletePicCallBack {
        void getPicPathCount(View view, int position, ArrayList<String> imagePaths);
    }

    IdeletePicCallBack ideletePicCallBack;

    public void setOnClickDeletePic(IdeletePicCallBack ideletePicCallBack) {
        this.ideletePicCallBack = ideletePicCallBack;
    }

    /**
     * Receives the outer group's adapter position when that group's add icon is tapped.
     */
    public interface OnItemAddTaskListener {
        void onItemAddTaskClick(View view, int position);
    }

    /**
     * Receives the tapped task's status and mwork_id, read from the group's work list at the
     * child's position.
     */
    public interface OnItemFinishTaskListener {
        void onItemFinishTaskClick(View view, int type, String mworkId);
    }

    /**
     * long 点击删除
     */
    public interface OnItemDelClickListener {
        /**
         * The position given here is the task's index inside its group, not the group's own
         * position.
         */
        void onItemDelClick(View view, int position, String mworkId);
    }

    public void setOnDelClickListener(OnItemDelClickListener listener) {
        mOnItemDelClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row, whatever the viewType, is inflated from the same layout into an
        // ItemViewHolderCommon.
        return new ItemViewHolderCommon(mLayoutInflater.inflate(R.layout.staff_necessary_work_text, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolderAdd) {
            itemViewHolderAdd = (ItemViewHolderAdd) holder;
            if (position >= mMaxAlbum) {//根据传进来的最大值来判断图片展示是否
                itemViewHolderAdd.itemView.setVisibility(View.GONE);
            } else {
                itemViewHolderAdd.itemView.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof ItemViewHolderCommon) {
            // A reused holder arrives here, so every text and listener below is set again to avoid
            // showing the row it held before.
            itemViewHolderCommon = (ItemViewHolderCommon) holder;
            String start_date = dataList.get(position).start_date;
            String end_date = dataList.get(position).end_date;
            // Joins the two date strings with a tilde: start "A" and end "B" give "A~B", and a
            // null field prints as "null".
            itemViewHolderCommon.tv_time_diantance.setText(start_date + "~" + end_date);
            itemViewHolderCommon.tv_task_text.setText(dataList.get(position).work_content);
            // A new listener replaces the old one on each bind and carries the position this row
            // was bound at.
            itemViewHolderCommon.iv_add_task.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemAddClickListener != null) {
                        mOnItemAddClickListener.onItemAddTaskClick(view, position);
                    }
                }
            });

            // The group's work list goes to the child adapter by reference, so the nested rows and
            // the callbacks below index the same list.
            List<MustWorkDetailBean.MustWorkDetailWorkInfo> workList = dataList.get(position).work;
            // A fresh child adapter is made on every bind, so none of the previous row's listeners
            // carry over to a reused holder.
            StaffNecessaryWorkChildAdapter staffNecessaryWorkChildAdapter = new StaffNecessaryWorkChildAdapter(context, workList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            itemViewHolderCommon.recyItems.setLayoutManager(linearLayoutManager);
            itemViewHolderCommon.recyItems.setAdapter(staffNecessaryWorkChildAdapter);
            // The inner list does not take part in nested scrolling with the outer list that holds
            // it.
            itemViewHolderCommon.recyItems.setNestedScrollingEnabled(false);
            // A new divider is built on each bind but added only when the inner list has none yet,
            // per the check below.
            DividerItemDecoration itemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
            //这个是分割线的图片
            itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
            //必须设置，否则分割线不显示；复用的ViewHolder已有分割线时不再重复添加
            if (itemViewHolderCommon.recyItems.getItemDecorationCount() == 0) {
                itemViewHolderCommon.recyItems.addItemDecoration(itemDecoration);
            }
            staffNecessaryWorkChildAdapter.setOnItemClickListener(new StaffNecessaryWorkChildAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mOnItemFinishClickListener != null) {
                        mOnItemFinishClickListener.onItemFinishTaskClick(view, workList.get(position).status, workList.get(position).mwork_id);
                    }
                }
            });

            staffNecessaryWorkChildAdapter.setOnDelClickListener(new StaffNecessaryWorkChildAdapter.OnItemDelClickListener() {
                @Override
                public void onItemDelClick(View view, int position) {
                    if (mOnItemDelClickListener != null) {
                        mOnItemDelClickListener.onItemDelClick(view, position, workList.get(position).mwork_id);
                    }
                }
            });


        }
    }

    /**
     * Looks up its four views once at creation so binding only sets their content.
     */
    public static class ItemViewHolderCommon extends RecyclerView.ViewHolder {

        TextView tv_time_diantance, tv_task_text;
        ImageView iv_add_task;
        RecyclerView recyItems;

        public ItemViewHolderCommon(View itemView) {
            super(itemView);
            tv_time_diantance = (TextView) itemView.findViewById(R.id.tv_time_diantance);
            tv_task_text = (TextView) itemView.findViewById(R.id.tv_task_text);
            recyItems = (RecyclerView) itemView.findViewById(R.id.recyItems);
            iv_add_task = (ImageView) itemView.findViewById(R.id.iv_add_task);
        }

    }


    public static class ItemViewHolderAdd extends RecyclerView.ViewHolder {
        private RelativeLayout rl_add_work;

        public ItemViewHolderAdd(View itemView) {
            super(itemView);
            rl_add_work = (RelativeLayout) itemView.findViewById(R.id.rl_add_work);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }





}
