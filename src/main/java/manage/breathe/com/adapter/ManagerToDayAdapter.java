/*
 * Binds today's call list to rows of the manager_today_call_item layout, each showing a status
 * icon and the customer name, with four tap targets. The row area opens MineCustomerDetailActivity
 * with the record's kh_id. The call icon passes the position, phone and name to
 * OnItemCallListener. The delete text passes its view and position to OnItemDelListener. The point
 * icon passes that icon's ImageView and the position to OnItemShowPopListener. Each callback is
 * optional and is looked up at tap time, so listeners can be registered after the list is shown.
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

public class ManagerToDayAdapter extends RecyclerView.Adapter<ManagerToDayAdapter.MyViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemCallListener mOnItemCallListener = null;
    private OnItemShowPopListener mOnShowPopListener = null;
    private OnItemDelListener mOnDelListener = null;
    /**
     * The constructor keeps the caller's list reference, and getItemCount reads its size on every
     * call.
     */
    List<ToDayCallManagerBean.ToDayCallManagerListInfo> listData;

    public ManagerToDayAdapter(Context context, List<ToDayCallManagerBean.ToDayCallManagerListInfo> listData){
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
        // A null list gives zero rows.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.manager_today_call_item, parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Status 1 shows work_finish_dui, 2 shows call_stay_he, and any other value shows
        // work_finish_no. Every branch sets an image, so recycled rows are reset.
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
        // The name and phone are copied into final locals at bind time. The call callback
        // therefore receives the values the record had when the row was bound, even if the record
        // changes later.
        final String phone = listData.get(position).phone;
        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // kh_id is read at tap time using the bind-time position. Unlike the finished-call
                // adapter, no "isLook" extra is added.
                String kh_id = listData.get(position).kh_id;
                Intent intent = new Intent(mContext, MineCustomerDetailActivity.class);
                intent.putExtra("kh_id",kh_id);
                mContext.startActivity(intent);
            }
        });

            holder.iv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no call listener registered, tapping the call icon does nothing.
                    if (mOnItemCallListener != null)
                        mOnItemCallListener.onItemCallClick(position,phone,kehu_name);
                }
            });

            holder.tv_delelte.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDelListener !=null){
                        mOnDelListener.onItemDelClick(v,position);
                    }
                }
            });

        holder.iv_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShowPopListener !=null){
                    // The icon itself is passed, not the row, so the receiver gets that exact view
                    // along with the position.
                    mOnShowPopListener.onItemShowPopClick(holder.iv_point,position);
                }
            }
        });

        // The tag holds the bound position, so code holding only the item view can find its row.
        holder.itemView.setTag(position);
    }


    /**
     * The holder finds its six child views once, at creation, so rebinding a recycled row reuses
     * them without repeating the lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_delelte,tv_user_name;
        ImageView iv_imh_status,iv_call,iv_point;
        RelativeLayout rl_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_delelte = (TextView)itemView.findViewById(R.id.tv_delelte);
            iv_imh_status = (ImageView)itemView.findViewById(R.id.iv_imh_status);
            tv_user_name = (TextView)itemView.findViewById(R.id.tv_user_name);
            iv_call = (ImageView)itemView.findViewById(R.id.iv_call);
            iv_point = (ImageView) itemView.findViewById(R.id.iv_point);
            rl_click = (RelativeLayout) itemView.findViewById(R.id.rl_click);

        }
    }
}
