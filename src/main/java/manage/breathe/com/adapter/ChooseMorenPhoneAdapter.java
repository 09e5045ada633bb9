/*
 * Shows a list of strings in tv_phone rows, followed by one extra add cell that is hidden once the
 * list reaches the maximum given to the constructor. getItemCount and getItemViewType together put
 * the add cell at the index equal to the list size. onCreateViewHolder picks a layout by that
 * type, and onBindViewHolder fills the row and attaches click handlers. Only the row at index 0
 * shows tv_moren. Clicks go out through listeners registered after construction: one for the add
 * cell, one for the row body and one for the delete text, each reporting a position.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import manage.breathe.com.breatheproject.R;

public class ChooseMorenPhoneAdapter extends RecyclerView.Adapter {
    /**
     * Never assigned, so it holds 0. getItemViewType returns this for the add cell and
     * onCreateViewHolder compares against it, so it must stay different from TYPE_COMMON.
     */
    private static int TYPE_ADD;
    private static int TYPE_COMMON = 1;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener;
    private OnItemDelListener mOnItemDelListener;
    /**
     * These hold whichever holder of each kind was bound most recently, since onBindViewHolder
     * overwrites them on every call.
     */
    ItemViewHolderAdd itemViewHolderAdd;
    ItemViewHolderCommon itemViewHolderCommon;
    /**
     * The constructor replaces this with the caller's own list, so addItem and any outside changes
     * act on the same object.
     */
    private ArrayList<String> mStringList = new ArrayList();
    private OnItemAddClickListener mOnItemAddClickListener = null;
    IdeletePicCallBack ideletePicCallBack;
    /**
     * The upper bound on the number of strings; at that count the add cell is hidden.
     */
    private int mMaxAlbum;

    public interface IdeletePicCallBack {
        void getPicPathCount(View view, int i, ArrayList<String> arrayList);
    }

    public interface OnItemAddClickListener {
        void onItemAddClick(View view, int i);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public interface OnItemDelListener {
        void onItemDelClick(View view, int i);
    }

    /**
     * strings must not be null, because getItemCount calls size() on it without a check.
     */
    public ChooseMorenPhoneAdapter(Context context, ArrayList<String> strings, int maxAlbum) {
        this.context = context;
        this.mStringList = strings;
        this.mMaxAlbum = maxAlbum;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemAddClickListener(OnItemAddClickListener onItemClickListener) {
        this.mOnItemAddClickListener = onItemClickListener;
    }

    public void setOnClickDeletePic(IdeletePicCallBack ideletePicCallBack) {
        this.ideletePicCallBack = ideletePicCallBack;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            return new ItemViewHolderAdd(this.mLayoutInflater.inflate(R.layout.add_phone_default, parent, false));
        }
        return new ItemViewHolderCommon(this.mLayoutInflater.inflate(R.layout.phone_choose_normal_item, parent, false));
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolderAdd) {
            this.itemViewHolderAdd = (ItemViewHolderAdd) holder;
            // The add cell's position equals the list size, so this compares the count against the
            // limit. For example, with maxAlbum 3 and three strings, position 3 >= 3 hides the
            // cell. Visibility is set in both branches because the holder may be recycled.
            if (position >= this.mMaxAlbum) {
                this.itemViewHolderAdd.itemView.setVisibility(View.GONE);
                return;
            }
            this.itemViewHolderAdd.itemView.setVisibility(View.VISIBLE);
            final View itemView = this.itemViewHolderAdd.itemView;
            this.itemViewHolderAdd.rl_add_work.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ChooseMorenPhoneAdapter.this.mOnItemAddClickListener != null) {
                        ChooseMorenPhoneAdapter.this.mOnItemAddClickListener.onItemAddClick(v, position);
                    }
                }
            });
        } else if (holder instanceof ItemViewHolderCommon) {
            this.itemViewHolderCommon = (ItemViewHolderCommon) holder;
            this.itemViewHolderCommon.tv_phone.setText(this.mStringList.get(position));
            // Set for every row because recycled holders keep their previous visibility; only
            // index 0 shows tv_moren.
            if (position == 0) {
                this.itemViewHolderCommon.tv_moren.setVisibility(View.VISIBLE);
            } else {
                this.itemViewHolderCommon.tv_moren.setVisibility(View.GONE);
            }
            this.itemViewHolderCommon.rl_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's layout position at click time, so the reported index
                    // follows rows that moved after binding. The delete handler instead reports
                    // the position captured at bind time.
                    int position2 = holder.getLayoutPosition();
                    ChooseMorenPhoneAdapter.this.mOnItemClickListener.onItemClick(holder.itemView, position2);
                }
            });
            this.itemViewHolderCommon.tv_delelte.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ChooseMorenPhoneAdapter.this.mOnItemDelListener != null) {
                        ChooseMorenPhoneAdapter.this.mOnItemDelListener.onItemDelClick(v, position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemDelListener(OnItemDelListener onItemClickListener) {
        this.mOnItemDelListener = onItemClickListener;
    }

    public int getItemCount() {
        return this.mStringList.size() + 1;
    }

    // The extra last position holds the "add" item
    public int getItemViewType(int position) {
        if (position == this.mStringList.size()) {
            return TYPE_ADD;
        }
        return TYPE_COMMON;
    }

    /**
     * position may be anywhere from 0 to the list size; ArrayList.add throws
     * IndexOutOfBoundsException outside that range.
     */
    public void addItem(int position, String value) {
        this.mStringList.add(position, value);
        notifyItemInserted(position);
        // Rebinds every row from the insertion point to the end, so their captured click positions
        // and the index-0 tv_moren state match the new order. For example, inserting at 1 into two
        // strings gives size 3 and refreshes positions 1 and 2.
        notifyItemRangeChanged(position, this.mStringList.size() - position);
    }

    public static class ItemViewHolderCommon extends RecyclerView.ViewHolder {
        RelativeLayout rl_click;
        TextView tv_delelte;
        TextView tv_moren;
        TextView tv_phone;

        public ItemViewHolderCommon(View itemView) {
            super(itemView);
            this.tv_moren = (TextView) itemView.findViewById(R.id.tv_moren);
            this.tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            this.rl_click = (RelativeLayout) itemView.findViewById(R.id.rl_click);
            this.tv_delelte = (TextView) itemView.findViewById(R.id.tv_delelte);
        }
    }

    public static class ItemViewHolderAdd extends RecyclerView.ViewHolder {
        private RelativeLayout rl_add_work;

        public ItemViewHolderAdd(View itemView) {
            super(itemView);
            this.rl_add_work = (RelativeLayout) itemView.findViewById(R.id.rl_add_work);
        }
    }
}
