/*
 * RecyclerView adapter that lists customer phone numbers as editable rows, followed by one
 * trailing "add" row. Each phone row's EditText carries a TextWatcher, kept in its tag so a
 * recycled view drops the old watcher before getting a new one. The watcher reports text of 11 or
 * more characters to the item listener, and the add row forwards taps to the add listener. The
 * list passed to the constructor is kept by reference, so addItem changes the caller's list too.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import manage.breathe.com.breatheproject.R;

/**
 * 添加客户手机
 */
public class AddCustomerPhoneAdapter extends RecyclerView.Adapter {
    private Context context;

    private OnItemClickListener mOnItemClickListener;
    /**
     * getItemViewType returns these codes: TYPE_COMMON for a phone row and TYPE_ADD for the single
     * trailing add row.
     */
    private static int TYPE_COMMON = 1;     //普通布局
    private static int TYPE_ADD = 0;

    /**
     * These two fields are overwritten on every bind, so they only ever point at the most recently
     * bound holder of each kind.
     */
    ItemViewHolderAdd itemViewHolderAdd;
    ItemViewHolderCommon itemViewHolderCommon;
    private ArrayList<String> mStringList = new ArrayList<>();

    /**
     * Upper limit compared with the add row's position; once the list holds this many entries, the
     * add row is hidden.
     */
    private int mMaxAlbum;//设置最大数量
    private OnItemAddClickListener mOnItemAddClickListener = null;//添加事件监听


    private LayoutInflater mLayoutInflater;

    public AddCustomerPhoneAdapter(Context context, ArrayList<String> pathList, int imagCount) {
        this.context = context;
        this.mStringList = pathList;
        mMaxAlbum = imagCount;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemAddClickListener(OnItemAddClickListener listener) {
        this.mOnItemAddClickListener = listener;
    }

    public void setOnClickDeletePic(IdeletePicCallBack deletePicCallBack) {
        this.ideletePicCallBack = deletePicCallBack;
    }

    public interface IdeletePicCallBack {
        void getPicPathCount(View itemView, int position, ArrayList<String> list);
    }

    IdeletePicCallBack ideletePicCallBack;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view type decides the layout: TYPE_ADD inflates the add button, and every other type
        // inflates a phone text row.
        if (viewType == TYPE_ADD) {
            View view = mLayoutInflater.inflate(R.layout.add_customer_phone, parent, false);
            ItemViewHolderAdd ItemViewHolderAdd = new ItemViewHolderAdd(view);
            return ItemViewHolderAdd;
        }
        View view = mLayoutInflater.inflate(R.layout.add_customer_text, parent, false);
        ItemViewHolderCommon itemViewHolderCommon = new ItemViewHolderCommon(view);
        return itemViewHolderCommon;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolderAdd) {
            itemViewHolderAdd = (ItemViewHolderAdd) holder;
            // The add row sits at position == list size. For example, with a limit of 3 and 3
            // phones, the add row is at position 3, and 3 >= 3 sets it to GONE.
            if (position >= mMaxAlbum) {
                itemViewHolderAdd.itemView.setVisibility(View.GONE);
            } else {
                itemViewHolderAdd.itemView.setVisibility(View.VISIBLE);
                itemViewHolderAdd.rl_add_work.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemAddClickListener != null) {
                            // The position reported here is the one captured when the row was
                            // bound, which is the list size at that time.
                            mOnItemAddClickListener.onItemAddClick(v, position);
                        }
                    }
                });
            }
        } else if (holder instanceof ItemViewHolderCommon) {
            itemViewHolderCommon = (ItemViewHolderCommon) holder;

            // A recycled holder still has the watcher from its previous bind. It is removed first
            // so that edits are not reported twice or for the wrong row.
            TextWatcher oldWatcher = (TextWatcher) itemViewHolderCommon.etPhone.getTag();
            if (oldWatcher != null) {
                itemViewHolderCommon.etPhone.removeTextChangedListener(oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String str = s.toString();
                    // The position is read from the holder when the edit happens, not from the
                    // bound position, so it stays current after inserts.
                    int pos = holder.getLayoutPosition();
                    // Only text of at least 11 characters is reported; shorter input is ignored.
                    if (str.length() >= 11) {
                        mOnItemClickListener.onItemClick(holder.itemView, pos, str);
                    }
                }
            };
            // The new watcher is attached before setText, so filling the row with a stored number
            // of 11 or more characters also fires afterTextChanged and reports it.
            itemViewHolderCommon.etPhone.addTextChangedListener(watcher);
            itemViewHolderCommon.etPhone.setTag(watcher);


            itemViewHolderCommon.etPhone.setText(mStringList.get(position));


        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        public void onItemClick(View view, int positon, String content);

    }


    @Override
    public int getItemCount() {
        // The count is one more than the list size to make room for the add row. For example, 2
        // phones give 3 items.
        return mStringList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, equal to the list size, is the add row.
        return (position == mStringList.size()) ? TYPE_ADD : TYPE_COMMON;
    }


    /**
     * 添加数据
     *
     * @param position
     * @param data
     */
    public void addItem(int position, String data) {
        // After the insert, notifyItemRangeChanged rebinds every row from the insert point on, so
        // their captured positions update. For example, inserting at 1 into a list of 3 gives size
        // 4, and rows 1 to 3 are rebound.
        mStringList.add(position, data);
        notifyItemInserted(position);

        notifyItemRangeChanged(position, mStringList.size() - position);
    }

    /**
     * 普通的ViewHold
     */
    public static class ItemViewHolderCommon extends RecyclerView.ViewHolder {

        /**
         * Phone input field, whose tag holds the TextWatcher currently attached to it.
         */
        EditText etPhone;

        public ItemViewHolderCommon(View itemView) {
            super(itemView);
            etPhone = itemView.findViewById(R.id.etPhone);
        }

    }

    /**
     * 添加的ViewHold
     */
    public static class ItemViewHolderAdd extends RecyclerView.ViewHolder {

        /**
         * Tappable area of the add row that triggers OnItemAddClickListener.
         */
        private RelativeLayout rl_add_work;

        public ItemViewHolderAdd(View itemView) {
            super(itemView);
            rl_add_work = itemView.findViewById(R.id.rl_add_work);
        }
    }

    /**
     * 点击添加回调接口
     */
    public interface OnItemAddClickListener {
        void onItemAddClick(View view, int position);
    }


}
