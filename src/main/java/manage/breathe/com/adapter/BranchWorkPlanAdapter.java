/*
 * Binds one row per branch arrangement entry, showing the bank name and the number of arranged
 * tasks, and treats a null list as empty. The constructor keeps the caller's list itself, so the
 * caller must notify the adapter after changing it. Row taps go, with the position captured at
 * bind time, to a listener typed as HomeNewsAdapter's listener interface.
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

import manage.breathe.com.bean.BranchBankWorkArrangeBean;
import manage.breathe.com.breatheproject.R;

public class BranchWorkPlanAdapter  extends RecyclerView.Adapter<BranchWorkPlanAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener = null;
    List<BranchBankWorkArrangeBean.BranchBankWorkArrangeInfo> dataList ;

    public BranchWorkPlanAdapter(Context context, List<BranchBankWorkArrangeBean.BranchBankWorkArrangeInfo> dataLists) {
        mContext =context;
        dataList=dataLists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return dataList != null ? dataList.size() : 0 ;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.branch_work_plan_item,parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int position) {

        holder.tv_branch_bank.setText(dataList.get(position).bank_name);
        // Appending "" turns the int into text; passing the int alone to setText would make
        // TextView treat it as a string resource id.
        holder.tv_count.setText(dataList.get(position).work_arrange_count+"");

        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping the row does nothing.
                if(mOnItemClickListener !=null){
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        // Stores the bound position on the row view so it can be read back from the view.
        holder.itemView.setTag(position);

    }

    class MyViewHolder extends RecyclerView.ViewHolder{


        RelativeLayout rlClick;
        TextView tv_branch_bank;
        TextView tv_count;


        public MyViewHolder(View view) {
            super(view);

            rlClick = (RelativeLayout) view.findViewById(R.id.rlClick);
            tv_branch_bank = (TextView) view.findViewById(R.id.tv_branch_bank);
            tv_count = (TextView) view.findViewById(R.id.tv_count);
             
        }
    }

    /**
     * Accepts HomeNewsAdapter's listener type rather than the interface declared below.
     */
    public void setOnItemClickListener(HomeNewsAdapter.OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
