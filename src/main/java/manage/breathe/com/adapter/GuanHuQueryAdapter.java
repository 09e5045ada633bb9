/*
 * Shows one card per bank record, with the bank name and three labelled counts: total customers,
 * assigned and contacted. The list given to the constructor is kept by reference, and a null list
 * gives zero rows. Taps on a card's ll_click area go to the last listener passed to
 * setOnItemClickListener, along with the position the card was bound at.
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

import manage.breathe.com.bean.AllBankQueryBean;
import manage.breathe.com.breatheproject.R;

public class GuanHuQueryAdapter extends RecyclerView.Adapter<GuanHuQueryAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    List<AllBankQueryBean.AllBankQueryBankInfo> bankList;

    public GuanHuQueryAdapter(Context context,List<AllBankQueryBean.AllBankQueryBankInfo> bankList){
        this.mContext=context;
        this.bankList=bankList;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Null-safe count; RecyclerView binds only positions below this value, so onBindViewHolder
        // never indexes a null list.
        return bankList!=null?bankList.size():0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout root's params apply.
        View view=inflater.inflate(R.layout.guan_hu_query_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_branch_bank.setText(bankList.get(position).bank_name);
        // Each fixed label is joined to its count, so a kehu_count of 12 shows as "客户总数 12".
        holder.tv_total.setText("客户总数 "+bankList.get(position).kehu_count);
        holder.tv_fenhu_count.setText("已分户 "+bankList.get(position).kehu_fp_count);
        holder.tv_lianxi_count.setText("已联系 "+bankList.get(position).kehu_call_count);

        // A new listener is set on every bind, so a recycled card reports the position it now
        // shows. The listener field is read at click time, so one registered after binding still
        // receives taps.
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });
        holder.itemView.setTag(position);
    }

    /**
     * Typed as HomeNewsAdapter.OnItemClickListener, so setOnItemClickListener accepts only that
     * interface; while it is null, taps do nothing.
     */
    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener=null;
    public void setOnItemClickListener(HomeNewsAdapter.OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_branch_bank,tv_total,tv_fenhu_count,tv_lianxi_count;
        LinearLayout ll_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_click=(LinearLayout) itemView.findViewById(R.id.ll_click);
            tv_branch_bank=(TextView) itemView.findViewById(R.id.tv_branch_bank);
            tv_total=(TextView) itemView.findViewById(R.id.tv_total);
            tv_fenhu_count=(TextView) itemView.findViewById(R.id.tv_fenhu_count);
            tv_lianxi_count=(TextView) itemView.findViewById(R.id.tv_lianxi_count);
        }
    }
}
