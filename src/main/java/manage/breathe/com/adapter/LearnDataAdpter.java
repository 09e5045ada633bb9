/*
 * Shows a list of learning entries in a RecyclerView, one learn_data_item row per entry, with its
 * icon, title, date and study progress drawn both as a circular bar and as a percent label. The
 * caller owns the list passed to the constructor. The adapter keeps that reference and reads it
 * again at every bind, so the caller must notify the adapter after changing the list. Taps on a
 * row's rlClick area go, with the bound position, to the single listener set through
 * setOnItemClickListener.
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

import manage.breathe.com.bean.ManageLearnDataBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.utils.GlideUtil;
import manage.breathe.com.widgt.CircleProgressBar;
import manage.breathe.com.widgt.RoundImageView;

public class LearnDataAdpter extends RecyclerView.Adapter<LearnDataAdpter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Held by reference, not copied. A null list shows zero rows through getItemCount, while a
     * non-null list must still hold every index below getItemCount when bind reads it.
     */
    List<ManageLearnDataBean.ManageLearnDataInfo> dataList;

    public LearnDataAdpter(Context mContext, List<ManageLearnDataBean.ManageLearnDataInfo> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public LearnDataAdpter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.learn_data_item,parent,false);
        return new LearnDataAdpter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LearnDataAdpter.MyViewHolder holder, final int position) {
        // Image loading goes through GlideUtil, using the context given to the constructor and the
        // row's icon value.
        GlideUtil.getInstance().setImageCrop(mContext,dataList.get(position).icon,holder.ivImg);
        holder.tv_title.setText(dataList.get(position).title);
        holder.circleProgressBar.setProgress(dataList.get(position).study_lv);
        holder.tv_time.setText(dataList.get(position).addtime);
        // The same study_lv value feeds both the bar and the label, so a value of 75 sets the bar
        // to 75 and the text reads 75%.
        holder.tv_persent.setText(dataList.get(position).study_lv + "%");
        // A new listener is set on every bind and replaces the one left from the view's previous
        // row, so a recycled holder never reports an old position. The position passed on is the
        // index this bind received.
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });
        holder.itemView.setTag(position);
    }

    /**
     * Stays null until setOnItemClickListener is called, and the null check in the click handler
     * ignores taps made before then.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlClick;
        RoundImageView ivImg;
        TextView tv_title,tv_persent,tv_time;
        CircleProgressBar circleProgressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            circleProgressBar = itemView.findViewById(R.id.progress_bar);
            rlClick = itemView.findViewById(R.id.rlClick);
            ivImg = itemView.findViewById(R.id.ivImg);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_persent = itemView.findViewById(R.id.tv_persent);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
