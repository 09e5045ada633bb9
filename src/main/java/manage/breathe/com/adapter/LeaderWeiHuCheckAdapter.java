/*
 * Shows days as rows, each with a date and an inner list of that day's entries drawn by
 * LeaderWeiHuCheckChildAdapter. Each bind creates a child adapter for the day, attaches it to the
 * row's inner RecyclerView, adds a single divider, and wires child taps. Tapping an entry opens
 * FollowRecordActivity with the entry's id under "kehu_id" and its customer name under "name". A
 * null day list shows as empty.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.LeaderKuiBean;
import manage.breathe.com.breatheproject.FollowRecordActivity;
import manage.breathe.com.breatheproject.R;

public class LeaderWeiHuCheckAdapter extends RecyclerView.Adapter<LeaderWeiHuCheckAdapter.MyViewHolder> {
    private OnItemClickListener mOnItemClickListener = null;
    private Context mContext;
    /**
     * Day groups in display order; each one's list becomes the contents of that row's inner list.
     */
    List<LeaderKuiBean.LeaderKuiInfo> dataList;
    private LayoutInflater inflater;

    public LeaderWeiHuCheckAdapter(Context context, List<LeaderKuiBean.LeaderKuiInfo> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // Avoids calling size() on a null list by reporting zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.leader_weihu_check_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String this_date = dataList.get(position).this_date;
        holder.tv_time.setText(this_date);
        // 定义内层recyclerView的数据源
        final List<LeaderKuiBean.LeaderKuiListInfo> listData = dataList.get(position).list;
        // A separate child adapter per bind ensures a recycled row shows the current day's entries
        // and not the previous ones.
        final LeaderWeiHuCheckChildAdapter recyChildAdapter = new LeaderWeiHuCheckChildAdapter(mContext, listData);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        holder.recyChilds.setLayoutManager(manager);
        holder.recyChilds.setAdapter(recyChildAdapter);
        // With nested scrolling disabled, the inner list does not take scroll gestures away from
        // the outer list.
        holder.recyChilds.setNestedScrollingEnabled(false);
        // Only the first bind of a holder adds the divider; later rebinds skip this, so dividers
        // do not pile up on recycled rows.
        if (holder.recyChilds.getItemDecorationCount() == 0) {
            DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            decoration.setDrawable (ContextCompat.getDrawable(mContext, R.drawable.custom_divider));
            holder.recyChilds.addItemDecoration(decoration);
        }
        recyChildAdapter.setOnItemClickListener(new LeaderWeiHuCheckChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // This position is the child's index within this day's listData, not the outer row
                // index it shadows.
                String id = listData.get(position).id;
                String kehu_name = listData.get(position).kehu_name;
                Intent intent = new Intent(mContext, FollowRecordActivity.class);
                // FollowRecordActivity reads "kehu_id" and "name", so these keys must match what
                // it expects.
                intent.putExtra("kehu_id", id);
                intent.putExtra("name", kehu_name);
                mContext.startActivity(intent);
            }
        });
        holder.itemView.setTag(position);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        RecyclerView recyChilds;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            recyChilds = (RecyclerView) itemView.findViewById(R.id.recyChilds);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
