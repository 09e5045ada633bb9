/*
 * A RecyclerView adapter for a photo picker. It shows one image tile per path, followed by one
 * trailing add tile. getItemCount reports the number of paths plus one, and getItemViewType gives
 * the last position the add type. The add tile is shown only while its position is below
 * mMaxAlbum, which lets the caller cap the number of images. An image's delete icon removes its
 * path from the shared list, refreshes the adapter and hands the updated list to the delete
 * callback.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import manage.breathe.com.breatheproject.R;

/**
 * 有添加按钮
 */

public class PhotoAdapters extends RecyclerView.Adapter {

    //条目类型标识
    private static int TYPE_COMMON = 1;
    /**
     * getItemViewType returns this value only for the final position, the one just past the last
     * image.
     */
    private static int TYPE_ADD = 0;

    //需要展示的图片数据
    private ArrayList<String>  mStringList = new ArrayList<>();
    /**
     * These fields point at whichever holder was bound most recently and are overwritten on every
     * bind.
     */
    ItemViewHolderCommon itemViewHolderCommon;
    ItemViewHolderAdd  itemViewHolderAdd;

    private Context context;
    private LayoutInflater mLayoutInflater;

    //指定布局的最多的条目数,包括+图片
    private int mMaxAlbum;


    /**
     * The list is kept by reference, so deletions made here also change the caller's list.
     */
    public PhotoAdapters(Context context, ArrayList<String> stringList,int maxAlbum) {
        this.context = context;
        mStringList = stringList;
        mMaxAlbum=maxAlbum;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

//RecylerView条目点击事件
private OnItemClickListener mOnItemClickListener;
 /**
  * Called with the add tile's position, which equals the current number of images.
  */
 private OnItemAddClickListener  mOnItemAddClickListener = null;
    public void setOnItemAddClickListener(OnItemAddClickListener listener) {
        this.mOnItemAddClickListener = listener;
    }
//添加图片
    public interface OnItemAddClickListener {
        void onItemAddClick(View view, int position);
    }

    /**
     * The delete icon is given a listener only when this callback has been set; without it,
     * tapping delete does nothing.
     */
    public void setOnClickDeletePic(IdeletePicCallBack ideletePicCallBack) {
        this.ideletePicCallBack=ideletePicCallBack;
    }

    //删除图片回调方法
    IdeletePicCallBack ideletePicCallBack;
    public interface IdeletePicCallBack {
        void getPicPathCount(View view,int position,ArrayList<String> mStringList);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates the add-button layout, and every other type inflates the image
        // layout.
        if (viewType == TYPE_ADD) {
            return new ItemViewHolderAdd(mLayoutInflater.inflate(R.layout.rephoto_item, parent, false));
        }
        return new ItemViewHolderCommon(mLayoutInflater.inflate(R.layout.choosepic_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        View view=null;
        if (holder instanceof PhotoAdapters.ItemViewHolderAdd) {

     itemViewHolderAdd= (ItemViewHolderAdd) holder;
                    // mMaxAlbum counts the add tile too. With a maximum of 9 and 8 images, the add
                    // tile sits at position 8 (less than 9) and is shown. With 9 images it sits at
                    // position 9 and is set to GONE.
                    if (position < mMaxAlbum) {
                        itemViewHolderAdd.tvNum.setImageResource(R.drawable.auth_add);
                        itemViewHolderAdd.itemView.setVisibility(View.VISIBLE);
                        itemViewHolderAdd.tvNum.setVisibility(View.VISIBLE);
                        view = itemViewHolderAdd.itemView;
                        itemViewHolderAdd.tvNum.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (mOnItemAddClickListener != null) {
                                    mOnItemAddClickListener.onItemAddClick(v, position);
                                }
                            }
                        });
                    } else {
                        itemViewHolderAdd.itemView.setVisibility(View.GONE);
                        itemViewHolderAdd.tvNum.setVisibility(View.GONE);
                    }


        }
        else  if (holder instanceof PhotoAdapters.ItemViewHolderCommon) {

            itemViewHolderCommon = (ItemViewHolderCommon) holder;

                // An image position maps directly to an index in the list, because only the last
                // position is the add tile.
                String path = mStringList.get(position);
                // Glide loads the path asynchronously and places the result into the tile's
                // ImageView.
                Glide.with(context).load(path).into(itemViewHolderCommon.ivCommon);

                view = itemViewHolderCommon.itemView;

            //删除图片
            if (ideletePicCallBack != null) {
                if (view != null) {
                    itemViewHolderCommon.ivDeletePic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Removes the path at the position captured during binding, then
                            // refreshes every row so the remaining images and the add tile rebind
                            // at their new positions. The callback then receives the shortened
                            // list.
                            mStringList.remove(position);
                            notifyDataSetChanged();

                            int posionCount = holder.getLayoutPosition();
                            // 注意！删除的是第几个view
                            ideletePicCallBack.getPicPathCount(holder.itemView, posionCount,mStringList);
                        }
                    });
                }

            }
        }


        //条目点击事件
        if (mOnItemClickListener != null && view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects any removals made since
                    // this row was bound.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    @Override
    public int getItemCount() {
        // The extra one is the add tile, so an empty list still yields a single item.
        return mStringList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {

        // With 3 images, positions 0 to 2 are image tiles and position 3 is the add tile.
        return (position == mStringList.size() ) ? TYPE_ADD : TYPE_COMMON;
           //最后一个位置为添加按钮
    }

    /**
     * 1号类型
     */
    public static class ItemViewHolderCommon extends RecyclerView.ViewHolder {

        private ImageView ivCommon,ivDeletePic;

        public ItemViewHolderCommon(View itemView) {
            super(itemView);
            ivCommon = itemView.findViewById(R.id.add_imag);
            ivDeletePic=itemView.findViewById(R.id.delete);
        }
    }

    /**
     * 0号类型（添加）
     */
    public static class ItemViewHolderAdd extends RecyclerView.ViewHolder {
        private ImageView tvNum;
        public ItemViewHolderAdd(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.choose_pic);
        }
    }
}
