/*
 * Renders a points ranking of people, one row per entry with name and jifen_sum, keeping the list
 * order as the rank order with no sorting of its own. Positions 0 to 2 show a medal image; later
 * positions hide it and show the 1-based rank number. A tap on the row's rl_click area reports the
 * position to an optional listener that is read at click time.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.BranchBankJifenDetailBean;
import manage.breathe.com.breatheproject.R;

public class BranchBankJiFenRankDetailAdapter extends RecyclerView.Adapter<BranchBankJiFenRankDetailAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Entries in rank order as supplied by the caller; may be null, which getItemCount treats as
     * no rows.
     */
    List<BranchBankJifenDetailBean.BranchBankJifenDetailListInfo> listData;
    private LayoutInflater inflater;

    public BranchBankJiFenRankDetailAdapter(Context mContext, List<BranchBankJifenDetailBean.BranchBankJifenDetailListInfo> listData) {
        this.mContext = mContext;
        this.listData = listData;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding never reads from it.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public BranchBankJiFenRankDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.branch_bank_rank_detail_item, parent, false);
        BranchBankJiFenRankDetailAdapter.MyViewHolder holder = new BranchBankJiFenRankDetailAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BranchBankJiFenRankDetailAdapter.MyViewHolder holder, final int position) {
        holder.tv_name.setText(listData.get(position).name);
        // jifen_sum is displayed as received, without formatting.
        holder.tv_count.setText(listData.get(position).jifen_sum);

        // Both views are set in each branch because a recycled holder keeps the visibility left by
        // its previous row; for example, a holder reused from position 1 for position 4 must hide
        // the medal and show the label.
        if (position == 0){
            holder.tv_pos_count.setVisibility(View.GONE);
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.jifen_rank_one);
        }else if (position == 1){
            holder.tv_pos_count.setVisibility(View.GONE);
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.jifen_rank_two);
        }else if (position == 2){
            holder.tv_pos_count.setVisibility(View.GONE);
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.jifen_rank_three);
        }else {
            holder.iv_state.setVisibility(View.GONE);
            holder.tv_pos_count.setVisibility(View.VISIBLE);
            // Integer addition happens before string concatenation, so position 5 displays 6.
            holder.tv_pos_count.setText(position+1 + "");
        }

        // Only the rl_click area is clickable here; a missing listener makes the tap a no-op.
        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });


        // Stores the bound position on the row view; nothing here reads it.
        holder.itemView.setTag(position);
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private BranchBankJiFenRankDetailAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(BranchBankJiFenRankDetailAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_click;
        ImageView iv_state;
        TextView tv_pos_count,tv_name, tv_count;
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            rl_click = (RelativeLayout) itemView.findViewById(R.id.rl_click);
            tv_pos_count = (TextView) itemView.findViewById(R.id.tv_pos_count);
        }
    }
}
