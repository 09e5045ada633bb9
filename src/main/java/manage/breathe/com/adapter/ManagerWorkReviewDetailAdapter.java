/*
 * Shows one row per review-detail day. Each row has a header joining the datetime and count, the
 * finished and unfinished counts, and an inner vertical list of that day's entries. The inner list
 * is rendered by ManagerWorkReviewDetailChildAdapter. Each bind gives the row's inner RecyclerView
 * a new child adapter and layout manager, so a recycled row shows the entries of the item it is
 * now bound to. A custom divider is attached to each inner list once and kept across rebinds.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.ManagerWorkReviewDetailBean;
import manage.breathe.com.breatheproject.R;

public class ManagerWorkReviewDetailAdapter extends RecyclerView.Adapter<ManagerWorkReviewDetailAdapter.MyViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    private List<ManagerWorkReviewDetailBean.ManagerWorkReviewDetailInfo> dataList;

    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener = null;

    public ManagerWorkReviewDetailAdapter(Context context, List<ManagerWorkReviewDetailBean.ManagerWorkReviewDetailInfo> dataList) {
        mContext = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.manager_work_review_detail_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The header is built as datetime, then the label, then the count in brackets: a datetime
        // "D" and a count "5" give "D工作内容 (5)".
        String datetime = dataList.get(position).datetime;
        String count = dataList.get(position).count;
        holder.tv_current_work_count.setText(datetime + "工作内容 (" + count + ")");
        holder.tv_count.setText(dataList.get(position).finish_count);
        holder.tv_no_finish_count.setText(dataList.get(position).no_count);
        List<ManagerWorkReviewDetailBean.ManagerWorkReviewDetailListInfo> list = dataList.get(position).list;

        // A new child adapter is built on every bind from this day's list, which replaces whatever
        // list a recycled holder showed before.
        ManagerWorkReviewDetailChildAdapter adapter = new ManagerWorkReviewDetailChildAdapter(mContext, list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        holder.recyReviewItems.setLayoutManager(manager);
        holder.recyReviewItems.setAdapter(adapter);
        // With nested scrolling off, the inner list does not take scroll gestures for itself, so
        // the outer list scrolls as one.
        holder.recyReviewItems.setNestedScrollingEnabled(false);
        // This tells the inner RecyclerView that adapter content changes do not change its own
        // size.
        holder.recyReviewItems.setHasFixedSize(true);
        // The decoration object is created on every bind but is attached only when the list has
        // none yet.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        //设置drawable
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.custom_divider));
        // A recycled holder still has the divider from its first bind. Without this check, each
        // rebind would add another decoration and the dividers would stack.
        if (holder.recyReviewItems.getItemDecorationCount() == 0) {
            holder.recyReviewItems.addItemDecoration(itemDecoration);
        }
        //给View设置一个Tag,一般可以将其item的position设置进去,方便需要时可以直接拿出来用
        holder.itemView.setTag(position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public void setOnItemClickListener(HomeNewsAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The views are cached at holder creation, including the inner RecyclerView that each bind
     * reconfigures.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyReviewItems;
        TextView tv_current_work_count,tv_count,tv_no_finish_count;
        public MyViewHolder(View itemView) {
            super(itemView);
            recyReviewItems = itemView.findViewById(R.id.recyReviewItems);
            tv_current_work_count = itemView.findViewById(R.id.tv_current_work_count);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_no_finish_count = itemView.findViewById(R.id.tv_no_finish_count);
        }
    }
}
