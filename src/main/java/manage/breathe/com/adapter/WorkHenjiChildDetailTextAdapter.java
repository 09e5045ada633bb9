/*
 * Lists plain strings with one text row each, and serves both nested lists inside
 * WorkHenjiChildDetailAdapter. The constructor copies the given entries into allDatas, and every
 * count and bind reads from that copy, not the list it was given. Changes the caller makes to its
 * list after construction therefore show only in a newly built adapter.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.breatheproject.R;

public class WorkHenjiChildDetailTextAdapter extends RecyclerView.Adapter<WorkHenjiChildDetailTextAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Kept as given, but no row is read from it.
     */
    List<String> kehu_arrange_lsit;
    private List<String> allDatas;
    private OnItemClickListener mOnItemClickListener = null;
    public WorkHenjiChildDetailTextAdapter(Context context, List<String> kehu_arrange_lsit) {
        this.mContext = context;
        this.kehu_arrange_lsit = kehu_arrange_lsit;
        allDatas= new ArrayList<String>();
        allDatas.clear();
        // A null list leaves allDatas empty, so the adapter shows zero rows instead of failing.
        if (kehu_arrange_lsit != null) {
            allDatas.addAll(kehu_arrange_lsit);
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return allDatas != null ? allDatas.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.work_hen_ji_child_detail_text_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each row's text is the string at the same index in the copy, so with entries "a" and "b"
        // the rows show "a" then "b".
        holder.tv_text.setText(allDatas.get(position));
        holder.itemView.setTag(position);
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_text;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text=itemView.findViewById(R.id.tv_text);

        }
    }
}
