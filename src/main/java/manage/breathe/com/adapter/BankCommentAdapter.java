/*
 * Displays comment counts per branch bank, one row per BankCommentCountInfo, showing the bank name
 * and its comment_count. Tapping a row's rlClick area passes the view and row position to an
 * optional listener. This is how the caller learns which branch was chosen, because the adapter
 * itself keeps no selection state.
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

import manage.breathe.com.bean.BankCommentCountBean;
import manage.breathe.com.breatheproject.R;

public class BankCommentAdapter extends RecyclerView.Adapter<BankCommentAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    List<BankCommentCountBean.BankCommentCountInfo> bankLists;


    public BankCommentAdapter(Context mContext, List<BankCommentCountBean.BankCommentCountInfo> bankLists) {
        this.mContext = mContext;
        this.bankLists = bankLists;
        this.inflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return bankLists != null ? bankLists.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.bank_comment_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both text views are filled on every bind, since a recycled holder still shows the
        // previous row's text until it is overwritten.
        holder.tv_branch_bank.setText(bankLists.get(position).bank_name);
        holder.tv_count.setText(bankLists.get(position).comment_count);

        // The position captured here is the one from this bind; the listener receives it
        // unchanged, so it matches the list only as long as the rows have not moved without a
        // rebind.
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped when no listener has been set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }

            }
        });

        // The tag holds the position from this bind so code that has only the item view can find
        // its row.
        holder.itemView.setTag(position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener = null;


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlClick;
        TextView tv_branch_bank;
        TextView tv_count;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlClick = itemView.findViewById(R.id.rlClick);
            tv_branch_bank = itemView.findViewById(R.id.tv_branch_bank);
            tv_count = itemView.findViewById(R.id.tv_count);

        }
    }


}
