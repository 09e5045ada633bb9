/*
 * Inflates the subclass's row layout for ten rows and binds only a click listener to each row; no
 * data reaches the rows. A subclass passes just a layout id. That layout must contain a view with
 * id ll_click, because every bind sets a listener on it. The item click listener is read when a
 * row is tapped, so it can be set before or after binding.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import manage.breathe.com.breatheproject.R;

/**
 * 占位列表：调用方不提供数据，显示固定数量、不绑定数据的行（行布局由子类给出）；
 * 点击一行的 ll_click 交给 OnItemClickListener。
 */
public class PlaceholderRowAdapter extends RecyclerView.Adapter<PlaceholderRowAdapter.MyViewHolder> {
    private final LayoutInflater inflater;
    private final int layoutId;
    private OnItemClickListener mOnItemClickListener = null;

    public PlaceholderRowAdapter(Context mContext, int layoutId) {
        this.inflater = LayoutInflater.from(mContext);
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        // The caller hands over no data: a fixed number of rows that bind nothing.
        return 10;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The tag and the click listener both capture the position given at bind time. With a
        // fixed count and no inserts or moves, that position stays the row's adapter position.
        holder.itemView.setTag(position);
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up ll_click once per inflated row, so rebinding a recycled row reuses that lookup.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_click = itemView.findViewById(R.id.ll_click);
        }
    }
}
