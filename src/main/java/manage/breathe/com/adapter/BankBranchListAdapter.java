/*
 * Renders ten identical bank branch rows from bank_branch_list_item and binds no data to them.
 * Each row's ll_click area passes taps, with the row position, to the listener stored by
 * setOnItemClickListener. That listener is typed as HomeNewsAdapter.OnItemClickListener, not as
 * the interface declared in this class.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import manage.breathe.com.breatheproject.R;

public class BankBranchListAdapter extends RecyclerView.Adapter<BankBranchListAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;

    public BankBranchListAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getItemCount() {
        // The row count is the constant 10 and does not depend on any data, so rows differ only by
        // their position.
        return 10;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.bank_branch_list_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A new listener replaces the old one each time a recycled holder is bound, so the
        // captured position always matches the current bind.
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets the adapter run before a listener is set; taps are then
                // ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }

            }
        });

        // The tag holds the position from this bind so code that has only the item view can find
        // its row.
        holder.itemView.setTag(position);

    }

    public void setOnItemClickListener(HomeNewsAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener = null;


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_click = itemView.findViewById(R.id.ll_click);

        }
    }


}
