/*
 * Shows the customers of a call review as manager_call_review_finish_item rows. Each row has the
 * customer name, a last-contact line chosen from the status, and a horizontal tag strip served by
 * MineCustomerTagAdapter. The data list comes from the caller and is read at each bind. Taps on
 * the row's rl_click area and taps on any tag in the strip go to the same listener, and both
 * report the outer row position.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.CallManagerReviewDetailBean;
import manage.breathe.com.breatheproject.R;

public class ManagerCallReviewFinishAdapter extends RecyclerView.Adapter<ManagerCallReviewFinishAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Held by reference; a null list shows zero rows through getItemCount.
     */
    List<CallManagerReviewDetailBean.CallManagerReviewDetailListInfo> dataList;

    public ManagerCallReviewFinishAdapter(Context mContext, List<CallManagerReviewDetailBean.CallManagerReviewDetailListInfo> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.manager_call_review_finish_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final String name = dataList.get(position).kehu_name;
        final String mobile = dataList.get(position).phone;
        // Only status 1 selects the first label; 0 or any other value falls through to the second.
        int status = dataList.get(position).status;

        holder.tv_name.setText(name);
        if (status == 1) {
            holder.tv_time.setText("上次联系：呼叫完成");
        }else {
            holder.tv_time.setText("上次联系：未呼叫");
        }

        // The tag adapter is built anew on every bind and receives null, not any tag data from
        // this row. The horizontal LinearLayoutManager lays the strip out in a single row.
        MineCustomerTagAdapter mineCustomerTagAdapter = new MineCustomerTagAdapter(mContext,null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recytags.setLayoutManager(layoutManager);
        holder.recytags.setAdapter(mineCustomerTagAdapter);

        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });

        // The tag index pos is not passed on. The outer listener receives the tag's view with this
        // row's position, so only the view tells a tag tap apart from a row tap.
        mineCustomerTagAdapter.setOnItemClickListener(new MineCustomerTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view,position);
                }
            }
        });

        holder.itemView.setTag(position);
    }

    /**
     * Shared by row taps and tag taps; while it is null, both kinds of tap are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name,tv_time,tv_delete;
        RecyclerView recytags;
        RelativeLayout rl_click;

        public MyViewHolder(View itemView) {
            super(itemView);

            rl_click = itemView.findViewById(R.id.rl_click);
            tv_name = itemView.findViewById(R.id.tv_name);
            recytags = itemView.findViewById(R.id.recytags);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_delete = itemView.findViewById(R.id.tv_delete);

        }
    }
}
