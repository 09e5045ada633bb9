/*
 * Binds a list of UserWorkMustDetailWorkInfo work items to rows from branch_bank_plan_child_item,
 * each showing its work_content. Each row's record label is made visible. Clicking that label
 * opens a dialog titled "已发送给" that names send_user. The row's send button hands the row position
 * to the registered OnItemClickListener. The list is held by reference and counts as empty when
 * null.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.UserWorkMustDetailBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.utils.DialogShowUtils;

/**
 * 支行长点击------计划子条目
 */

public class TodayWorkBranchBankerPlanChildAdapter extends RecyclerView.Adapter<TodayWorkBranchBankerPlanChildAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener = null;
    List<UserWorkMustDetailBean.UserWorkMustDetailWorkInfo> workList;


    public TodayWorkBranchBankerPlanChildAdapter(Context context, List<UserWorkMustDetailBean.UserWorkMustDetailWorkInfo> workList) {
        this.mContext = context;
        this.workList = workList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows rather than failing.
        return workList != null ? workList.size() : 0;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.branch_bank_plan_child_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        String work_content = workList.get(position).work_content;
        int status = workList.get(position).status;
        holder.tv_text.setText(work_content);

        // Captured as a final local at bind time, so the dialog shows the sender as it was when
        // the row was bound, even if the entry changes later.
        final String send_user = workList.get(position).send_user;

        // Visibility is set on every bind, so a recycled row never keeps a hidden record label.
        holder.tv_send_record.setVisibility(View.VISIBLE);
        holder.tv_send_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty is true for both null and "", so a missing or blank sender
                // shows "无" rather than an empty dialog body.
                if (TextUtils.isEmpty(send_user)) {
                    showToastDiglog("无");
                } else {
                    showToastDiglog(send_user);
                }
            }
        });
        holder.btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens until setOnItemClickListener has been called; the position
                // passed on is the one captured at bind time.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

        holder.itemView.setTag(position);

    }



    class MyViewHolder extends RecyclerView.ViewHolder {
        Button btn_send;
        TextView tv_text;
        TextView tv_send_record;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            btn_send = itemView.findViewById(R.id.btn_send);
            tv_send_record = itemView.findViewById(R.id.tv_send_record);


        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    /**
     * Builds the dialog through DialogShowUtils with the fixed title "已发送给" and the given text,
     * adds a "确定" button whose own handler does nothing, and shows it.
     */
    public void showToastDiglog(String title){
        DialogShowUtils.diglogsetTitle(mContext,"已发送给",title)
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
    }



}
