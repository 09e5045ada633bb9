/*
 * Binds a list of call records to rows of the manager_today_finish_call_item layout, each showing
 * a status icon and the customer name. onBindViewHolder sets up two taps per row. Tapping the row
 * area opens MineCustomerDetailActivity for that record's kh_id. Tapping the delete text passes
 * the row position to the delete listener stored by setOnDelListener. That listener is read when
 * the tap happens, not when the row is bound, so it can be set before or after the list is shown.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.ToDayCallManagerBean;
import manage.breathe.com.breatheproject.MineCustomerDetailActivity;
import manage.breathe.com.breatheproject.R;

public class ManagerCallReviewLookFinishAdapter extends RecyclerView.Adapter<ManagerCallReviewLookFinishAdapter.MyViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemCallListener mOnItemCallListener = null;
    private OnItemShowPopListener mOnShowPopListener = null;
    private OnItemDelListener mOnDelListener = null;
    /**
     * The constructor keeps the caller's list reference, and getItemCount reads its size on every
     * call, so later changes to that list show only after the adapter is notified.
     */
    List<ToDayCallManagerBean.ToDayCallManagerListInfo> listData;

    public ManagerCallReviewLookFinishAdapter(Context context, List<ToDayCallManagerBean.ToDayCallManagerListInfo> listData){
        this.mContext = context;
        this.listData = listData;
        inflater= LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemCallListener {
        void onItemCallClick(int position, String phone,String name);
    }

    public void setOnItemCallListener(OnItemCallListener listener) {
        this.mOnItemCallListener = listener;
    }

    public interface OnItemShowPopListener {
        void onItemShowPopClick(ImageView imageView, int position);
    }

    public void setOnShowPopListener(OnItemShowPopListener listener) {
        this.mOnShowPopListener = listener;
    }

    public interface OnItemDelListener {
        void onItemDelClick(View view, int position);
    }

    public void setOnDelListener(OnItemDelListener listener) {
        this.mOnDelListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to index into a null
        // list.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.manager_today_finish_call_item, parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Status 1 maps to work_finish_dui, 2 to call_stay_he, and any other value (0, negative,
        // unknown) to work_finish_no. Every branch sets an image, so a recycled holder never keeps
        // the previous row's icon.
        int kehu_status = listData.get(position).kehu_status;
        if (kehu_status == 1){
            holder.iv_imh_status.setImageResource(R.drawable.work_finish_dui);
        }else if (kehu_status == 2){
            holder.iv_imh_status.setImageResource(R.drawable.call_stay_he);
        }else{
            holder.iv_imh_status.setImageResource(R.drawable.work_finish_no);
        }
        final String kehu_name = listData.get(position).kehu_name;
        holder. tv_user_name.setText(kehu_name);
        final String phone = listData.get(position).phone;
        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // kh_id is looked up when the tap happens, using the position captured when the
                // row was bound.
                String kh_id = listData.get(position).kh_id;
                Intent intent = new Intent(mContext, MineCustomerDetailActivity.class);
                intent.putExtra("kh_id",kh_id);
                // This extra is the only thing that sets this row tap apart from the one in
                // ManagerToDayAdapter, which opens the same activity with kh_id alone.
                intent.putExtra("isLook","isLook");
                mContext.startActivity(intent);
            }
        });

        holder.tv_delelte.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                    // With no delete listener registered, tapping delete does nothing.
                    if (mOnDelListener !=null){
                        mOnDelListener.onItemDelClick(v,position);
                    }
                }
            });

        // Storing the bound position as the view's tag lets code that holds only the item view
        // recover which row it belongs to.
        holder.itemView.setTag(position);
    }


    /**
     * The holder finds its four child views once, when it is created, so rebinding a recycled row
     * does not repeat the lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_delelte,tv_user_name;
        ImageView iv_imh_status;
        RelativeLayout rl_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_delelte = (TextView)itemView.findViewById(R.id.tv_delelte);
            iv_imh_status = (ImageView)itemView.findViewById(R.id.iv_imh_status);
            tv_user_name = (TextView)itemView.findViewById(R.id.tv_user_name);
            rl_click = (RelativeLayout) itemView.findViewById(R.id.rl_click);

        }
    }
}
