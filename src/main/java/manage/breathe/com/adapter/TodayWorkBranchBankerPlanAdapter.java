/*
 * Binds a list of MustWorkDetailInfo plan entries to rows built from work_branch_banker_text. Each
 * row shows the entry's date range and work content. It hides or shows ll_mine_plan depending on
 * the entry's work list. Its tv_add_task opens TotalBankTaskActivity with the entry's dates and
 * mwork_id. Every row is created as an ItemViewHolderCommon whatever its view type, and the
 * listener setters only store callbacks in fields. The list is held by reference, so a caller that
 * changes it must notify the adapter before the rows show the change.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.bean.MustWorkDetailBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.TotalBankTaskActivity;

/**
 * 申请支行长查看---拜访计划
 */
public class TodayWorkBranchBankerPlanAdapter extends RecyclerView.Adapter {
    private static int TYPE_ADD = 0;
    private static int TYPE_COMMON = 1;
    IdeletePicCallBack ideletePicCallBack;
    private int mMaxAlbum;

    /**
     * Hold whichever holder was bound most recently; onBindViewHolder reassigns them on every
     * call, so they carry no per-row state.
     */
    ItemViewHolderCommon itemViewHolderCommon;
    ItemViewHolderAdd itemViewHolderAdd;

    private OnItemClickListener mOnItemClickListener;
    private OnItemAddTaskListener mOnItemAddClickListener = null;
    private OnItemSendClickListener mOnItemSendClickListener = null;

    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Shared by reference with the caller, not copied; getItemCount and every bind read it
     * directly, so after the caller edits the list a notify call is needed before the next layout.
     */
    List<MustWorkDetailBean.MustWorkDetailInfo> dataList;

    public TodayWorkBranchBankerPlanAdapter(Context context, List<MustWorkDetailBean.MustWorkDetailInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
        // The inflater is created once from the given context and reused for every row.
        this.mLayoutInflater = LayoutInflater.from(context);

    }

    /**
     * 加号子条目的点击事件
     */
    public void setOnItemAddTaskListener(OnItemAddTaskListener listener) {
        this.mOnItemAddClickListener = listener;
    }

    /**
     * 发送计划子条目的点击事件
     */
    public void setOnItemSendClickListener(OnItemSendClickListener listener) {
        this.mOnItemSendClickListener = listener;
    }



    public interface IdeletePicCallBack {
        void getPicPathCount(View view, int position, ArrayList<String> selectPic);
    }
    public void setOnClickDeletePic(IdeletePicCallBack ideletePicCallBack) {
        this.ideletePicCallBack = ideletePicCallBack;

    }
    /**
     * 加号子条目
     */
    public interface OnItemAddTaskListener {
        void onItemAddTaskClick(View view, int position);
    }
    /**
     * 发送计划子条目
     */
    public interface OnItemSendClickListener {
     void onItemSendClick(View view, int position,String task_user_id);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored: each row gets the common holder and the work_branch_banker_text
            // layout, inflated with attachToRoot false so the RecyclerView attaches the row
            // itself.
            return new ItemViewHolderCommon(mLayoutInflater.inflate(R.layout.work_branch_banker_text, parent, false));
        }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolderAdd) {
            itemViewHolderAdd = (ItemViewHolderAdd) holder;
            if (position >= mMaxAlbum) {
                itemViewHolderAdd.itemView.setVisibility(View.GONE);
            } else {
                itemViewHolderAdd.itemView.setVisibility(View.VISIBLE);
                itemViewHolderAdd.rl_add_work.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemAddClickListener != null) {
                            mOnItemAddClickListener.onItemAddTaskClick(v, position);
                        }
                    }
                });
            }
        } else if (holder instanceof ItemViewHolderCommon) {
            itemViewHolderCommon = (ItemViewHolderCommon) holder;
            String start_date = dataList.get(position).start_date;
            String end_date = dataList.get(position).end_date;
            // Joins start and end with a tilde, so start_date A and end_date B show "A~B"; a null
            // field prints as the word null through string concatenation.
            itemViewHolderCommon.tv_time_diantance.setText(start_date + "~" + end_date);
            String work_content = dataList.get(position).work_content;
            itemViewHolderCommon.tv_task_text.setText(work_content);

            // The handler reads the entry again when clicked, using the position captured at bind
            // time, so after the list changes the row must be rebound or it opens whatever entry
            // now sits at that index.
            itemViewHolderCommon.tv_add_task.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String start_date = dataList.get(position).start_date;
                    String end_date = dataList.get(position).end_date;
                    String mwork_id = dataList.get(position).mwork_id;

                    // Launches TotalBankTaskActivity with start_date, end_date and mwork_id as
                    // string extras; no task flags are added, so the adapter's context needs to be
                    // an Activity for startActivity to succeed.
                    Intent intent = new Intent(context, TotalBankTaskActivity.class);
                    intent.putExtra("start_date", start_date);
                    intent.putExtra("end_date",end_date);
                    intent.putExtra("mwork_id", mwork_id);

                    context.startActivity(intent);
                }
            });
            // An empty work list hides ll_mine_plan and a non-empty one shows it. A null work list
            // hides it as well.
            List<MustWorkDetailBean.MustWorkDetailWorkInfo> work = dataList.get(position).work;
            if (work != null) {
                if (work.size() == 0) {
                    itemViewHolderCommon.ll_mine_plan.setVisibility(View.GONE);
                } else {
                    itemViewHolderCommon.ll_mine_plan.setVisibility(View.VISIBLE);
                }
            } else {
                itemViewHolderCommon.ll_mine_plan.setVisibility(View.GONE);
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return dataList != null ? dataList.size() : 0;
    }


    //点击加号图片的holder
    public static class ItemViewHolderAdd extends RecyclerView.ViewHolder {
        private RelativeLayout rl_add_work;

        public ItemViewHolderAdd(View itemView) {
            super(itemView);
            rl_add_work = itemView.findViewById(R.id.rl_add_work);
        }
    }

    /**
     * 我的计划列表item
     */
    public static class ItemViewHolderCommon extends RecyclerView.ViewHolder {
        TextView tv_time_diantance;
        TextView tv_task_text;

        RecyclerView recyItems;
        TextView tv_add_task;
        LinearLayout ll_mine_plan;
        TextView tv_user_time;
        TextView tv_user_task;


        public ItemViewHolderCommon(View itemView) {
            super(itemView);

            // Views are looked up once per inflated row, so later binds of a recycled holder do no
            // further findViewById calls.
            tv_time_diantance = itemView.findViewById(R.id.tv_time_diantance);
            tv_task_text = itemView.findViewById(R.id.tv_task_text);
            recyItems = itemView.findViewById(R.id.recyItems);
            tv_add_task = itemView.findViewById(R.id.tv_add_task);
            ll_mine_plan = itemView.findViewById(R.id.ll_mine_plan);
            tv_user_time = itemView.findViewById(R.id.tv_user_time);
            tv_user_task = itemView.findViewById(R.id.tv_user_task);

        }
    }



    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
