/*
 * A RecyclerView adapter that inflates one identical row for each string in the supplied list. The
 * list's size decides how many rows appear, but binding sets no text from the strings. Binding
 * only wires each row's permission button to open PermissionChangeActivity through
 * ActivityJumpTool. An item-click listener can be registered and is stored in a field.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.breatheproject.PermissionChangeActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.utils.ActivityJumpTool;

public class MineYuanGongListSearchAdapter extends RecyclerView.Adapter<MineYuanGongListSearchAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mDatas;

    public MineYuanGongListSearchAdapter(Context context, List<String> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be attached before any data exists
        // and simply shows zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's XML layout params resolve against it, and attachToRoot
        // is false because RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.mine_yuan_gong_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A fresh listener is set on every bind, which replaces whatever a recycled holder carried
        // from its previous row.
        holder.btn_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpTool.change_activity(mContext, PermissionChangeActivity.class);
            }
        });
        // The tag records the adapter position at bind time and is overwritten each time the
        // holder is rebound.
        holder.itemView.setTag(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rlClick;
        Button btn_permission;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlClick = itemView.findViewById(R.id.rlClick);
            btn_permission = itemView.findViewById(R.id.btn_permission);
        }
    }

    /**
     * item的点击事件
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
