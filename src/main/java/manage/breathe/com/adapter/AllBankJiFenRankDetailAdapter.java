/*
 * RecyclerView adapter listing one person's point breakdown: each row shows a points type name and
 * its total. A tap on a row's clickable layout reports the bound position to the listener that was
 * set. The list is kept by reference and read on each bind.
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

import manage.breathe.com.bean.UserjifendetailBean;
import manage.breathe.com.breatheproject.R;

public class AllBankJiFenRankDetailAdapter extends RecyclerView.Adapter<AllBankJiFenRankDetailAdapter.MyViewHolder> {
    private OnItemClickListener mOnItemClickListener = null;
    List<UserjifendetailBean.UserjifendetailListInfo> listData;
    private LayoutInflater inflater;
    private Context mContext;

    public AllBankJiFenRankDetailAdapter(Context context, List<UserjifendetailBean.UserjifendetailListInfo> userjifendetailListInfoList) {
        mContext = context;
        listData = userjifendetailListInfoList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are shown.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.all_bank_jifen_detail_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tv_text.setText(listData.get(position).jifen_type_name);
        // The total is a String and is shown exactly as received.
        holder.tv_count.setText(listData.get(position).jifen_sum);


        // The listener is checked on each tap, so one set after binding still receives clicks; the
        // position passed is the one captured at bind time.
        holder.rl_click.setOnClickListener(new View.OnClickListener() {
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

        TextView tv_text, tv_count;
        RelativeLayout rl_click;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_text = itemView.findViewById(R.id.tv_text);
            tv_count = itemView.findViewById(R.id.tv_count);
            rl_click = itemView.findViewById(R.id.rl_click);


        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
