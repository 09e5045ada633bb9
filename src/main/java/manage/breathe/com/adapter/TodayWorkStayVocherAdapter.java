/*
 * Lists TwoManagerCheckWeiHuInfo entries as rows from today_work_stay_vocher_item, each showing
 * user_name and log_time. Taps on rlClick go, with the bind-time position, to a stored listener of
 * type HomeNewsAdapter.OnItemClickListener. setOnItemClickListener takes that HomeNewsAdapter
 * type, not the interface declared at the end of this class.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.TwoManagerCheckBean;
import manage.breathe.com.breatheproject.R;

/**
 * 今日工作-待审核-凭证
 */


public class TodayWorkStayVocherAdapter extends RecyclerView.Adapter<TodayWorkStayVocherAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener = null;
    List<TwoManagerCheckBean.TwoManagerCheckWeiHuInfo> weihuList;

    public TodayWorkStayVocherAdapter(Context context, List<TwoManagerCheckBean.TwoManagerCheckWeiHuInfo> weihuList) {
        this.mContext = context;
        this.weihuList = weihuList;
        this.inflater = LayoutInflater.from(context);

    }
    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the view shows nothing instead of failing.
        return weihuList != null ? weihuList.size() : 0;

    }

        @NonNull
        @Override

        public MyViewHolder onCreateViewHolder (@NonNull ViewGroup parent,final int viewType)
        {
            View view = inflater.inflate(R.layout.today_work_stay_vocher_item, parent, false);
            MyViewHolder vh = new MyViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder (@NonNull final MyViewHolder holder, final int position)
        {
            // Text is overwritten on every bind, so recycled rows show only the current entry.
            holder.tv_name.setText(weihuList.get(position).user_name);
            holder.tv_time.setText(weihuList.get(position).log_time);

            holder.rlClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With no listener set the tap does nothing; the view passed on is the tapped
                    // rlClick area, not the whole row.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            // Stores this bind's position as the row's tag, as the other adapters in this package
            // do.
            holder.itemView.setTag(position);

        }

        public void setOnItemClickListener (HomeNewsAdapter.OnItemClickListener listener)
        {
            this.mOnItemClickListener = listener;
        }

        class MyViewHolder extends RecyclerView.ViewHolder
        {
            TextView tv_name;
            RelativeLayout rlClick;
            TextView tv_time;

            public MyViewHolder(View itemView) {
            super(itemView);
            rlClick = itemView.findViewById(R.id.rlClick);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
