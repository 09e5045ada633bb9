/*
 * Lists comment entries, where each row shows a date, the commenter's avatar and name, a rank
 * badge, the comment text, and two circular gauges for call and work completion percentages. Each
 * row also shows the signed-in user's avatar and name, read from SPLoginUtils under "headimg" and
 * "name", so those parts look the same on every row. Taps on the call gauge and on the work gauge
 * go to two separate listeners, each registered through its own setter and given the row position.
 * If a listener is not set, taps on its area are ignored.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import manage.breathe.com.bean.UserListCommetBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.utils.GlideUtil;
import manage.breathe.com.utils.SPLoginUtils;
import manage.breathe.com.widgt.CircleProgressBar;

public class LeaderPingJiaAdapter extends RecyclerView.Adapter<LeaderPingJiaAdapter.MyViewHolder> {
    /**
     * Its type is HomeNewsAdapter's listener interface, not the OnItemClickListener declared in
     * this class, and setOnItemClickListener takes the same type.
     */
    private HomeNewsAdapter.OnItemClickListener mOnItemClickListener = null;
    /**
     * Called when the call-completion area is tapped; it stays null until setOnCallFinishListener
     * runs.
     */
    private OnItemCallFinishListener mOnItemCallFinishListener = null;
    /**
     * Called when the work-completion area is tapped; it stays null until setOnWorkFinishListener
     * runs.
     */
    private OnItemWorkFinishListener mOnItemWorkFinishListener = null;

    private Context mContext;
    List<UserListCommetBean.UserListCommetInfo> dataList;
    private LayoutInflater inflater;

    public LeaderPingJiaAdapter(Context context, List<UserListCommetBean.UserListCommetInfo> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnCallFinishListener(OnItemCallFinishListener listener){
        this.mOnItemCallFinishListener = listener;
    }

    public void setOnWorkFinishListener(OnItemWorkFinishListener listener){
        this.mOnItemWorkFinishListener = listener;
    }

    @Override
    public int getItemCount() {
        // Null data shows no rows.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.leader_pingjia_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String work_date = dataList.get(position).work_date;
        String cheadimg = dataList.get(position).cheadimg;
        String cuser_name = dataList.get(position).cuser_name;
        int urank = dataList.get(position).urank;
        String comment = dataList.get(position).comment;
        int call_lv = dataList.get(position).call_lv;
        int work_lv = dataList.get(position).work_lv;

        holder.tv_time.setText(work_date);
        // GlideUtil loads the commenter's image from cheadimg into the circular nextIcon view.
        GlideUtil.getInstance().setImageCircle(mContext, cheadimg, true, holder.nextIcon);
        holder.tv_name.setText(cuser_name);
        holder.tv_comment.setText(comment);
        // urank 1 and 2 choose their own manager badges; any other value, 0 included, falls back
        // to mine_user_level.
        if(urank == 1) {
            holder.iv_manager_icon.setImageResource(R.drawable.one_manager_level);
        } else if(urank == 2) {
            holder.iv_manager_icon.setImageResource(R.drawable.two_manager_level);
        } else {
            holder.iv_manager_icon.setImageResource(R.drawable.mine_user_level);
        }
        // 设置下员工以及电话接通的百分比、工作完成的百分比
        String headImg = SPLoginUtils.getString("headimg", "");
        // Both values are read from preferences on every bind, so a change to the stored user
        // shows up the next time a row is bound.
        String userName = SPLoginUtils.getString("name", "");
        GlideUtil.getInstance().setImageCircle(mContext, headImg, true, holder.circle_user_img);
        holder.user_name.setText(userName);

        // call_lv is used both as the gauge progress and as the label text, so 75 sets the gauge
        // to 75 and the label to "75%". No clamping is done here, so the shown range depends on
        // the data and on CircleProgressBar.
        holder.progress_bar_call_finish.setProgress(call_lv);
        holder.tv_call_persent.setText(call_lv + "%");
        // work_lv drives the second gauge and its label in the same way; for example 40 gives
        // progress 40 and "40%".
        holder.progress_bar_work_finish.setProgress(work_lv);
        holder.tv_text_work_persent.setText(work_lv + "%");

        // 点击电话百分比的圆盘
        holder.rl_call_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemCallFinishListener != null) {
                    // The position captured at bind time tells the listener which row's gauge was
                    // tapped.
                    mOnItemCallFinishListener.onItemCallFinishClick(v, position);
                }
            }
        });
        // 点击工作完成度的圆盘
        holder.rl_work_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemWorkFinishListener != null) {
                    // The work gauge tap calls onItemWorkClick, which is separate from the call
                    // gauge path, so each can be handled differently.
                    mOnItemWorkFinishListener.onItemWorkClick(v, position);
                }
            }
        });

        holder.itemView.setTag(position);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        CircleImageView nextIcon;
        TextView tv_name;
        TextView tv_comment;
        ImageView iv_manager_icon;
        CircleImageView circle_user_img;
        TextView user_name;
        CircleProgressBar progress_bar_call_finish;
        TextView tv_call_persent;
        CircleProgressBar progress_bar_work_finish;
        TextView tv_text_work_persent;
        RelativeLayout rl_call_finish;
        RelativeLayout rl_work_finish;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            nextIcon = (CircleImageView) itemView.findViewById(R.id.nextIcon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
            iv_manager_icon = (ImageView) itemView.findViewById(R.id.iv_manager_icon);
            circle_user_img = (CircleImageView) itemView.findViewById(R.id.circle_user_img);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            progress_bar_call_finish = (CircleProgressBar) itemView.findViewById(R.id.progress_bar_call_finish);
            tv_call_persent = (TextView) itemView.findViewById(R.id.tv_call_persent);
            progress_bar_work_finish = (CircleProgressBar) itemView.findViewById(R.id.progress_bar_work_finish);
            tv_text_work_persent = (TextView) itemView.findViewById(R.id.tv_text_work_persent);
            rl_call_finish = (RelativeLayout) itemView.findViewById(R.id.rl_call_finish);
            rl_work_finish = (RelativeLayout) itemView.findViewById(R.id.rl_work_finish);
        }
    }
    /**
     * Called when a row's work-completion gauge is tapped; receives the tapped view and the row
     * position.
     */
    public interface OnItemWorkFinishListener {
        void onItemWorkClick(View view, int position);
    }
    /**
     * 点击电话完成率对应的点击事件
     */
    public interface OnItemCallFinishListener {
        void onItemCallFinishClick(View view, int position);
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(HomeNewsAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
