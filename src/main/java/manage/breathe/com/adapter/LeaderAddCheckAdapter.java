/*
 * Shows a list of days, where each row has a date label and a nested vertical list of that day's
 * entries drawn by LeaderWeiHuCheckChildAdapter. Binding a row builds a new child adapter over
 * that day's list and attaches it to the row's inner RecyclerView. Taps on a child entry open
 * CustomerEditActivity, passing that entry's id under the key "kh_id". The list passed to the
 * constructor is kept as given, so later changes to it show only after the adapter is notified.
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
import manage.breathe.com.breatheproject.CustomerEditActivity;
import manage.breathe.com.breatheproject.R;

/**
 * recyclerView 需要添加的数据为新增拜访
 */
public class LeaderAddCheckAdapter extends RecyclerView.Adapter<LeaderAddCheckAdapter.MyViewHolder> {
    private OnItemClickListener mOnItemClickListener = null;
    private Context mContext;
    /**
     * Each element becomes one row; its this_date fills the header and its list feeds the inner
     * RecyclerView.
     */
    List<LeaderKuiBean.LeaderKuiInfo> dataList;
    private LayoutInflater inflater;

    public LeaderAddCheckAdapter(Context context, List<LeaderKuiBean.LeaderKuiInfo> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException from size().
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
        // A fresh child adapter is made on every bind because a recycled holder may have shown a
        // different day; setAdapter replaces whatever that holder held before.
        final LeaderWeiHuCheckChildAdapter recyChildAdapter = new LeaderWeiHuCheckChildAdapter(mContext, listData);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        holder.recyChilds.setLayoutManager(manager);
        holder.recyChilds.setAdapter(recyChildAdapter);
        // Turning off nested scrolling stops the inner list from scrolling on its own, so swipes
        // over a row move the outer list.
        holder.recyChilds.setNestedScrollingEnabled(false);
        // Recycled holders keep their decorations, so without this count check each rebind would
        // add one more divider and the lines would stack.
        if (holder.recyChilds.getItemDecorationCount() == 0) {
            DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            decoration.setDrawable (ContextCompat.getDrawable(mContext, R.drawable.custom_divider));
            holder.recyChilds.addItemDecoration(decoration);
        }
        recyChildAdapter.setOnItemClickListener(new LeaderWeiHuCheckChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String id = listData.get(position).id;
                Intent intent = new Intent(mContext, CustomerEditActivity.class);
                // The receiving screen looks up the customer by the "kh_id" extra; renaming the
                // key here breaks that lookup.
                intent.putExtra("kh_id", id);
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
