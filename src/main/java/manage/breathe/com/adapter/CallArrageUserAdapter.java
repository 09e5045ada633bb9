/*
 * Binds a list of CallManagerReviewListInfo records into rows of the call_arrange_user_item layout
 * for a RecyclerView. onCreateViewHolder inflates a row and MyViewHolder caches its views.
 * onBindViewHolder then fills the name, age, sex icon, rank badge, last-contact time and a nested
 * horizontal tag list from the record at that position. Row taps and delete taps go out through
 * two optional listeners, set with setOnItemClickListener and setOnDelClickListener. With no
 * listener set, a tap is ignored.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.CallManagerReviewBean;
import manage.breathe.com.breatheproject.R;

public class CallArrageUserAdapter extends RecyclerView.Adapter<CallArrageUserAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Held by reference, not copied, and read at bind time; it may be null, in which case
     * getItemCount reports zero rows and nothing is bound.
     */
    List<CallManagerReviewBean.CallManagerReviewListInfo> listData;

    public CallArrageUserAdapter(Context context, List<CallManagerReviewBean.CallManagerReviewListInfo> listData) {
        this.mContext = context;
        this.listData = listData;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Callback for taps on the row's rl_click area; POSITION is the adapter position captured when
     * the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int POSITION);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Separate callback for the tv_delete view, so a delete tap and a row tap can be handled
     * differently.
     */
    public interface OnItemDelClickListener {
        void onItemDelClick(View view, int POSITION);
    }

    private OnItemDelClickListener mOnItemDelClickListener = null;

    public void setOnDelClickListener(OnItemDelClickListener mOnItemClickListener) {
        this.mOnItemDelClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return listData != null ? listData.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.call_arrange_user_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every field comes from the same record at this position; a null element here would throw
        // before anything is shown.
        int age = listData.get(position).age;
        String name = listData.get(position).name;
        String last_call_time = listData.get(position).last_call_time;
        int sex = listData.get(position).sex;
        int kehu_rank = listData.get(position).kehu_rank;

        List<String> product_arr = listData.get(position).product_arr;

        holder.tv_name.setText(name);

        // Sex code 2 shows the woman icon, while 1 and any other value, including 0, fall back to
        // the man icon, so a recycled row always gets its image reset.
        if (sex == 1) {
            holder.iv_sex.setImageResource(R.drawable.sex_man);
        } else if (sex == 2) {
            holder.iv_sex.setImageResource(R.drawable.sex_woman);
        } else {
            holder.iv_sex.setImageResource(R.drawable.sex_man);
        }

        // Age is shown with a unit suffix, e.g. 35 becomes "35岁".
        holder.tv_age.setText(age + "岁");

        // Ranks 1 to 3 pick badge customer_a, b or c, and each of those branches sets VISIBLE
        // again for recycled rows. Any other rank hides the badge with INVISIBLE, which keeps its
        // space in the layout.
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

        // A new tag adapter and horizontal layout manager are created on every bind, so the nested
        // list always reflects this record's product_arr rather than a recycled row's.
        MineCustomerTagAdapter mineCustomerTagAdapter = new MineCustomerTagAdapter(mContext, product_arr);
        LinearLayoutManager lin = new LinearLayoutManager(mContext);
        lin.setOrientation(OrientationHelper.HORIZONTAL);
        holder.recytags.setLayoutManager(lin);
        holder.recytags.setAdapter(mineCustomerTagAdapter);

        // A null last_call_time is concatenated as the text "null" after the label.
        holder.tv_time.setText("上次联系:" + last_call_time);

        // The listener is checked at tap time, not bind time, so setting it after rows are bound
        // still takes effect; the position passed is the value captured at this bind.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemDelClickListener != null) {
                    mOnItemDelClickListener.onItemDelClick(v, position);
                }
            }
        });


        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        // The bound position is also stored as the row's tag, for code that reads it back from the
        // view.
        holder.itemView.setTag(position);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_state, iv_sex;
        TextView tv_name, tv_age, tv_time, tv_delete;

        RelativeLayout rl_click;

        RecyclerView recytags;

        public MyViewHolder(View itemView) {
            super(itemView);

            iv_state = itemView.findViewById(R.id.iv_state);

            tv_name = itemView.findViewById(R.id.tv_name);
            iv_sex = itemView.findViewById(R.id.iv_sex);
            tv_age = itemView.findViewById(R.id.tv_age);
            recytags = itemView.findViewById(R.id.recytags);
            tv_time = itemView.findViewById(R.id.tv_time);

            tv_delete = itemView.findViewById(R.id.tv_delete);

            rl_click = itemView.findViewById(R.id.rl_click);

        }
    }

}
