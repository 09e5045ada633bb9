/*
 * Fills rows from a list of UserCallListInfo records with a name, a rank icon and a sex icon, and
 * passes row taps to an optional listener with the row's index. Rows show no last call time.
 * getItemCount treats a null list as empty, and the list reference is kept as given rather than
 * copied.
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

import manage.breathe.com.bean.UserCallListBean;
import manage.breathe.com.breatheproject.R;

public class ContactNoCustomerAdapter extends RecyclerView.Adapter<ContactNoCustomerAdapter.MyViewHolder> {
    List<UserCallListBean.UserCallListInfo> dataList;
    private LayoutInflater inflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public ContactNoCustomerAdapter(Context context, List<UserCallListBean.UserCallListInfo> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        List<UserCallListBean.UserCallListInfo> list = this.dataList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.contact_no_customer_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_name.setText(this.dataList.get(position).name);
        // Rank 1, 2 or 3 selects one of three drawables. Any other value, including 0, makes the
        // icon INVISIBLE, so it still takes up space. Each branch resets visibility because a
        // recycled holder may carry the hidden state from another row.
        int kehu_rank = this.dataList.get(position).kehu_rank;
        if (kehu_rank == 1) {
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.customer_a);
        } else if (kehu_rank == 2) {
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.customer_b);
        } else if (kehu_rank == 3) {
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.customer_c);
        } else {
            holder.iv_state.setVisibility(View.INVISIBLE);
        }
        // Only the value 1 gives the sex_man drawable; 0, 2 or any other value falls through to
        // sex_woman. The image is set on both paths, so a recycled row never keeps the old one.
        if (this.dataList.get(position).sex == 1) {
            holder.iv_sex.setImageResource(R.drawable.sex_man);
        } else {
            holder.iv_sex.setImageResource(R.drawable.sex_woman);
        }
        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContactNoCustomerAdapter.this.mOnItemClickListener != null) {
                    // Reports the position captured when the row was bound, not the holder's
                    // current position, so it reflects dataList as it was at that bind.
                    ContactNoCustomerAdapter.this.mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        // Tags the row view with its index as an Integer.
        holder.itemView.setTag(Integer.valueOf(position));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Looks up its four views once per inflated row, so binding does not repeat the findViewById
     * calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_sex;
        ImageView iv_state;
        RelativeLayout rl_click;
        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            this.iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            this.iv_sex = (ImageView) itemView.findViewById(R.id.iv_sex);
            this.rl_click = (RelativeLayout) itemView.findViewById(R.id.rl_click);
        }
    }
}
