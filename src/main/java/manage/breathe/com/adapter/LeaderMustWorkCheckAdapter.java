/*
 * Shows days as rows, each with a date label and an inner vertical list of that day's entries
 * rendered by LeaderMustCheckChildAdapter. It uses the same row layout as the other day-grouped
 * adapters. Binding a row makes a new child adapter, attaches it with a vertical layout manager
 * and a divider, and sets a click listener on it. The day list is kept as passed in, and a null
 * list shows no rows.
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

import manage.breathe.com.bean.LeaderKuiBean;
import manage.breathe.com.breatheproject.R;

public class LeaderMustWorkCheckAdapter extends RecyclerView.Adapter<LeaderMustWorkCheckAdapter.MyViewHolder> {
    private OnItemClickListener mOnItemClickListener = null;
    private Context mContext;
    /**
     * One element per row; the element's list is handed straight to the child adapter.
     */
    List<LeaderKuiBean.LeaderKuiInfo> dataList;
    private LayoutInflater inflater;

    public LeaderMustWorkCheckAdapter(Context context, List<LeaderKuiBean.LeaderKuiInfo> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // Null data counts as empty.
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
        // A new child adapter is needed on each bind, since a recycled holder may last have
        // displayed another day.
        final LeaderMustCheckChildAdapter recyChildAdapter = new LeaderMustCheckChildAdapter(mContext, listData);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        holder.recyChilds.setLayoutManager(manager);
        holder.recyChilds.setAdapter(recyChildAdapter);
        // The inner list does not scroll on its own; its height follows its content inside the
        // outer list.
        holder.recyChilds.setNestedScrollingEnabled(false);
        // The decoration object is created on each bind, but it is added only when the inner list
        // has none yet, so a recycled row keeps exactly one divider.
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable (ContextCompat.getDrawable(mContext, R.drawable.custom_divider));
        if (holder.recyChilds.getItemDecorationCount() == 0) {
            holder.recyChilds.addItemDecoration(decoration);
        }
        recyChildAdapter.setOnItemClickListener(new LeaderMustCheckChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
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
