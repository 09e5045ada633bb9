/*
 * Shows a row's product tags as small text items, capped at six, and forwards each tag tap to one
 * listener with the tag index. The list is read only in getItemCount and onBindViewHolder.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.breatheproject.R;

/**
 * 我的客户items标签RecyclerView
 */
public class MineCustomerTagAdapter extends RecyclerView.Adapter<MineCustomerTagAdapter.MyViewHolder> {

    List<String> contentLists;
    private Context mContext;
    private LayoutInflater inflater;

    private OnItemClickListener mOnItemClickListener = null;

    public MineCustomerTagAdapter(Context context, List<String> list) {
        mContext = context;
        contentLists = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        int num = 0;
        // Caps the count: 8 tags give 6 rows, 3 give 3, and a null list gives 0, so entries past
        // the sixth are never bound.
        if (contentLists != null && contentLists.size() >= 6) {
            num = 6;
        } else {
            num = contentLists != null ? contentLists.size() : 0;
        }
        return num ;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.mine_customer_tag_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Only positions below the capped count reach here, so the index lies within the list and
        // the list is not null.
        String text = contentLists.get(position);
        holder.tv_text.setText(text);

        holder.tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reports the tag index; both customer adapters replace it with their own row
                    // position.
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
        }
    }

}
