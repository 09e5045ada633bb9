/*
 * Shows a list of phone number strings as phone_choose_normal_item rows and marks the first entry
 * with the tv_moren label. Row taps are forwarded to an optional OnItemClickListener with the
 * holder's current adapter position.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import manage.breathe.com.breatheproject.R;

public class CheckLookPhoneAdapter extends RecyclerView.Adapter<CheckLookPhoneAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Kept by reference; null yields zero rows.
     */
    ArrayList<String> mStringList;

    public CheckLookPhoneAdapter(Context context, ArrayList<String> mStringList) {
        this.mContext = context;
        this.mStringList = mStringList;
        this.inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int POSITION);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public int getItemCount() {
        return mStringList != null ? mStringList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.phone_choose_normal_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tv_phone.setText(mStringList.get(position));
        // Only position 0 shows tv_moren, and every other row sets it GONE, which also clears it
        // on a recycled view that was once row 0.
        if (position == 0) {
            holder.tv_moren.setVisibility(View.VISIBLE);
        } else {
            holder.tv_moren.setVisibility(View.GONE);
        }

        holder.itemView.setTag(position);
        // The whole row view is the tap target, not rl_click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at tap time through getAdapterPosition, so it stays
                    // correct after inserts or removals shift the row without a rebind. It is
                    // RecyclerView.NO_POSITION (-1) while the row's position is not known.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_moren, tv_phone, tv_delelte;
        RelativeLayout rl_click;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_moren = itemView.findViewById(R.id.tv_moren);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            rl_click = itemView.findViewById(R.id.rl_click);
            tv_delelte = itemView.findViewById(R.id.tv_delelte);

        }
    }

}
