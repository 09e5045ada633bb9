/*
 * Shows each staff member's completion figures under a branch bank comment detail. A row has a
 * circle avatar, the name, and three CircleProgressBar percentages for answered calls, work done
 * and must-do work, plus an optional reviewer comment block. Each of the three percentage areas
 * has its own listener interface and setter. A tap passes the tapped view and row position to the
 * matching listener if one is set. The comment block appears only when the comment text is
 * non-empty, and it shows the reviewer's avatar, name and a rank badge.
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

import manage.breathe.com.bean.BranchBankCommentDetailBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.utils.GlideUtil;
import manage.breathe.com.widgt.CircleProgressBar;

public class BankWorkerComemntChildAdapter extends RecyclerView.Adapter<BankWorkerComemntChildAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    List<BranchBankCommentDetailBean.BranchBankCommentDetailCommentInfo> commentLists;


    public BankWorkerComemntChildAdapter(Context mContext, List<BranchBankCommentDetailBean.BranchBankCommentDetailCommentInfo> commentLists) {
        this.mContext = mContext;
        this.commentLists = commentLists;
        this.inflater = LayoutInflater.from(mContext);

    }  private OnItemCallFinishListener mOnItemCallFinishListener = null;
    /**
     * Stores the receiver for taps on the answered-calls area. Calling again replaces the earlier
     * receiver, and passing null stops delivery.
     */
    public void setOnCallFinishListener(OnItemCallFinishListener listener) {
        this.mOnItemCallFinishListener = listener;
    }

    private OnItemWorkFinishListener mOnItemWorkFinishListener = null;
    /**
     * Same pattern for the work-completion area; its handler checks this field for null before
     * calling it.
     */
    public void setOnWorkFinishListener(OnItemWorkFinishListener listener) {
        this.mOnItemWorkFinishListener = listener;
    }
    private OnIteMustWorkFinishListener mOnItemMustWorkFinishListener = null;
    /**
     * Same pattern for the must-do area.
     */
    public void setOnMustWorkFinishListener(OnIteMustWorkFinishListener listener) {
        this.mOnItemMustWorkFinishListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return commentLists != null ? commentLists.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.bank_worker_comment_child_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String answer = commentLists.get(position).answer;
        int call_lv = commentLists.get(position).call_lv; //接听电话完成百分比
        String cheadimg = commentLists.get(position).cheadimg; //评论人头像
        String comment = commentLists.get(position).comment;  //点评内容
        String cuser_name = commentLists.get(position).cuser_name; //评论人名称
        String headimg = commentLists.get(position).headimg;
        int status = commentLists.get(position).status;
        int urank = commentLists.get(position).urank; //评论人员等级
        String user_name = commentLists.get(position).user_name;
        int work_lv = commentLists.get(position).work_lv; //工作完成百分比
        // headimg is passed to GlideUtil to draw the member's avatar in the circle image view of
        // this holder.
        GlideUtil.getInstance().setImageCircle(mContext, headimg, true, holder.nextIcon);
        holder.tv_name.setText(user_name);

        // The same integer feeds both the bar and its label, so a call_lv of 75 sets the bar to 75
        // and the text to "75%". The range the bar accepts is set by CircleProgressBar.
        holder.progress_bar_call_finish.setProgress(call_lv);
        holder.tv_call_persent.setText(call_lv + "%");

        // work_lv follows the same pairing; for example, 60 gives a bar at 60 and "60%".
        holder.progress_bar_work_finish.setProgress(work_lv);
        holder.tv_text_work_persent.setText(work_lv + "%");


        int mwork_lv = commentLists.get(position).mwork_lv; //必点比例


        // mwork_lv is shown the same way, so 40 sets the bar to 40 and the label to "40%".
        holder.progress_bar_must.setProgress(mwork_lv);
        holder.tv_persent_call_must.setText(mwork_lv+"%");

        //评论数据
        if (!TextUtils.isEmpty(comment)) {
            holder.tv_comment_text.setText(comment);
            holder.ll_coment.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().setImageCircle(mContext, cheadimg, true, holder.comment_icon);
            holder.tv_comment_name.setText(cuser_name);

            //1一级主任 2二级主任
            if (urank == 1) {
                holder.iv_urank.setImageResource(R.drawable.one_manager_level);
            } else if (urank == 2) {
                holder.iv_urank.setImageResource(R.drawable.two_manager_level);
            } else {
                holder.iv_urank.setImageResource(R.drawable.mine_user_level);
            }
        } else {
            holder.ll_coment.setVisibility(View.GONE);
        }
     

        //接听电话完成率
        holder.rl_call_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check means an unset listener silently ignores the tap.
                if (mOnItemCallFinishListener != null) {
                    mOnItemCallFinishListener.onItemCallFinishClick(v,position);
                }

            }
        });
        //工作完成率
        holder.rl_work_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemWorkFinishListener != null) {
                    mOnItemWorkFinishListener.onItemWorkClick(v,position);
                }
            }
        });
        //必点完成率
        holder.rl_must_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemMustWorkFinishListener!=null){
                    mOnItemMustWorkFinishListener.onItemMustClick(v,position);
                }

            }
        });
        // The tag holds the position from this bind so code that has only the item view can find
        // its row.
        holder.itemView.setTag(position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener = null;


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Each of these three interfaces receives the tapped area view and the position captured at
     * bind time.
     */
    public interface OnItemCallFinishListener {
        void onItemCallFinishClick(View view, int position);
    }

    public interface OnItemWorkFinishListener {
        void onItemWorkClick(View view, int position);
    }
    public interface OnIteMustWorkFinishListener {
        void onItemMustClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView nextIcon;
        TextView tv_name;
        CircleProgressBar progress_bar_call_finish;
        TextView tv_call_persent;
        CircleProgressBar progress_bar_work_finish;
        TextView tv_text_work_persent;
        TextView tv_comment_text;
        RelativeLayout rl_call_finish;
        RelativeLayout rl_work_finish;
        LinearLayout ll_coment;
        CircleImageView comment_icon;
        TextView tv_comment_name;
        ImageView iv_urank;
        RelativeLayout rl_must_work;
        CircleProgressBar progress_bar_must;
        TextView tv_persent_call_must;

        /**
         * The views are looked up once per holder, so each bind only sets values. Any id missing
         * from bank_worker_comment_child_item leaves its field null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            nextIcon = itemView.findViewById(R.id.nextIcon);
            tv_name = itemView.findViewById(R.id.tv_name);
            progress_bar_call_finish = itemView.findViewById(R.id.progress_bar_call_finish);
            tv_call_persent = itemView.findViewById(R.id.tv_call_persent);
            progress_bar_work_finish = itemView.findViewById(R.id.progress_bar_work_finish);
            tv_text_work_persent = itemView.findViewById(R.id.tv_text_work_persent);
            tv_comment_text = itemView.findViewById(R.id.tv_comment_text);
            rl_call_finish = itemView.findViewById(R.id.rl_call_finish);
            rl_work_finish = itemView.findViewById(R.id.rl_work_finish);
            ll_coment = itemView.findViewById(R.id.ll_coment);
            comment_icon = itemView.findViewById(R.id.comment_icon);
            tv_comment_name = itemView.findViewById(R.id.tv_comment_name);
            iv_urank = itemView.findViewById(R.id.iv_urank);
            rl_must_work=itemView.findViewById(R.id.rl_must_work);
            progress_bar_must=itemView.findViewById(R.id.progress_bar_must);
            tv_persent_call_must=itemView.findViewById(R.id.tv_persent_call_must);


        }
    }


}
