/*
 * Lists maintenance records from TwoManagerCheckBean, one row per entry showing the user name and
 * log time. A tap on a row's clickable layout is passed, with the row's position, to the listener
 * registered through setOnItemClickListener. The list is kept by reference and read on every bind,
 * so a caller that changes it has to notify the adapter for the rows to update.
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

public class WorkRecordHeAdapter extends RecyclerView.Adapter<WorkRecordHeAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    List<TwoManagerCheckBean.TwoManagerCheckWeiHuInfo> weihuList;
    /**
     * Null until setOnItemClickListener is called; taps before then are ignored by the null check
     * in the click handler.
     */
    private OnItemClickListener mOnItemClickListener = null;
    public WorkRecordHeAdapter(Context context,List<TwoManagerCheckBean.TwoManagerCheckWeiHuInfo> weihuList) {
        this.mContext = context;
        this.weihuList = weihuList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from it.
        return weihuList != null ? weihuList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.work_record_he_list_item, parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_name.setText(weihuList.get(position).user_name);
        holder.tv_time.setText(weihuList.get(position).log_time);
        // A new click listener replaces the previous one each time a holder is bound; the position
        // it reports is the one this row was bound at.
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
        // The item view's tag holds the bound position, so code holding only the view can read
        // which row it showed.
        holder.itemView.setTag(position);
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_time;
        RelativeLayout rlClick;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlClick=itemView.findViewById(R.id.rlClick);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_name=itemView.findViewById(R.id.tv_name);

        }
    }
}
