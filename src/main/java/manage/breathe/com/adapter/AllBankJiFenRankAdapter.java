/*
 * RecyclerView adapter for a points leaderboard across banks. Each row shows bank name, person
 * name and point total, and the row's rank is drawn either as a medal image or as a number. Taps
 * on a row go to the listener that was set, together with the bound position. The list is kept by
 * reference and read on each bind.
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

import manage.breathe.com.bean.AllBankJifenBean;
import manage.breathe.com.breatheproject.R;

public class AllBankJiFenRankAdapter extends RecyclerView.Adapter<AllBankJiFenRankAdapter.MyViewHolder> {
    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener = null;
    List<AllBankJifenBean.AllBankJifenInfo> dataList;
    private LayoutInflater inflater;
    private Context mContext;

    public AllBankJiFenRankAdapter(Context context, List<AllBankJifenBean.AllBankJifenInfo> allbankjifenInfoList) {
        mContext = context;
        dataList = allbankjifenInfoList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are shown.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.all_bank_fen_rank_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        String bank_name = dataList.get(position).bank_name;
        String name = dataList.get(position).name;
        // The point total is a String and is displayed as it is, with no formatting.
        String jifen_sum = dataList.get(position).jifen_sum;

        holder.tv_branch_bank.setText(bank_name);
        holder.tv_name.setText(name);
        holder.tv_count.setText(jifen_sum);


        // Rows 0 to 2 show the first, second and third medal images and hide the rank text. Every
        // other row hides the image and shows its position plus one, for example 4 at position 3.
        // Each branch sets both views' visibility because recycled holders may still carry the
        // other state.
        if (position == 0) {
            holder.tv_pos_count.setVisibility(View.GONE);
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.jifen_rank_one);
        } else if (position == 1) {
            holder.tv_pos_count.setVisibility(View.GONE);
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.jifen_rank_two);
        } else if (position == 2) {
            holder.tv_pos_count.setVisibility(View.GONE);
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.jifen_rank_three);
        } else {
            holder.iv_state.setVisibility(View.GONE);
            holder.tv_pos_count.setVisibility(View.VISIBLE);
            holder.tv_pos_count.setText((position + 1) + "");
        }


        // The click is bound to the inner ll_click layout, not the whole item view, and reports
        // the position captured at bind time. It does nothing until a listener is set.
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
        // The row's position is stored in the item view's tag.
        holder.itemView.setTag(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_branch_bank, tv_count, tv_pos_count;
        LinearLayout ll_click;
        ImageView iv_state;

        public MyViewHolder(View itemView) {
            super(itemView);

            ll_click = itemView.findViewById(R.id.ll_click);
            iv_state = itemView.findViewById(R.id.iv_state);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_branch_bank = itemView.findViewById(R.id.tv_branch_bank);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_pos_count = itemView.findViewById(R.id.tv_pos_count);
        }
    }

    public void setOnItemClickListener(HomeNewsAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
