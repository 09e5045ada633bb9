/*
 * Lists TwoManagerCheckKeHuInfo entries as rows from today_work_stay_examine_item, showing each
 * entry's name and insert_time. Taps on the rlClick area are passed, with the row position, to a
 * single OnItemClickListener set through setOnItemClickListener. A tap does nothing before a
 * listener is set. The list is kept by reference, and a null list yields no rows.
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
 * 今日工作待审核点击维护人员
 */

public class TodayWorkStayExamineAdapter extends RecyclerView.Adapter<TodayWorkStayExamineAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Held by reference, so edits the caller makes show up only after the adapter is notified and
     * rows rebind.
     */
    List<TwoManagerCheckBean.TwoManagerCheckKeHuInfo> kehuList;



    public TodayWorkStayExamineAdapter(Context context, List<TwoManagerCheckBean.TwoManagerCheckKeHuInfo> kehuList) {
        this.mContext = context;
        this.kehuList = kehuList;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return kehuList != null ? kehuList.size() : 0;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.today_work_stay_examine_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Both texts are set on every bind, so a recycled row never shows the previous entry's
        // name or time.
        holder.tv_name.setText(kehuList.get(position).name);
        holder.tv_time.setText(kehuList.get(position).insert_time);


        // A new listener replaces the old one on each bind and captures this bind's position.
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                     }
            }
        });
        // Tags the row view with its bind-time position as an Integer.
        holder.itemView.setTag(position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_time;
        RelativeLayout rlClick;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlClick = itemView.findViewById(R.id.rlClick);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
