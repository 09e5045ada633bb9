/*
 * Builds a day-by-day timeline where each row shows a date, a customer block and an other-work
 * block, and each block lists its strings through a nested RecyclerView backed by
 * WorkHenjiChildDetailTextAdapter. Binding first picks each block's visibility from whether its
 * list is null or empty and hides the connector line above the first row and below the last. It
 * then posts a task that runs 200 ms later and resizes the lower connector through
 * setViewLayoutParams, using the heights the nested lists were measured at by then.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.UserWorkArrangeDetailBean;
import manage.breathe.com.breatheproject.R;

public class WorkHenjiChildDetailAdapter extends RecyclerView.Adapter<WorkHenjiChildDetailAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    List<UserWorkArrangeDetailBean.UserWorkArrangeDetailListInfo> userList;
    private OnItemClickListener mOnItemClickListener = null;
    public WorkHenjiChildDetailAdapter(Context context, List<UserWorkArrangeDetailBean.UserWorkArrangeDetailListInfo> userList) {
        this.mContext = context;
        this.userList = userList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return userList != null ? userList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.work_hen_ji_child_detail_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String this_date=userList.get(position).this_date;
        holder.tv_time.setText(this_date);
        List<String> work_arrange_lsit=userList.get(position).work_arrange_lsit;
        List<String>kehu_arrange_lsit=userList.get(position).kehu_arrange_lsit;
        // The first row has no line above it and the last row none below, so a list with a single
        // row hides both.
        if(position==0){
            holder.view_height_top.setVisibility(View.GONE);
        }else{
            holder.view_height_top.setVisibility(View.VISIBLE);
        }
        if(position==userList.size()-1){
            holder.view_height.setVisibility(View.GONE);
        }else{
            holder.view_height.setVisibility(View.VISIBLE);
        }
        // When kehu_arrange_lsit is null, ll_customer is hidden.
        if(kehu_arrange_lsit!=null){
            // An empty list hides the block as well; with 3 entries the block is shown and the
            // count 3 is placed between two pieces of fixed label text.
            if(kehu_arrange_lsit.size()>0){
               holder.ll_customer.setVisibility(View.VISIBLE);
               holder.tv_text_customer.setText("电话拜访"+kehu_arrange_lsit.size()+"人");
            }else{
                holder.ll_customer.setVisibility(View.GONE);
            }
        }else{
            holder.ll_customer.setVisibility(View.GONE);
        }
        // The customer adapter is attached even when its block is hidden; a null list still works
        // because the text adapter copies entries only from a non-null list and otherwise has zero
        // rows.
        WorkHenjiChildDetailTextAdapter adapterText = new WorkHenjiChildDetailTextAdapter(mContext,kehu_arrange_lsit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        holder.itemChild.setLayoutManager(layoutManager);
        holder.itemChild.setAdapter(adapterText);
        // With nested scrolling off, the inner list does not take scroll gestures of its own and
        // moves with the outer timeline.
        holder.itemChild.setNestedScrollingEnabled(false);

        // The other-work list gets a new adapter only when it has entries; otherwise its header
        // and list are just hidden and keep whatever adapter a previous binding of this holder
        // set.
        if(work_arrange_lsit!=null){
            if(work_arrange_lsit.size()>0){
                holder.ll_othetr_work.setVisibility(View.VISIBLE);
               holder.other_itemChild.setVisibility(View.VISIBLE);
                WorkHenjiChildDetailTextAdapter otherAdapterText = new WorkHenjiChildDetailTextAdapter(mContext,work_arrange_lsit);
                LinearLayoutManager otherLayoutManager = new LinearLayoutManager(mContext);
                holder.other_itemChild.setLayoutManager(otherLayoutManager);
                holder.other_itemChild.setAdapter(otherAdapterText);
                holder.other_itemChild.setNestedScrollingEnabled(false);
            }else{
                holder.ll_othetr_work.setVisibility(View.GONE);
                holder.other_itemChild.setVisibility(View.GONE);
            }
        }else{
            holder.ll_othetr_work.setVisibility(View.GONE);
            holder.other_itemChild.setVisibility(View.GONE);
        }
        // Handler() binds to the calling thread's Looper, which is the main thread here because
        // RecyclerView binds there, so the task below runs on the UI thread.
        final Handler handler = new Handler();

        // resize the timeline line once the child lists have been measured
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // When the other-work list is visible the height is customer list + other list +
                // other header + 110, whether or not the customer block shows; customer block
                // alone gives customer list + 110; neither gives customer list + 20. Example: 300
                // + 200 + 60 + 110 = 670 pixels. Each bind posts its own task with no cancelling,
                // so a task from an earlier binding of a recycled holder still runs against the
                // holder's current views.
                if(holder.ll_customer.getVisibility()==View.VISIBLE){
                  if(holder.other_itemChild.getVisibility()==View.VISIBLE){
                      setViewLayoutParams(holder.view_height,holder.itemChild.getMeasuredHeight()+holder.other_itemChild.getMeasuredHeight()+holder.ll_othetr_work.getMeasuredHeight()+110);
                  }else{
                      setViewLayoutParams(holder.view_height,holder.itemChild.getMeasuredHeight()+110);
                  }
                }else{
                    if(holder.other_itemChild.getVisibility()==View.VISIBLE){
                        setViewLayoutParams(holder.view_height,holder.itemChild.getMeasuredHeight()+holder.other_itemChild.getMeasuredHeight()+holder.ll_othetr_work.getMeasuredHeight()+110);
                    }else{
                        setViewLayoutParams(holder.view_height,holder.itemChild.getMeasuredHeight()+20);
                    }
                }
            }

        }, 200);

        holder.itemView.setTag(position);
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Writes the height, in pixels, only when it differs, so an unchanged value causes no new
     * layout request; the view must already carry layout params, which views inside an inflated
     * item layout do.
     */
    public static void setViewLayoutParams(View view, int nHeight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height != nHeight) {
            layoutParams.height = nHeight;
            view.setLayoutParams(layoutParams);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time,tv_text_customer,tv_other_text;
        LinearLayout ll_customer,ll_othetr_work;
        /**
         * view_height_top is hidden on the first row and view_height on the last; only view_height
         * is resized by the delayed task.
         */
        View view_height,view_height_top;
        RecyclerView itemChild,other_itemChild;

        public MyViewHolder(View itemView) {
            super(itemView);
            view_height=itemView.findViewById(R.id.view_height);
            tv_time=itemView.findViewById(R.id.tv_time);
            itemChild=itemView.findViewById(R.id.itemChild);
            view_height_top=itemView.findViewById(R.id.view_height_top);
            ll_customer=itemView.findViewById(R.id.ll_customer);
            tv_text_customer=itemView.findViewById(R.id.tv_text_customer);
            tv_other_text=itemView.findViewById(R.id.tv_other_text);
            other_itemChild=itemView.findViewById(R.id.other_itemChild);
            ll_othetr_work=itemView.findViewById(R.id.ll_othetr_work);

        }
    }
}
