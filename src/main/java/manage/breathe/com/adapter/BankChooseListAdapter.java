/*
 * Lists banks with a checkbox on each row, from ZhangHaoManagerBean bank entries. The isCheck flag
 * on each entry is the selection state. Binding copies it into the checkbox, and a tap flips it on
 * the entry itself and then reports the checkbox and position to the listener. Because the entries
 * are changed in place, the caller's list holds the current selection.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.ZhangHaoManagerBean;
import manage.breathe.com.breatheproject.R;

public class BankChooseListAdapter extends RecyclerView.Adapter<BankChooseListAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    List<ZhangHaoManagerBean.ZhangHaoManagerBankInfo> userDatas;


    public BankChooseListAdapter(Context mContext, List<ZhangHaoManagerBean.ZhangHaoManagerBankInfo> userDatas) {
        this.mContext = mContext;
        this.userDatas = userDatas;
        this.inflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getItemCount() {
        return userDatas != null ? userDatas.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the user_choose_list_item layout, so the bank name goes into that layout's
        // tv_name view.
        View view = inflater.inflate(R.layout.user_choose_list_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        boolean isCheck = userDatas.get(position).isCheck;

        String bank_name = userDatas.get(position).bank_name;
        holder.tv_name.setText(bank_name);
        // The listener below is a click listener, not a checked-change listener, so this
        // setChecked call, which restores state on recycled rows, does not trigger the toggle.
        holder.cb_check.setChecked(isCheck);
        holder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox has already changed its own checked state when onClick runs, and
                // flipping isCheck keeps the entry in step with it. Example: the entry is false,
                // the user taps, the box shows checked, and isCheck becomes true.
                if (userDatas.get(position).isCheck==true)
                {
                    userDatas.get(position).isCheck=false;
                }else {
                    userDatas.get(position).isCheck=true;

                }

                if (mOnItemClickListener != null) {
                    // The CheckBox is passed instead of a plain View, so the listener can read
                    // isChecked without casting.
                    mOnItemClickListener.onItemClick(holder.cb_check, position);
                }

            }
        });

        holder.itemView.setTag(position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener = null;


    public interface OnItemClickListener {
        void onItemClick(CheckBox view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_check;
        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            cb_check = itemView.findViewById(R.id.cb_check);
            tv_name = itemView.findViewById(R.id.tv_name);

        }
    }

}
