/*
 * Shows a RecyclerView list of required-work entries, one row per element of the list given to the
 * constructor, with each row's content text and a record button. The button appears only when the
 * entry has a non-empty send_user. Tapping it opens a dialog through showToastDiglog that names
 * that recipient. The adapter keeps a reference to the caller's list rather than its own copy, so
 * changes to that list show only after the caller notifies the adapter.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.UserWorkMustDetailBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.utils.DialogShowUtils;

public class AllMustWorkTaskDetailAdapter extends RecyclerView.Adapter<AllMustWorkTaskDetailAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    List<UserWorkMustDetailBean.UserWorkMustDetailWorkInfo> listData;


    public AllMustWorkTaskDetailAdapter(Context mContext, List<UserWorkMustDetailBean.UserWorkMustDetailWorkInfo> listData) {
        this.mContext = mContext;
        this.listData = listData;
        this.inflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.all_must_work_task_detail_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Values are read once at bind time and kept as finals, so the click listener below uses
        // the entry bound to this holder at that moment.
        final String work_content = listData.get(position).work_content;

        holder.tv_text_content.setText(work_content);
        final String send_user = listData.get(position).send_user;
        // Visibility is set in both branches because holders are reused; setting only VISIBLE
        // would leave a recycled row showing the button for an entry with no recipient.
        if (!TextUtils.isEmpty(send_user)) {
            holder.tv_send_record.setVisibility(View.VISIBLE);
        } else {
            holder.tv_send_record.setVisibility(View.GONE);

        }

        holder.tv_send_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty recipient falls back to the placeholder text rather than opening a
                // dialog with an empty body.
                if (TextUtils.isEmpty(send_user)) {
                    showToastDiglog("无");

                } else {
                    showToastDiglog(send_user);

                }
            }
        });


        // The tag holds the position from this bind and changes only when the row is bound again.
        holder.itemView.setTag(position);

    }

    /**
     * Builds a titled dialog through DialogShowUtils with the recipient text as its body and a
     * confirm button whose handler has an empty body, then shows it at once.
     */
    public void showToastDiglog(String send_user) {
        DialogShowUtils.diglogsetTitle(mContext, "已发送给", send_user).setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).show();


    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener = null;


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text_content;
        TextView tv_send_record;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text_content = itemView.findViewById(R.id.tv_text_content);
            tv_send_record = itemView.findViewById(R.id.tv_send_record);

        }
    }


}
