/*
 * Shows customers waiting for review in a RecyclerView, each row with the customer's name and
 * insert time. Row taps go to a registered listener with the tapped position. The list from the
 * constructor is read directly, so the caller's changes show once the adapter is notified.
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

import manage.breathe.com.bean.TwoManagerCheckBean;
import manage.breathe.com.breatheproject.R;

public class WorkCustomerStayHeAdapter extends RecyclerView.Adapter<WorkCustomerStayHeAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    List<TwoManagerCheckBean.TwoManagerCheckKeHuInfo> kehuList;

    public WorkCustomerStayHeAdapter(Context context, List<TwoManagerCheckBean.TwoManagerCheckKeHuInfo> kehuInfoDatas) {
        mContext = context;
        this.kehuList = kehuInfoDatas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return kehuList != null ? kehuList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.today_work_stay_examine_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Both texts are set on every bind, so a recycled row never shows the previous customer.
        holder.tv_name.setText(kehuList.get(position).name);
        holder.tv_time.setText(kehuList.get(position).insert_time);

        // A new listener is set on every bind and holds this bind's position; with no listener
        // registered, a tap does nothing.
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        holder.itemView.setTag(position);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlClick;
        TextView tv_name;
        TextView tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlClick = itemView.findViewById(R.id.rlClick);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Callback shape for a row tap: the tapped view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


}
