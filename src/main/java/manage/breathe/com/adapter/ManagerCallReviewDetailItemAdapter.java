/*
 * Renders the customers of one call-review group, one manager_call_review_detail_child_item per
 * entry. Each row shows a status icon, the customer name, a call button and a menu button. The
 * adapter holds only the list handed in by its parent row and reads it at bind time. A tap on the
 * call button reports the row position with the customer's phone and name. A tap on the menu
 * button reports the button view itself and the position, so the receiver gets the exact view that
 * was tapped.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.CallManagerReviewDetailBean;
import manage.breathe.com.breatheproject.R;

public class ManagerCallReviewDetailItemAdapter extends RecyclerView.Adapter<ManagerCallReviewDetailItemAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * A null list gives zero rows. Otherwise each index read at bind must still exist in the list.
     */
    List<CallManagerReviewDetailBean.CallManagerReviewDetailListInfo> list;

    public ManagerCallReviewDetailItemAdapter(Context mContext, List<CallManagerReviewDetailBean.CallManagerReviewDetailListInfo> list) {
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.manager_call_review_detail_child_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // A status of 0 picks the work_finish_no image, and any other value, such as 1 or 2, picks
        // work_finish_dui.
        if (list.get(position).status == 0) {//未完成
            holder.iv_imh_status.setImageResource(R.drawable.work_finish_no);
        }else {
            holder.iv_imh_status.setImageResource(R.drawable.work_finish_dui);
        }

        // name and mobile are captured as final values at bind, so the call callback reports this
        // row's values even if the list entries change afterwards.
        final String name = list.get(position).kehu_name;
        holder.tv_user_name.setText(name);

        final String mobile = list.get(position).phone;
        // Each bind replaces the button's listener, so a recycled row reports its current
        // position, phone and name.
        holder.iv_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemCallListener != null) {
                    mOnItemCallListener.onItemCallClick(position,mobile,name);
                }
            }
        });

        holder.iv_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShowPopListener != null) {
                    // holder.iv_point is passed rather than v; both are the same view, because the
                    // listener is set on iv_point.
                    mOnShowPopListener.onItemShowPopClick(holder.iv_point,position);
                }
            }
        });

        holder.itemView.setTag(position);
    }

    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Each listener is checked for null at tap time, so taps made before its setter is called are
     * ignored.
     */
    private OnItemCallListener mOnItemCallListener = null;
    private OnItemShowPopListener mOnShowPopListener = null;//显示弹框

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setmOnItemCallListener(OnItemCallListener listener) {
        this.mOnItemCallListener = listener;
    }

    public void setOnShowPopListener(OnItemShowPopListener listener) {
        this.mOnShowPopListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemCallListener {
        void onItemCallClick(int position , String mobile ,String name);
    }

    public interface OnItemShowPopListener {
        void onItemShowPopClick(ImageView imageView,int pos);//点击显示界面
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_imh_status;
        TextView tv_user_name;
        ImageView iv_call_phone , iv_point;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_imh_status = itemView.findViewById(R.id.iv_imh_status);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            iv_call_phone = itemView.findViewById(R.id.iv_call_phone);
            iv_point = itemView.findViewById(R.id.iv_point);
        }
    }
}
