/*
 * Lists branch banks, with each row showing the bank name and its user count, and passes a tap on
 * a row to a listener set from outside. The constructor keeps a reference to the bank list, and
 * every count and bind reads from it.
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

import manage.breathe.com.bean.ZhangHaoManagerBean;
import manage.breathe.com.breatheproject.R;

/*
* 管理权限-账号管理适配器
* */
public class ZhangHaoManagerAdapter extends RecyclerView.Adapter<ZhangHaoManagerAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    List<ZhangHaoManagerBean.ZhangHaoManagerBankInfo> bankLists;
    private OnItemClickListener mOnItemClickListener = null;

    public ZhangHaoManagerAdapter(Context context, List<ZhangHaoManagerBean.ZhangHaoManagerBankInfo> bankLists) {
        mContext = context;
        this.bankLists = bankLists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return bankLists != null ? bankLists.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params but leaves
        // attaching the row to the RecyclerView.
        View view = inflater.inflate(R.layout.zhang_hao_manager_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_branch_bank.setText(bankLists.get(position).bank_name);
        // The user count goes straight to setText with no conversion here.
        holder.tv_count.setText(bankLists.get(position).user_count);

        // The listener is looked up when the tap happens, so setting it after rows are bound still
        // takes effect. The position sent is the one this row was bound with.
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        // Storing the position as the view tag lets code that holds only the item view find its
        // row.
        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_branch_bank, tv_count;
        RelativeLayout rlClick;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlClick = (RelativeLayout) itemView.findViewById(R.id.rlClick);
            tv_branch_bank = (TextView) itemView.findViewById(R.id.tv_branch_bank);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
