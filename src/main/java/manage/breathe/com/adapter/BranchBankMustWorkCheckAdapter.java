/*
 * Lists entries from a WorkNoCheckUserInfo list, showing each entry's name and work_count in a
 * reused row layout whose labels are tv_branch_bank and tv_count. A tap on the rlClick area passes
 * the row position to an optional listener set through setOnItemClickListener.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.WorkNoCheckUserBean;
import manage.breathe.com.breatheproject.R;

public class BranchBankMustWorkCheckAdapter extends RecyclerView.Adapter<BranchBankMustWorkCheckAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Entries shown one per row in list order; may be null, which yields no rows.
     */
    List<WorkNoCheckUserBean.WorkNoCheckUserInfo> bankLists;
    private LayoutInflater inflater;

    public BranchBankMustWorkCheckAdapter(Context mContext, List<WorkNoCheckUserBean.WorkNoCheckUserInfo> bankLists) {
        this.mContext = mContext;
        this.bankLists = bankLists;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return bankLists != null ? bankLists.size() : 0;
    }

    @Override
    public BranchBankMustWorkCheckAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the zhang_hao_manager_item layout; the holder below expects the ids rlClick,
        // tv_branch_bank and tv_count in it.
        View view = inflater.inflate(R.layout.zhang_hao_manager_item, parent, false);
        BranchBankMustWorkCheckAdapter.MyViewHolder holder = new BranchBankMustWorkCheckAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BranchBankMustWorkCheckAdapter.MyViewHolder holder, final int position) {
        // The entry's name goes into the view named tv_branch_bank; the label's id does not change
        // what is shown.
        holder.tv_branch_bank.setText(bankLists.get(position).name);
        // work_count is displayed as received, without formatting.
        holder.tv_count.setText(bankLists.get(position).work_count);

        // The listener is looked up when tapped, so it may be registered after binding; with none
        // set, taps do nothing.
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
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

    private BranchBankMustWorkCheckAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(BranchBankMustWorkCheckAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Caches the click container and the two labels once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlClick;
        TextView tv_branch_bank,tv_count;
        public MyViewHolder(View itemView) {
            super(itemView);

            rlClick = (RelativeLayout) itemView.findViewById(R.id.rlClick);
            tv_branch_bank = (TextView) itemView.findViewById(R.id.tv_branch_bank);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
