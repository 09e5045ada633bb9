package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import manage.breathe.com.breatheproject.R;

/**
 * 工作痕迹列表（占位行），点击一行由调用方打开详情
 */
public class WorkHenjiChildAdapter extends RecyclerView.Adapter<WorkHenjiChildAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;

    public WorkHenjiChildAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // The caller hands over no data: a fixed number of rows that bind nothing.
        return 10;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.work_henji_child_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
        holder.itemView.setTag(position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_click = itemView.findViewById(R.id.ll_click);
        }
    }
}
