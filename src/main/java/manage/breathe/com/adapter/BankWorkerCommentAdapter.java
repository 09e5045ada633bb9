/*
 * Shows a list of dated comment groups, each row holding its own nested RecyclerView of comments
 * driven by BankWorkerComemntChildAdapter. Binding a row builds a fresh child adapter over that
 * row's comment list and wires four child callbacks. A plain comment click is passed to the outer
 * OnItemCommentClickListener. The work, call and must-work finish clicks each start an activity
 * with the clicked comment's user_id, and the first two also send the row's date with slashes
 * turned into dots. Outer listeners live in fields set by setters and are read only when a click
 * happens, so they may be set before or after binding.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.BranchBankCommentDetailBean;
import manage.breathe.com.breatheproject.BranchbankMustWorkLookActivity;
import manage.breathe.com.breatheproject.ManagerCallReviewFinishActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.WorkReviewActivity;

public class BankWorkerCommentAdapter extends RecyclerView.Adapter<BankWorkerCommentAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Outer rows, one per comment date; each entry's comment field feeds that row's nested list.
     * May be null, which getItemCount treats as empty.
     */
    List<BranchBankCommentDetailBean.BranchBankCommentDetailListInfo> listData;
    private LayoutInflater inflater;

    public BankWorkerCommentAdapter(Context mContext, List<BranchBankCommentDetailBean.BranchBankCommentDetailListInfo> listData) {
        this.mContext = mContext;
        this.listData = listData;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to index into it.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public BankWorkerCommentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.bank_worker_comment_item, parent, false);
        MyViewHolder holder = new BankWorkerCommentAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BankWorkerCommentAdapter.MyViewHolder holder,final int position) {
        holder.tv_time.setText(listData.get(position).comment_datetime);
        final List<BranchBankCommentDetailBean.BranchBankCommentDetailCommentInfo> commentLists = listData.get(position).comment;
        // A new child adapter and layout manager are set on every bind, so a recycled holder never
        // keeps the comments of the row it showed before.
        final BankWorkerComemntChildAdapter adapter = new BankWorkerComemntChildAdapter(mContext, commentLists);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        holder.recyReview.setLayoutManager(manager);
        holder.recyReview.setAdapter(adapter);
        // Turns off nested scrolling for the inner list, so it does not act as a separate nested
        // scroller inside the outer one.
        holder.recyReview.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BankWorkerComemntChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos is the index inside this row's comment list; the outer row position is not
                // passed on, so the receiver only learns which comment was tapped.
                if (mOnItemCommentClickListener != null) {
                    mOnItemCommentClickListener.onItemCommentClick(view, pos);
                }
            }
        });

        adapter.setOnWorkFinishListener(new BankWorkerComemntChildAdapter.OnItemWorkFinishListener() {
            @Override
            public void onItemWorkClick(View view, int pos) {
                // Uses the position and commentLists captured at bind time; a date of the form
                // x/y/z is sent as x.y.z.
                String datetime = listData.get(position).comment_datetime.replace("/", ".");
                String look_user_id = commentLists.get(pos).user_id;
                Intent intent = new Intent(mContext, WorkReviewActivity.class);
                intent.putExtra("datetime",datetime);
                intent.putExtra("look_user_id",look_user_id);
                mContext.startActivity(intent);
            }
        });

        adapter.setOnCallFinishListener(new BankWorkerComemntChildAdapter.OnItemCallFinishListener() {
            @Override
            public void onItemCallFinishClick(View view, int pos) {
                // Same date and user extras as the work-finish path, but opens the call review
                // screen instead.
                String datetime = listData.get(position).comment_datetime.replace("/", ".");
                String look_user_id = commentLists.get(pos).user_id;
                Intent intent = new Intent(mContext, ManagerCallReviewFinishActivity.class);
                intent.putExtra("datetime",datetime);
                intent.putExtra("look_user_id",look_user_id);
                mContext.startActivity(intent);
            }
        });

        adapter.setOnMustWorkFinishListener(new BankWorkerComemntChildAdapter.OnIteMustWorkFinishListener() {
            @Override
            public void onItemMustClick(View view, int pos) {
                // Must-work review needs only the user, so no date extra is sent here.
                String look_user_id = commentLists.get(pos).user_id;
                Intent intent = new Intent(mContext, BranchbankMustWorkLookActivity.class);
                intent.putExtra("look_user_id",look_user_id);
                mContext.startActivity(intent);
            }
        });
        // Stores the bound position on the row view; nothing in this adapter reads it back.
        holder.itemView.setTag(position);
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private BankWorkerCommentAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(BankWorkerCommentAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Callback for taps on a single comment inside a row; position is the index within that row's
     * comment list.
     */
    public static interface OnItemCommentClickListener {
        public void onItemCommentClick(View view,int position);
    }
    /**
     * Read from inside the child adapter's click callback; if still null, comment taps do nothing.
     */
    private BankWorkerCommentAdapter.OnItemCommentClickListener mOnItemCommentClickListener = null;
    public void setOnItemCommentClickListener(BankWorkerCommentAdapter.OnItemCommentClickListener listener) {
        this.mOnItemCommentClickListener = listener;
    }

    public static interface OnItemCallFinishListener {
        public void onItemCallFinishClick(View view,int position);
    }
    private BankWorkerCommentAdapter.OnItemCallFinishListener mOnItemCallFinishListener = null;
    public void setOnCallFinishListener(BankWorkerCommentAdapter.OnItemCallFinishListener listener) {
        this.mOnItemCallFinishListener = listener;
    }

    public static interface OnItemWorkFinishListener {
        public void onItemWorkClick(View view,int position);
    }
    private BankWorkerCommentAdapter.OnItemWorkFinishListener mOnItemWorkFinishListener = null;
    public void setOnWorkFinishListener(BankWorkerCommentAdapter.OnItemWorkFinishListener listener) {
        this.mOnItemWorkFinishListener = listener;
    }

    /**
     * Caches the date label and the nested comment list once per inflated row so binding avoids
     * repeated lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyReview;
        TextView tv_time;
        public MyViewHolder(View itemView) {
            super(itemView);
            recyReview = itemView.findViewById(R.id.recyReview);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
