/*
 * Binds a list of UserCallListInfo records to rows showing a name, a last call time and a rank
 * icon, and forwards row taps to one optional listener with the row's index. The list reference is
 * kept as given, so after changing it the caller must use RecyclerView's notify methods.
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

public class ContactCustomerAdapter extends RecyclerView.Adapter<ContactCustomerAdapter.MyViewHolder> {
    List<UserCallListBean.UserCallListInfo> dataList;
    private LayoutInflater inflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public ContactCustomerAdapter(Context context, List<UserCallListBean.UserCallListInfo> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        List<UserCallListBean.UserCallListInfo> list = this.dataList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.contact_customer_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_name.setText(this.dataList.get(position).name);
        // Prefixes last_call_time with a fixed Chinese label; a null value would appear as the
        // text "null" through string concatenation.
        holder.tv_time.setText("上次联系时间：" + this.dataList.get(position).last_call_time);
        // Ranks 1 to 3 each pick one of three drawables. Any other value hides the icon with
        // INVISIBLE, which keeps its space so the row does not shift. Every branch sets visibility
        // because a recycled holder may have been hidden by an earlier row.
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
        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContactCustomerAdapter.this.mOnItemClickListener != null) {
                    // position is the one captured at bind time, so it indexes dataList as it was
                    // at the last bind.
                    ContactCustomerAdapter.this.mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        // Stores the index on the row view as a boxed Integer.
        holder.itemView.setTag(Integer.valueOf(position));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_state;
        RelativeLayout rl_click;
        TextView tv_name;
        TextView tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            this.iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            this.tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            this.rl_click = (RelativeLayout) itemView.findViewById(R.id.rl_click);
        }
    }
}
