/*
 * Shows one cal_hen_ji_item row per string in mDatas and reports taps on each row's rlClick view
 * through an optional OnItemClickListener. The strings themselves are never read in
 * onBindViewHolder. Only the list size matters, so every row is the same layout at a different
 * position.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.breatheproject.R;

public class CallHenJiAdapter extends RecyclerView.Adapter<CallHenJiAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * May be null; getItemCount then returns 0.
     */
    private List<String> mDatas;

    public CallHenJiAdapter(Context context, List<String> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int POSITION);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cal_hen_ji_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // The only per-row work is the tap handler, which passes the position captured at bind
        // time. If no listener is set when the tap happens, the tap is dropped.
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

        public MyViewHolder(View itemView) {
            super(itemView);
            rlClick = itemView.findViewById(R.id.rlClick);
        }
    }

}
