/*
 * Builds a grouped call-review list in which each outer row is one group showing its date, total,
 * finished and unfinished counts. Each row also holds a nested RecyclerView of that group's
 * customers, served by ManagerCallReviewDetailItemAdapter. On every bind the code creates a fresh
 * inner adapter and layout manager for the group's list, then wires the inner call and menu
 * callbacks back out through this adapter's listeners. Call taps pass the mobile and name straight
 * through. Menu taps are enriched with the customer's kh_id, looked up in the group's list. The
 * outer listeners are read at tap time, so setting them after binding still works.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.CallManagerReviewDetailBean;
import manage.breathe.com.breatheproject.R;

public class ManagerCallReviewDetailAdapter extends RecyclerView.Adapter<ManagerCallReviewDetailAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Each element supplies one outer row, and its own list field becomes that row's inner list. A
     * null dataList gives zero rows.
     */
    List<CallManagerReviewDetailBean.CallManagerReviewDetailInfo> dataList;

    public ManagerCallReviewDetailAdapter(Context mContext, List<CallManagerReviewDetailBean.CallManagerReviewDetailInfo> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.manager_call_review_detail_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        String count = dataList.get(position).count;
        String no_count = dataList.get(position).no_count;
        String finish_count = dataList.get(position).finish_count;
        String datetime = dataList.get(position).datetime;

        // The header joins the date, a fixed label and the total count in parentheses, so a count
        // of "5" ends the text with (5). String concatenation turns a null datetime or count into
        // the text null.
        holder.tv_call_phone_count.setText(datetime + "电话拜访 (" + count + ")");
        holder.tv_count.setText(finish_count);
        holder.tv_no_finish_count.setText(no_count);

        // Final so that the menu callback below can read this group's list to find the customer
        // id.
        final List<CallManagerReviewDetailBean.CallManagerReviewDetailListInfo> list = dataList.get(position).list;

        // Building a new inner adapter and layout manager on each bind keeps a recycled row from
        // showing the previous group's customers.
        ManagerCallReviewDetailItemAdapter managerCallReviewDetailItemAdapter = new ManagerCallReviewDetailItemAdapter(mContext,list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        holder.recyReviewItems.setLayoutManager(layoutManager);
        holder.recyReviewItems.setAdapter(managerCallReviewDetailItemAdapter);
        // With nested scrolling off, the outer list handles the scrolling and the inner list does
        // not scroll on its own. setHasFixedSize then tells the inner list that adapter changes do
        // not resize it.
        holder.recyReviewItems.setNestedScrollingEnabled(false);
        holder.recyReviewItems.setHasFixedSize(true);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext,R.drawable.custom_divider));
        // Item decorations pile up across binds, so the divider is added only when the recycled
        // inner list has none. Without this check, every rebind would stack one more divider.
        if (holder.recyReviewItems.getItemDecorationCount() == 0) {
            holder.recyReviewItems.addItemDecoration(itemDecoration);
        }

        // The inner call tap is passed outward unchanged. Here pos is the index inside the group,
        // not the outer row position.
        managerCallReviewDetailItemAdapter.setmOnItemCallListener(new ManagerCallReviewDetailItemAdapter.OnItemCallListener() {
            @Override
            public void onItemCallClick(int pos, String mobile, String name) {
                if (mOnItemCallListener != null) {
                    mOnItemCallListener.onItemCallClick(pos,mobile,name);
                }
            }
        });

        managerCallReviewDetailItemAdapter.setOnShowPopListener(new ManagerCallReviewDetailItemAdapter.OnItemShowPopListener() {
            @Override
            public void onItemShowPopClick(ImageView imageView, int pos) {
                // The guard skips the lookup when a group has no list. Otherwise the kh_id at
                // inner index pos goes to the outer listener, together with the tapped image and
                // that same pos.
                if (list != null) {
                    String custId = list.get(pos).kh_id;
                    if (mOnShowPopListener != null) {
                        mOnShowPopListener.onItemShowPopClick(imageView,pos,custId);
                    }
                }
            }
        });

        holder.itemView.setTag(position);
    }

    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener = null;
    /**
     * Filled by the setters below and read inside the inner callbacks only when a tap happens.
     */
    private OnItemCallListener mOnItemCallListener = null;
    private OnItemShowPopListener mOnShowPopListener = null;

    public void setOnItemClickListener(HomeNewsAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setmOnItemCallListener(OnItemCallListener listener) {
        this.mOnItemCallListener = listener;
    }

    public void setOnShowPopListener(OnItemShowPopListener listener) {
        this.mOnShowPopListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemCallListener {
        void onItemCallClick(int pos, String mobile, String name);
    }

    public interface OnItemShowPopListener {
        void onItemShowPopClick(ImageView imageView, int pos,String custId);//点击显示界面
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyReviewItems;
        TextView tv_call_phone_count,tv_count,tv_no_finish_count;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            recyReviewItems = itemView.findViewById(R.id.recyReviewItems);
            tv_call_phone_count = itemView.findViewById(R.id.tv_call_phone_count);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_no_finish_count = itemView.findViewById(R.id.tv_no_finish_count);

        }
    }
}
