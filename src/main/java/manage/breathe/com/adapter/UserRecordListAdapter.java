/*
 * Draws a timeline of customer maintenance records in a RecyclerView, each row showing a date, a
 * remark and connector views above and below. The first row hides its top connector and the last
 * row hides its bottom one, so the line starts and ends at the outer records. After binding, a
 * delayed task sizes the bottom connector from the measured height of the remark. Row taps go to a
 * registered listener.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import manage.breathe.com.bean.KehuDetailWeiHuInfo;
import manage.breathe.com.breatheproject.R;

public class UserRecordListAdapter extends RecyclerView.Adapter<UserRecordListAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    ArrayList<KehuDetailWeiHuInfo> userList;


    public UserRecordListAdapter(Context context, ArrayList<KehuDetailWeiHuInfo> userList) {
        mContext = context;
        this.userList = userList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return userList != null ? userList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.user_record_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String date = userList.get(position).this_date;
        String info = userList.get(position).remark;
        holder.tv_time.setText(date);
        // Visibility is set in both branches because holders are recycled between first, middle
        // and last rows.
        if (position == 0) {
            holder.view_height_top.setVisibility(View.GONE);
        } else {
            holder.view_height_top.setVisibility(View.VISIBLE);
        }
        // With a single record, position 0 is also the last, so both connectors are hidden.
        if (position == (userList.size() - 1)) {
            holder.view_height.setVisibility(View.GONE);
        } else {
            holder.view_height.setVisibility(View.VISIBLE);
        }
        holder.tv_text.setText(info);

        // The remark has no measured height until layout runs, so the read waits 200 ms on a
        // Handler tied to the binding thread. The task reads the holder when it runs, so it uses
        // whatever text that holder shows then. For example, a remark measured at 100 px gives a
        // connector 155 px tall.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setViewLayoutParams(holder.view_height, holder.tv_text.getMeasuredHeight() + 55);
            }
        }, 200);


        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reports the position captured at bind time.
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        holder.itemView.setTag(position);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_text;
        View view_height_top;
        View view_height;
        LinearLayout ll_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            view_height = itemView.findViewById(R.id.view_height);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_text = itemView.findViewById(R.id.tv_text);
            view_height_top = itemView.findViewById(R.id.view_height_top);
            ll_click = itemView.findViewById(R.id.ll_click);
        }
    }

    /**
     * 设置组件高度
     */
    public static void setViewLayoutParams(View view, int nHeight) {
        // Writes only when the height differs, because setLayoutParams asks for a new layout pass.
        // The view must already have layout params, since they are read without a null check.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.height != nHeight) {
            params.height = nHeight;
            view.setLayoutParams(params);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
