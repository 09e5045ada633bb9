/*
 * Shows the same sub-task data as ManagerMustWorkDetailAdapter, read only. There is a single row
 * layout and no trailing add row. The whole row container reports taps to the listener stored by
 * setOnItemClickListener. getItemCount is exactly the list size, and onCreateViewHolder always
 * inflates manage_must_work_detail_look_item, so every position maps straight onto a list index.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.TwoMustworkDetailBean;
import manage.breathe.com.breatheproject.R;

public class ManagerMustWorkLookDetailAdapter extends RecyclerView.Adapter<ManagerMustWorkLookDetailAdapter.MyViewHolder> {
    private static int TYPE_ADD = 0;
    private static int TYPE_COMMON = 1;
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemAddTaskListener mOnItemAddClickListener = null;
    /**
     * The caller's list is held by reference, and its size is read on every getItemCount call.
     */
    List<TwoMustworkDetailBean.TwoMustworkDetailWorkInfo> workDatas;

    public ManagerMustWorkLookDetailAdapter(Context context, List<TwoMustworkDetailBean.TwoMustworkDetailWorkInfo> workDatas){
        this.mContext = context;
        this.workDatas = workDatas;
        inflater= LayoutInflater.from(context);

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemAddTaskListener{
        void onItemAddTaskClick(View view, int position);
    }
    public void setOnItemAddTaskListener(OnItemAddTaskListener listener){
        this.mOnItemAddClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // There is no extra row here, unlike the editable detail adapter, and a null list gives
        // zero rows.
        return workDatas != null ? workDatas.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.manage_must_work_detail_look_item,parent,false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
            String work_content = workDatas.get(position).work_content;
            holder.tv_text.setText(work_content);
            int work_status = workDatas.get(position).work_status;
            // The status mapping matches the editable adapter: 1 is selected, 2 is finished, and
            // anything else is normal. Each branch sets an image, so recycled rows do not keep
            // stale icons.
            if (work_status == 1){
                holder.iv_check.setImageResource(R.drawable.check_work_select);
            }else if (work_status == 2){
                holder.iv_check.setImageResource(R.drawable.work_finish_img);
            }else{
                holder.iv_check.setImageResource(R.drawable.check_work_nolmal);
            }
            // Here the whole row container takes the tap, and the listener receives the row view
            // and its bind-time position.
            holder.rl_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener !=null){
                        mOnItemClickListener.onItemClick(view,position);
                    }
                }
            });
        // The tag holds the bound position, so the item view alone identifies its row.
        holder.itemView.setTag(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_text;
        ImageView iv_check;
        RelativeLayout rl_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text = (TextView)itemView.findViewById(R.id.tv_text);
            iv_check = (ImageView)itemView.findViewById(R.id.iv_check);
            rl_click = (RelativeLayout)itemView.findViewById(R.id.rl_click);

        }
    }

    public static class ItemViewHolderAdd extends RecyclerView.ViewHolder {
        private RelativeLayout rl_add_work;

        public ItemViewHolderAdd(View itemView) {
            super(itemView);
            rl_add_work = (RelativeLayout)itemView.findViewById(R.id.rl_add_work);

        }
    }

}
