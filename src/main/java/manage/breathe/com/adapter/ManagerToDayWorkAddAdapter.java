/*
 * Binds a list of today's work-arrangement entries into rows. Every row is inflated from
 * today_work_add_item as an ItemViewHolderCommon, whatever the view type. A bound common row shows
 * the entry's content, a 1-based ordinal and a status icon chosen from work_status. Tapping the
 * icon passes the row's current layout position to the listener given to setOnItemClickListener.
 * If a holder is an ItemViewHolderAdd, binding instead shows or hides it against mMaxAlbum and
 * forwards taps on rl_add_work to the OnItemAddClickListener. Each click checks its listener for
 * null, so listeners may be set before or after binding.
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

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.bean.TodayWorkArrangeBean;
import manage.breathe.com.breatheproject.R;

public class ManagerToDayWorkAddAdapter extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater mLayoutInflater;
    IdeletePicCallBack ideletePicCallBack;
    List<TodayWorkArrangeBean.TodayWorkArrangeListInfo> listData;
    private static int TYPE_COMMON = 1;
    private static int TYPE_ADD = 0;
    /**
     * Upper bound for the add-row branch: an add holder at a position greater than or equal to
     * this value is hidden. As an int field it starts at 0.
     */
    private int mMaxAlbum;
    /**
     * Each of these two fields holds the most recently bound holder of its kind and is overwritten
     * on every bind.
     */
    ItemViewHolderAdd itemViewHolderAdd;
    ItemViewHolderCommon itemViewHolderCommon;
    /**
     * The caller's list reference is stored, not copied, so getItemCount and binding read whatever
     * the list holds at that moment.
     */
    public ManagerToDayWorkAddAdapter(Context context, List<TodayWorkArrangeBean.TodayWorkArrangeListInfo> listData) {
        this.context = context;
        this.listData = listData;
        mLayoutInflater = LayoutInflater.from(context);
    }


    private OnItemAddClickListener mOnItemAddClickListener = null;

    public void setOnItemAddClickListener(OnItemAddClickListener listener){
        mOnItemAddClickListener = listener;
    }


    public void setOnClickDeletePic(IdeletePicCallBack picCallBack) {
        ideletePicCallBack = picCallBack;
    }

    public interface OnItemAddClickListener{
        void onItemAddClick(View view,int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same common holder, so onBindViewHolder always takes its
        // ItemViewHolderCommon branch.
        return new ItemViewHolderCommon(mLayoutInflater.inflate(R.layout.today_work_add_item, parent, false));
    }




    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolderAdd) {
            itemViewHolderAdd = (ItemViewHolderAdd) holder;
            // For example, with mMaxAlbum 3, add rows at positions 0 to 2 stay visible and get a
            // click listener, while position 3 is set to GONE and gets none.
            if (position >= mMaxAlbum) {
                itemViewHolderAdd.itemView.setVisibility(View.GONE);
            } else {
                itemViewHolderAdd.itemView.setVisibility(View.VISIBLE);
                itemViewHolderAdd.rl_add_work.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemAddClickListener != null){
                            // Reports the position captured when the row was bound, not the
                            // holder's position at click time.
                            mOnItemAddClickListener.onItemAddClick(v, position);
                        }
                    }
                });
            }
        } else if (holder instanceof ItemViewHolderCommon) {
            itemViewHolderCommon = (ItemViewHolderCommon) holder;
            itemViewHolderCommon.tv_text.setText(listData.get(position).work_content);
            // Int addition runs before string concatenation here, so position 0 displays "1、" and
            // position 4 displays "5、".
            itemViewHolderCommon.tv_count_text.setText(position + 1 + "、");
            int work_status = listData.get(position).work_status;
            // A status of 1 shows the selected icon and 2 the finished icon; any other value, such
            // as 0 or 3, shows the normal icon.
            if (work_status ==1){
                itemViewHolderCommon.iv_check.setImageResource(R.drawable.check_work_select);
            }else if (work_status ==2){
                itemViewHolderCommon.iv_check.setImageResource(R.drawable.work_finish_img);
            }else {
                itemViewHolderCommon.iv_check.setImageResource(R.drawable.check_work_nolmal);
            }
            itemViewHolderCommon.iv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The layout position is read at click time, so a tap after rows have shifted
                    // still reports where this holder now sits.
                    int layoutPosition = holder.getLayoutPosition();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }


    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return listData != null ? listData.size() : 0;
    }
    /**
     * View references are looked up once, when the holder is created, and reused on every rebind.
     */
    public static class ItemViewHolderCommon extends RecyclerView.ViewHolder {
        TextView tv_text,tv_count_text;
        RelativeLayout rl_click;
        ImageView iv_check;
        public ItemViewHolderCommon(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            rl_click = itemView.findViewById(R.id.rl_click);
            iv_check = itemView.findViewById(R.id.iv_check);
            tv_count_text = itemView.findViewById(R.id.tv_count_text);
        }
    }

    public static class ItemViewHolderAdd extends RecyclerView.ViewHolder{
        private RelativeLayout rl_add_work;
        public ItemViewHolderAdd(View itemView) {
            super(itemView);
            rl_add_work = itemView.findViewById(R.id.rl_add_work);
        }
    }

    /**
     * 删除的点击事件接口
     */
    public interface IdeletePicCallBack {

        /**
         * 删除的点击事件
         *
         */
        void getPicPathCount(View view, int position, ArrayList<String> path);
    }
}
