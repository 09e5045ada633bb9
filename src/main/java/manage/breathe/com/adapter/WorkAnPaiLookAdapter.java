/*
 * Backs a RecyclerView with one row per string in the list, inflating the same layout for each.
 * Binding writes only the position tag, so the strings set the row count and the rows show only
 * what the layout itself holds.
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

public class WorkAnPaiLookAdapter extends RecyclerView.Adapter<WorkAnPaiLookAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mDatas;

    public WorkAnPaiLookAdapter(Context context, List<String>  datas) {
        mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.work_an_pai_look_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Tags the row's view with its position so code that has only the view can find its index.
        holder.itemView.setTag(position);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlClick;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The click area is looked up once per holder and kept for reuse.
            rlClick = itemView.findViewById(R.id.rlClick);
        }
    }

    public interface OnItemClickListener {
        /**
         * Callback shape for a row tap: the tapped view and its adapter position.
         */
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


}
