/*
 * Renders a ranking of branch banks by average points, one row per entry with bank_name and
 * jifen_avg. The list order is taken as the ranking: the adapter does no sorting, so callers must
 * pass entries already ordered. The first three positions show a medal image and every later
 * position shows its 1-based number instead. A tap on the row's ll_click area reports the position
 * to an optional listener.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.BranchBankJifenBean;
import manage.breathe.com.breatheproject.R;

public class BranchBankJiFenRankAdapter extends RecyclerView.Adapter<BranchBankJiFenRankAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Entries in display order; index 0 is shown as first place. May be null, which getItemCount
     * treats as empty.
     */
    List<BranchBankJifenBean.BranchBankJifenInfo> dataList;
    private LayoutInflater inflater;

    public BranchBankJiFenRankAdapter(Context mContext, List<BranchBankJifenBean.BranchBankJifenInfo> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public BranchBankJiFenRankAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.branch_bank_fen_rank_item, parent, false);
        BranchBankJiFenRankAdapter.MyViewHolder holder = new BranchBankJiFenRankAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BranchBankJiFenRankAdapter.MyViewHolder holder, final int position) {
        String bank_name = dataList.get(position).bank_name;
        String jifen_avg = dataList.get(position).jifen_avg;
        holder.tv_branch_bank.setText(bank_name);
        // jifen_avg is shown exactly as received; no formatting or rounding is applied here.
        holder.tv_count.setText(jifen_avg);

        // Every branch sets both the image and the number label's visibility because holders are
        // recycled: a holder that showed the first-place medal may later be rebound to position 7
        // and must hide the image and show the number again.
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
            // Evaluated left to right, integer addition first, then concatenation, so position 3
            // shows 4 rather than 31.
            holder.tv_pos_count.setText(position+1 + "");
        }

        // The listener is read when clicked, so it may be set after binding; with none set, taps
        // are ignored.
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        // Stores the bound position on the row view; nothing in this adapter reads it.
        holder.itemView.setTag(position);
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Holds the click area, medal image and three labels, looked up once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_click;
        ImageView iv_state;
        TextView tv_branch_bank,tv_pos_count,tv_count;
        public MyViewHolder(View itemView) {
            super(itemView);
            ll_click = (LinearLayout) itemView.findViewById(R.id.ll_click);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            tv_branch_bank = (TextView) itemView.findViewById(R.id.tv_branch_bank);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            tv_pos_count = (TextView) itemView.findViewById(R.id.tv_pos_count);
        }
    }
}
