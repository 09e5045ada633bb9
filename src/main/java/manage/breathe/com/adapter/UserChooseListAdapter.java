/*
 * Shows a RecyclerView list of users, each row with a name and a check box that toggles the user's
 * selection. The selection lives in the isCheck flag of each item in the list passed to the
 * constructor, so the caller reads the choices straight from that same list. A registered listener
 * is told about each toggle after the flag has flipped.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.BranchBankerUserManagerBean;
import manage.breathe.com.breatheproject.R;

public class UserChooseListAdapter extends RecyclerView.Adapter<UserChooseListAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    List<BranchBankerUserManagerBean.BranchBankerUserManagerUserInfo> userDatas;
    public UserChooseListAdapter(Context context, List<BranchBankerUserManagerBean.BranchBankerUserManagerUserInfo> datas) {
        mContext = context;
        this.userDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return userDatas != null ? userDatas.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.user_choose_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The box is set from the item flag on every bind, so a recycled holder never keeps the
        // tick of the row it showed before.
        boolean isCheck = userDatas.get(position).isCheck;
        String name = userDatas.get(position).name;
        holder.tv_name.setText(name);
        holder.cb_check.setChecked(isCheck);
        // A new click listener replaces the old one on each bind, and it holds the position from
        // this bind; if the list shifts without a rebind, a click flips the item at the old index.
        holder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model flag to match the box, which has already toggled on its own
                // click; for example, false becomes true while the box shows ticked.
                if (userDatas.get(position).isCheck) {
                    userDatas.get(position).isCheck = false;
                } else {
                    userDatas.get(position).isCheck = true;
                }
                // Runs after the flip, so the listener sees the new flag value.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.cb_check, position);
                }
            }
        });
        holder.itemView.setTag(position);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        CheckBox cb_check;

        public MyViewHolder(View itemView) {
            super(itemView);
            cb_check = itemView.findViewById(R.id.cb_check);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CheckBox cb_check, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
