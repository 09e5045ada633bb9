/*
 * Shows one row per string in the list and reports a tap on a row to a listener set from outside.
 * Binding attaches only that tap handler and writes nothing into the row's views.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.breatheproject.R;

/*
* 管理权限-账号管理搜索结果适配器
* */
public class ZhangHaoManagerSearchAdapter extends RecyclerView.Adapter<ZhangHaoManagerSearchAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mDatas;
    private OnItemClickListener mOnItemClickListener = null;

    public ZhangHaoManagerSearchAdapter(Context context, List<String> mDatas) {
        mContext = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params but leaves
        // attaching the row to the RecyclerView.
        View view = inflater.inflate(R.layout.zhang_hao_manager_search_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The listener is read at tap time, so one set after binding still receives taps. The
        // position sent is the one this row was bound with.
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        // Storing the position as the view tag lets code that holds only the item view find its
        // row.
        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlClick;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlClick = (RelativeLayout) itemView.findViewById(R.id.rlClick);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
