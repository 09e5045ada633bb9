/*
 * Binds one day's review entries into rows inflated from manager_work_review_detail_child_item,
 * each showing the content and a status icon. ManagerWorkReviewDetailAdapter creates an instance
 * for each outer row, passing that day's list. No click handling is attached during binding.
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

import manage.breathe.com.bean.ManagerWorkReviewDetailBean;
import manage.breathe.com.breatheproject.R;

public class ManagerWorkReviewDetailChildAdapter extends RecyclerView.Adapter<ManagerWorkReviewDetailChildAdapter.MyViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    List<ManagerWorkReviewDetailBean.ManagerWorkReviewDetailListInfo> list;

    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener = null;

    public ManagerWorkReviewDetailChildAdapter(Context context, List<ManagerWorkReviewDetailBean.ManagerWorkReviewDetailListInfo> list) {
        mContext = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so a day whose list is null shows an empty inner list
        // instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.manager_work_review_detail_child_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Only a status of 0 shows the not-finished icon; any other value, such as 1 or 2, shows
        // the done icon.
        if (list.get(position).status ==0){
            holder.iv_imh_status.setImageResource(R.drawable.work_finish_no);
        }else {
            holder.iv_imh_status.setImageResource(R.drawable.work_finish_dui);
        }
        holder.tv_text.setText(list.get(position).work_content);
        //给View设置一个Tag,一般可以将其item的position设置进去,方便需要时可以直接拿出来用
        holder.itemView.setTag(position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public void setOnItemClickListener(HomeNewsAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The icon and text views are looked up once, when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text;
        ImageView iv_imh_status;
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_imh_status = itemView.findViewById(R.id.iv_imh_status);
            tv_text = itemView.findViewById(R.id.tv_text);
        }
    }
}
