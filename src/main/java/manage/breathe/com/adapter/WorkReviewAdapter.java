/*
 * Shows a numbered list of today's work items from TodayWorkArrangeBean, each row with its content
 * text, a sequence label built from the row position and a status icon picked from work_status.
 * The list is kept by reference and read on every bind. A listener can be stored through
 * setOnItemClickListener, typed as HomeNewsAdapter's listener rather than the interface declared
 * here, but the binding attaches no click handler to any view.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.TodayWorkArrangeBean;
import manage.breathe.com.breatheproject.R;

public class WorkReviewAdapter extends RecyclerView.Adapter<WorkReviewAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    List<TodayWorkArrangeBean.TodayWorkArrangeListInfo> dataList;
    /**
     * Null until setOnItemClickListener is called.
     */
    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener = null;
    public WorkReviewAdapter(Context context,List<TodayWorkArrangeBean.TodayWorkArrangeListInfo> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public WorkReviewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.add_work_img_normal, parent, false);
        WorkReviewAdapter.MyViewHolder holder = new WorkReviewAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final WorkReviewAdapter.MyViewHolder holder, final int position) {
        holder.tv_text.setText(dataList.get(position).work_content);
        // Only 1 and 2 have icons of their own; any other value, such as 0 or 5, falls through to
        // the third, default icon.
        int work_status=dataList.get(position).work_status;
        if(work_status==1){
            holder.iv_check.setImageResource(R.drawable.check_work_select);
        }else if(work_status==2){
            holder.iv_check.setImageResource(R.drawable.work_finish_img);
        }else{
            holder.iv_check.setImageResource(R.drawable.check_work_nolmal);
        }
        // Numbering is one-based: position 0 shows "1、" and position 4 shows "5、".
        holder.tv_count_text.setText((position+1)+"、");
        holder.itemView.setTag(position);
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(HomeNewsAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_text,tv_count_text;
        ImageView iv_check;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text=itemView.findViewById(R.id.tv_text);
            iv_check=itemView.findViewById(R.id.iv_check);
            tv_count_text=itemView.findViewById(R.id.tv_count_text);

        }
    }
}
