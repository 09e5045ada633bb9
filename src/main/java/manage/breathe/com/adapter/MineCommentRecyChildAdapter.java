/*
 * Binds a list of comment records to rows that show a person's name, bank, avatar, two circular
 * progress rings with percentage labels, and an optional comment block. The comment block appears
 * only when the record's comment text is non-empty, and it then shows the commenter's avatar, name
 * and a rank icon chosen from urank. Four optional click callbacks (whole row, comment block, call
 * area, work area) are stored through setters and checked for null at click time. Each callback
 * receives the adapter position the row was bound with.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import manage.breathe.com.bean.MineReadCommentBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.utils.GlideUtil;
import manage.breathe.com.widgt.CircleProgressBar;

public class MineCommentRecyChildAdapter extends RecyclerView.Adapter<MineCommentRecyChildAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The constructor keeps the caller's list reference. getItemCount tolerates null, and
     * RecyclerView only calls onBindViewHolder for positions below that count, so indexing here
     * stays in range.
     */
    List<MineReadCommentBean.MineReadCommentCommentInfo> commentList;
    /**
     * Each listener stays null until its setter is called, and every click handler below does
     * nothing while its listener is null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemCommentListener mOnItemCommentListener = null;
    private OnItemCallFinishListener mOnItemCallFinishListener = null;
    private OnItemWorkFinishListener mOnItemWorkFinishListener = null;
    public MineCommentRecyChildAdapter(Context context, List<MineReadCommentBean.MineReadCommentCommentInfo> commentList) {
        mContext = context;
        this.commentList = commentList;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemCommentListener(OnItemCommentListener onItemCommentListener) {
        this.mOnItemCommentListener = onItemCommentListener;
    }

    public void setOnCallFinishListener(OnItemCallFinishListener onCallFinishListener) {
        this.mOnItemCallFinishListener = onCallFinishListener;
    }

    public void setOnWorkFinishListener(OnItemWorkFinishListener onWorkFinishListener) {
        this.mOnItemWorkFinishListener = onWorkFinishListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing on
        // size().
        return commentList!=null? commentList.size(): 0;
    }

    @Override
    public MineCommentRecyChildAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving attachment to the RecyclerView.
        View view = inflater.inflate(R.layout.mine_comment_recy_child_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MineCommentRecyChildAdapter.MyViewHolder holder, final int position) {
        // Each field is read from the record at this position; the values drive all the views set
        // below.
        String answer = commentList.get(position).answer;
        int call_lv = commentList.get(position).call_lv;
        String cheadimg = commentList.get(position).cheadimg;
        String comment = commentList.get(position).comment;
        String cuser_name = commentList.get(position).cuser_name;
        String headimg = commentList.get(position).headimg;
        int status = commentList.get(position).status;
        int urank = commentList.get(position).urank;
        String user_name = commentList.get(position).user_name;
        int work_lv = commentList.get(position).work_lv;
        String bank_name = commentList.get(position).bank_name;

        holder.tv_branch_bank.setText(bank_name);
        holder.tv_name.setText(user_name);
        holder.tv_comment_text.setText(commentList.get(position).comment);
        GlideUtil.getInstance().setImageCircle(mContext,headimg,true,holder.ivIcon);
        // The raw percentage drives both the ring and its label, so call_lv 75 fills the ring to
        // 75 and shows "75%".
        holder.progress_bar_call_finish.setProgress(call_lv);
        holder.tv_call_persent.setText(call_lv+"%");
        holder.progress_bar_work_finish.setProgress(work_lv);
        holder.tv_text_work_persent.setText(work_lv+"%");
        // TextUtils.isEmpty is true for both null and "", so either one hides the comment block.
        if(!TextUtils.isEmpty(comment)){
            holder.tv_comment_text.setText(comment);
            holder.ll_coment.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().setImageCircle(mContext,cheadimg,true,holder.comment_icon);
            holder.tv_comment_name.setText(cuser_name);
            // urank 1 selects one_manager_level and 2 selects two_manager_level; any other value,
            // such as 0 or 3, falls back to mine_user_level.
            if(urank == 1){
                holder.iv_urank.setImageResource(R.drawable.one_manager_level);
            }else if(urank==2){
                holder.iv_urank.setImageResource(R.drawable.two_manager_level);
            }else{
                holder.iv_urank.setImageResource(R.drawable.mine_user_level);
            }
        }else{
            // Holders are recycled, so both branches set visibility; otherwise a reused row could
            // keep the previous record's comment block. GONE also removes the block's space from
            // the layout.
            holder.ll_coment.setVisibility(View.GONE);
        }
        // A fresh listener is set on every bind, replacing the one from the holder's previous
        // record. Each listener captures the position passed to this bind.
        holder.rl_call_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemCallFinishListener != null) {
                    mOnItemCallFinishListener.onItemCallFinishClick(v, position);
                }
            }
        });
        holder.rl_work_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemWorkFinishListener != null) {
                    mOnItemWorkFinishListener.onItemWorkClick(v, position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.ll_coment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemCommentListener != null) {
                    mOnItemCommentListener.onItemCommentClick(v, position);
                }
            }
        });
        // Stores the bound position on the row view so code holding only the view can look up its
        // record.
        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(MineCommentRecyChildAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemCommentListener {
        void onItemCommentClick(View view, int position);
    }

    public interface OnItemCallFinishListener {
        void onItemCallFinishClick(View view, int position);
    }

    public interface OnItemWorkFinishListener {
        void onItemWorkClick(View view, int position);
    }

    /**
     * Caches the row's child views so the lookups run once per inflated row rather than on every
     * bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_branch_bank;
        CircleImageView ivIcon;
        TextView tv_name;
        TextView tv_branch_bank;
        TextView tv_comment_text;
        TextView user_name;
        CircleProgressBar progress_bar_call_finish;
        TextView tv_call_persent;
        CircleProgressBar progress_bar_work_finish;
        TextView tv_text_work_persent;
        RelativeLayout rl_call_finish;
        RelativeLayout rl_work_finish;
        LinearLayout ll_coment;
        CircleImageView comment_icon;
        TextView tv_comment_name;
        ImageView iv_urank;



        public MyViewHolder(View itemView) {
            super(itemView);
            ll_branch_bank = (LinearLayout) itemView.findViewById(R.id.ll_branch_bank);
            ivIcon = (CircleImageView) itemView.findViewById(R.id.ivIcon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_branch_bank = (TextView) itemView.findViewById(R.id.tv_branch_bank);
            tv_comment_text = (TextView) itemView.findViewById(R.id.tv_comment_text);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            progress_bar_call_finish = (CircleProgressBar) itemView.findViewById(R.id.progress_bar_call_finish);
            tv_call_persent = (TextView) itemView.findViewById(R.id.tv_call_persent);
            progress_bar_work_finish = (CircleProgressBar) itemView.findViewById(R.id.progress_bar_work_finish);
            tv_text_work_persent = (TextView) itemView.findViewById(R.id.tv_text_work_persent);
            rl_call_finish = (RelativeLayout) itemView.findViewById(R.id.rl_call_finish);
            rl_work_finish = (RelativeLayout) itemView.findViewById(R.id.rl_work_finish);
            ll_coment = (LinearLayout) itemView.findViewById(R.id.ll_coment);
            comment_icon = (CircleImageView) itemView.findViewById(R.id.comment_icon);
            tv_comment_name = (TextView) itemView.findViewById(R.id.tv_comment_name);
            iv_urank = (ImageView) itemView.findViewById(R.id.iv_urank);
        }
    }
}
