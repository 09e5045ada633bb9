/*
 * Shows a list of strings followed by one trailing add row: getItemCount reports the list size
 * plus one, and getItemViewType gives TYPE_ADD only to the position equal to the list size.
 * onCreateViewHolder uses that type to inflate either the add layout or the text layout.
 * onBindViewHolder hides the add row once its position reaches the maximum passed to the
 * constructor, and otherwise sends its clicks to the add listener. Text rows send clicks on their
 * send view to the item listener. The constructor keeps the caller's list itself, so changes made
 * to it outside addItem show only after a notify call.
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

public class BranchBankTaskAddAdapter extends RecyclerView.Adapter  {

    /**
     * Returned only for the row at index mStringList.size(); it must differ from TYPE_COMMON
     * because onCreateViewHolder picks the layout by comparing against it.
     */
    private static int TYPE_ADD = 0;  //最后一个条目是加号

    private static int TYPE_COMMON = 1; //普通文字条目

    private ArrayList<String> mStringList = new ArrayList<String>();

    private Context context;

    private LayoutInflater mLayoutInflater;

    /**
     * Caps where the add row may show: with mMaxAlbum 3 the add row is visible while the list
     * holds 0 to 2 strings, and GONE once it holds 3 or more.
     */
    private int mMaxAlbum;

    /**
     * Each bind overwrites these with the holder it just bound, so they track no particular row.
     */
    ItemViewHolderAdd itemViewHolderAdd;
    ItemViewHolderCommon itemViewHolderCommon;

    private OnItemClickListener mOnItemClickListener;

    private OnItemAddClickListener mOnItemAddClickListener = null;

    IdeletePicCallBack ideletePicCallBack;

    /**
     * The list is stored by reference, so the adapter and the caller share one set of contents.
     */
    public BranchBankTaskAddAdapter(Context mContext, ArrayList<String> mStringList, int MaxAlbum) {
        context=mContext;
        this.mStringList = mStringList;
        mMaxAlbum = MaxAlbum;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    //点击加号监听
    public void setOnItemAddClickListener(OnItemAddClickListener onItemAddClickListener) {
        this.mOnItemAddClickListener = onItemAddClickListener;
    }

    //删除照片监听
    public void setOnClickDeletePic(IdeletePicCallBack ideletePicCallBack) {
        this.ideletePicCallBack = ideletePicCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            return new ItemViewHolderAdd(mLayoutInflater.inflate(R.layout.add_work_img_default, parent, false));
        } else {
            return new ItemViewHolderCommon(mLayoutInflater.inflate(R.layout.branch_bank_task_normal, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolderAdd) {
            this.itemViewHolderAdd = (ItemViewHolderAdd) holder;
            // The add row always sits at index mStringList.size(), so this compares the current
            // string count with the maximum.
            if (position >= mMaxAlbum) {
                itemViewHolderAdd.itemView.setVisibility(View.GONE);
            } else {
                itemViewHolderAdd.itemView.setVisibility(View.VISIBLE);
                itemViewHolderAdd.rl_add_work.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps on the add row do nothing until setOnItemAddClickListener has been
                        // called.
                        if(mOnItemAddClickListener==null)return;
                        mOnItemAddClickListener.onItemAddClick(view,position);
                    }
                });
            }
        } else if (holder instanceof ItemViewHolderCommon) {
            itemViewHolderCommon = (ItemViewHolderCommon) holder;
            itemViewHolderCommon.tv_text.setText(mStringList.get(position));

            itemViewHolderCommon.btn_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the holder's layout position at click time rather than the bound
                    // position, so the index reported reflects moves made since the bind.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);

                }
            });
        }
    }

    public static class ItemViewHolderAdd extends RecyclerView.ViewHolder {

        private RelativeLayout rl_add_work;

        public ItemViewHolderAdd(View itemView) {
            super(itemView);

            rl_add_work = (RelativeLayout) itemView.findViewById(R.id.rl_add_work);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The extra one is the add row, so an empty list still shows a single row.
        return mStringList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mStringList.size()) {
            return TYPE_ADD;
        } else {
            return TYPE_COMMON;
        }
    }

    /**
     * The position must lie between 0 and mStringList.size(); ArrayList.add throws
     * IndexOutOfBoundsException outside that range.
     */
    public void addItem(int position, String data) {
        mStringList.add(position, data);
        notifyItemInserted(position);
        // Rebinds every row from position to the end so their texts and captured positions follow
        // the shift; e.g. inserting at 1 into 3 strings rebinds rows 1 to 4, the last being the add row.
        notifyItemRangeChanged(position, mStringList.size()-position+1);
    }

    public static class ItemViewHolderCommon extends RecyclerView.ViewHolder {

       TextView btn_send;
       TextView tv_text;


        public ItemViewHolderCommon(View itemView) {
            super(itemView);

            btn_send=(TextView)itemView.findViewById(R.id.btn_send);
            tv_text=(TextView)itemView.findViewById(R.id.tv_text);

        }
    }



    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemAddClickListener {
        void onItemAddClick(View view, int position);
    }

    public interface IdeletePicCallBack {
        public void getPicPathCount(View view, int position, ArrayList<String> list);
    }
}
