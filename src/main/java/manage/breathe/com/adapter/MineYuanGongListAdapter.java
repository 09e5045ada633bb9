/*
 * Binds employee records into mine_yuan_gong_list_item rows showing name, job number and a level
 * icon, with buttons for permissions, password reset and exit. The role passed at construction
 * decides for all rows whether the level section is shown, while each record's own urank picks the
 * icon. The permission button opens PermissionChangeActivity directly with the employee's user id;
 * reset and exit are handed to listeners the caller sets, which receive the row position.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.BranchBankerUserManagerBean;
import manage.breathe.com.breatheproject.PermissionChangeActivity;
import manage.breathe.com.breatheproject.R;

/**
 * 我的员工列表Adapter
 */
public class MineYuanGongListAdapter extends RecyclerView.Adapter<MineYuanGongListAdapter.MyViewHolder> {

    List<BranchBankerUserManagerBean.BranchBankerUserManagerUserInfo> userDatas;
    /**
     * Role of the viewer, fixed at construction; only the value 1 shows the level section, and it
     * does so on every row.
     */
    int urank;
    private Context mContext;
    private LayoutInflater inflater;

    private OnItemClickListener mOnItemClickListener = null;
    private OnItemResetPwdListener mOnItemResetPwdListener = null;
    private OnItemExitListener mOnItemExitListener = null;

    public MineYuanGongListAdapter(Context context, List<BranchBankerUserManagerBean.BranchBankerUserManagerUserInfo> list, int role) {
        mContext = context;
        userDatas = list;
        urank = role;
        inflater = LayoutInflater.from(context);
    }

    public void setOnResetPwdListener(OnItemResetPwdListener mOnItemResetPwdListener) {
        this.mOnItemResetPwdListener = mOnItemResetPwdListener;
    }

    public void setOnExitListener(OnItemExitListener mOnItemExitListener) {
        this.mOnItemExitListener = mOnItemExitListener;
    }

    @Override
    public int getItemCount() {
        return userDatas != null ? userDatas.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.mine_yuan_gong_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String name = userDatas.get(position).name;
        String job_number = userDatas.get(position).job_number;
        holder.tv_name.setText(name);
        holder.tv_order_sn.setText("编号：" + job_number);
        // This reads the field urank, since the local urank below is not yet declared; 1 shows
        // ll_level, any other role hides it with GONE so it takes no space.
        if (urank == 1) {
            holder.ll_level.setVisibility(View.VISIBLE);
        } else {
            holder.ll_level.setVisibility(View.GONE);
        }

        // From here on urank is the employee's own rank and hides the field: 1 and 2 give the two
        // manager icons, any other value the plain user icon.
        int urank = userDatas.get(position).urank;
        if (urank == 1) {
            holder.iv_level.setImageResource(R.drawable.one_manager_level);
        } else if (urank == 2) {
            holder.iv_level.setImageResource(R.drawable.two_manager_level);
        } else {
            holder.iv_level.setImageResource(R.drawable.mine_user_level);
        }

        holder.btn_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is read when the button is tapped, from the list at the bound
                // position, so it reflects the list's contents at tap time.
                String user_id= userDatas.get(position).user_id;
                Intent intent = new Intent(mContext, PermissionChangeActivity.class);
                // The target activity receives the id under the key look_user_id and has to read
                // it with that same key.
                intent.putExtra("look_user_id",user_id);//look_user_id    看谁
                mContext.startActivity(intent);
            }
        });

        // Password reset and exit only forward the view and position; the listener decides what
        // happens, and a tap does nothing if none is set.
        holder.btn_pwd_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemResetPwdListener != null) {
                    mOnItemResetPwdListener.onItemResetPwdClick(v, position);
                }
            }
        });

        holder.btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemExitListener != null) {
                    mOnItemExitListener.onItemExitClick(v, position);
                }
            }
        });

        // Keeps the bound position on the row view so it can be read back from the view.
        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemResetPwdListener {
        void onItemResetPwdClick(View view, int position);
    }

    public interface OnItemExitListener {
        void onItemExitClick(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Child views are looked up once per holder and reused on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rlClick;
        Button btn_permission;
        TextView tv_name;
        LinearLayout ll_level;
        TextView tv_order_sn;
        ImageView iv_level;
        Button btn_pwd_reset;
        Button btn_exit;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlClick = itemView.findViewById(R.id.rlClick);
            btn_permission = itemView.findViewById(R.id.btn_permission);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_level = itemView.findViewById(R.id.ll_level);
            tv_order_sn = itemView.findViewById(R.id.tv_order_sn);
            iv_level = itemView.findViewById(R.id.iv_level);
            btn_pwd_reset = itemView.findViewById(R.id.btn_pwd_reset);
            btn_exit = itemView.findViewById(R.id.btn_exit);

        }
    }

}
