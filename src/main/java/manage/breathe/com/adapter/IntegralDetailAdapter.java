/*
 * Lists point records as rows showing a type name, a date and a point value, inflated from
 * integral_detail_item. The constructor keeps the caller's list by reference, and a null list
 * gives no rows. Taps on a row's ll_click area go to the registered OnItemClickListener with the
 * position captured when the row was bound.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.UserJifenNoneDetailBean;
import manage.breathe.com.breatheproject.R;

public class IntegralDetailAdapter extends RecyclerView.Adapter<IntegralDetailAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    List<UserJifenNoneDetailBean.UserJifenNoneDetailInfo>contentLists;
    String bank_name;

    public IntegralDetailAdapter(Context context, List<UserJifenNoneDetailBean.UserJifenNoneDetailInfo> contentLists){
        this.mContext=context;
        this.contentLists=contentLists;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Null-safe count; RecyclerView binds only positions below it, so onBindViewHolder never
        // reads a null list.
        return contentLists!=null?contentLists.size():0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; the parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.integral_detail_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_text.setText(contentLists.get(position).jifen_type_name);
        holder.tv_time.setText(contentLists.get(position).adddate);
        holder.tv_count.setText(contentLists.get(position).jifen);

        // The listener is replaced on every bind so a recycled row reports its current position.
        // The field is read at tap time, so a null listener ignores the tap.
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });

        // The item view's tag keeps the last bound position for code that has only the view.
        holder.itemView.setTag(position);
    }

    private OnItemClickListener mOnItemClickListener=null;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text,tv_time,tv_count;
        LinearLayout ll_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text=(TextView) itemView.findViewById(R.id.tv_text);
            tv_time=(TextView) itemView.findViewById(R.id.tv_time);
            tv_count=(TextView) itemView.findViewById(R.id.tv_count);
            ll_click=(LinearLayout) itemView.findViewById(R.id.ll_click);
        }
    }
}
