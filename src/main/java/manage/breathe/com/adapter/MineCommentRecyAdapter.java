/*
 * Shows the user's comment groups, one row per comment date, each with an inner list of that
 * date's comments handled by MineCommentRecyChildAdapter. Each bind builds the child adapter and
 * wires four of its callbacks. Two of them open ManagerCallReviewFinishActivity or
 * WorkReviewActivity for the tapped comment's user and the row's date. One relays item clicks
 * outward. The last relays comment clicks outward with both positions, unless that comment's
 * status is 1. The outer listeners are read at click time, so they can be set after binding.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.MineReadCommentBean;
import manage.breathe.com.breatheproject.ManagerCallReviewFinishActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.WorkReviewActivity;
import manage.breathe.com.utils.ToastUtils;

public class MineCommentRecyAdapter extends RecyclerView.Adapter<MineCommentRecyAdapter.MyViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    List<MineReadCommentBean.MineReadCommentInfo> dataList;

    private MineCommentRecyAdapter.OnItemClickListener mOnItemClickListener = null;

    /**
     * This listener receives both the outer row position and the comment's index within that row.
     */
    private OnItemCommentListener mOnItemCommentListener = null;

    public MineCommentRecyAdapter(Context context, List<MineReadCommentBean.MineReadCommentInfo> dataList) {
        mContext = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemCommentListener(OnItemCommentListener onItemCommentListener){
        mOnItemCommentListener = onItemCommentListener;
    }

    public interface OnItemCommentListener{
        /**
         * parentPos indexes dataList; childPos indexes that row's comment list.
         */
        void onItemCommentClick(View view,int parentPos, int childPos);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.mine_comment_recy_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_time.setText(dataList.get(position).comment_datetime);
        List<MineReadCommentBean.MineReadCommentCommentInfo> commentList = dataList.get(position).comment;
        // A new child adapter is made per bind from this row's comments. The callbacks below
        // capture commentList and the bound position.
        MineCommentRecyChildAdapter adapter = new MineCommentRecyChildAdapter(mContext, commentList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        holder.recyItems.setLayoutManager(manager);
        holder.recyItems.setAdapter(adapter);
        // Nested scrolling is off so the inner comment list moves with the outer list rather than
        // scrolling on its own.
        holder.recyItems.setNestedScrollingEnabled(false);

        adapter.setOnCallFinishListener(new MineCommentRecyChildAdapter.OnItemCallFinishListener() {
            @Override
            public void onItemCallFinishClick(View view, int pos) {
                // The date separators are converted for the activity extra, so a value "a/b/c" is
                // sent as "a.b.c". The date comes from the outer row captured at bind time, and
                // the user from the tapped inner position pos.
                String s = dataList.get(position).comment_datetime.replace("/", ".");
                String user_id = commentList.get(pos).user_id;
                //查看电话回访
                Intent intent = new Intent(mContext, ManagerCallReviewFinishActivity.class);
                // The target activity reads the date and the user through these two extra keys.
                intent.putExtra("datetime", s);
                intent.putExtra("look_user_id", user_id);
                mContext.startActivity(intent);
            }
        });
        adapter.setOnWorkFinishListener(new MineCommentRecyChildAdapter.OnItemWorkFinishListener() {
            @Override
            public void onItemWorkClick(View view, int pos) {
                // This uses the same date conversion and the same extras as the call-review
                // callback, but opens WorkReviewActivity.
                String s = dataList.get(position).comment_datetime.replace("/", ".");
                String user_id = commentList.get(pos).user_id;
                Intent intent = new Intent(mContext, WorkReviewActivity.class);
                intent.putExtra("datetime", s);
                intent.putExtra("look_user_id", user_id);
                mContext.startActivity(intent);
            }
        });
        adapter.setOnItemClickListener(new MineCommentRecyChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Only the inner position pos is passed on here, not the outer row position.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(view,pos);
                }
            }
        });
        adapter.setOnItemCommentListener(new MineCommentRecyChildAdapter.OnItemCommentListener() {
            @Override
            public void onItemCommentClick(View view, int pos) {
                // A status of 1 shows a you-have-replied toast and stops; any other status
                // forwards the click to the outer comment listener.
                if (commentList!=null){
                    if (commentList.get(pos).status ==1){
                        ToastUtils.showRoundRectToast("您已回复");
                    }else {
                        if (mOnItemCommentListener != null){
                            // The outer row position captured at bind time is passed together with
                            // the tapped comment index.
                            mOnItemCommentListener.onItemCommentClick(view, position,pos);
                        }
                    }
                }

            }
        });
        //给View设置一个Tag,一般可以将其item的position设置进去,方便需要时可以直接拿出来用
        holder.itemView.setTag(position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public void setOnItemClickListener(MineCommentRecyAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The row's views, including the inner RecyclerView that each bind reconfigures, are found
     * once per holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyItems;
        TextView tv_time;
        LinearLayout rlClick;
        public MyViewHolder(View itemView) {
            super(itemView);
            rlClick = itemView.findViewById(R.id.rlClick);
            recyItems = itemView.findViewById(R.id.recyItems);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
