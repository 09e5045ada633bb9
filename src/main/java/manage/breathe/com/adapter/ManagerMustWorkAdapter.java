/*
 * Shows must-do work items as rows of the manager_must_work_item layout, each with the work
 * content, a completion percentage, a date range and a state button. onBindViewHolder formats one
 * TwoMustWorkInfo per row and wires the row container to the listener stored by
 * setOnItemClickListener. That listener is checked for null on each tap, so leaving it unset makes
 * rows inert.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.TwoMustWorkBean;
import manage.breathe.com.breatheproject.R;

public class ManagerMustWorkAdapter extends RecyclerView.Adapter<ManagerMustWorkAdapter.MyViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * This field is typed as HomeNewsAdapter's listener interface, so setOnItemClickListener
     * accepts that type, not the interface nested in this class.
     */
    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener = null;
    List<TwoMustWorkBean.TwoMustWorkInfo> dataList;

    public ManagerMustWorkAdapter(Context context, List<TwoMustWorkBean.TwoMustWorkInfo> dataList){
        this.mContext = context;
        this.dataList = dataList;
        inflater= LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(HomeNewsAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.manager_must_work_item, parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        int is_run = dataList.get(position).is_run;
        String start_date = dataList.get(position).start_date;
        String end_date = dataList.get(position).end_date;
        int finish_lv = dataList.get(position).finish_lv;
        String work_content = dataList.get(position).work_content;
        holder.tv_name.setText(work_content);
        // finish_lv is printed as is with a percent sign, for example 75 becomes "75%", and no
        // range limit is applied.
        holder.tv_persent.setText(finish_lv+"%");
        // The two dates are joined with "~", so start "A" and end "B" show as "A~B". A null date
        // prints as the text "null" through string concatenation.
        holder.tv_time.setText(start_date+"~"+end_date);
        // is_run 1 selects the running label on btn_login_back. Any other value selects the
        // expired label on btn_gray_ban_back. Both branches set text and background, so a recycled
        // row never shows the old state.
        if(is_run == 1){
            holder.iv_state.setText("进行中");
            holder.iv_state.setBackgroundResource(R.drawable.btn_login_back);
        }else{
            holder.iv_state.setText("已失效");
            holder.iv_state.setBackgroundResource(R.drawable.btn_gray_ban_back);
        }
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener !=null){
                    mOnItemClickListener.onItemClick(view,position);
                }
            }
        });
        holder.itemView.setTag(position);
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
       TextView tv_name,tv_persent,tv_time;
        LinearLayout ll_click;
        /**
         * The state is shown on a Button, found under the id tv_state.
         */
        Button iv_state;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_state = (Button) itemView.findViewById(R.id.tv_state);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_persent = (TextView) itemView.findViewById(R.id.tv_persent);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            ll_click = (LinearLayout) itemView.findViewById(R.id.ll_click);

        }
    }
}
