/*
 * Binds a list of customer entries into rows of mine_customer_item, with an optional footer view
 * added as one extra last row. Each bind maps the row's rank codes and sex to drawables, fills
 * name, age and last-contact text, builds a nested horizontal tag list, and wires row, tag, delete
 * and checkbox clicks to listeners the caller sets, passing the row position. The footer, the
 * public flage flag and each entry's isCheck are read only during binding, so changes to them show
 * once rows are bound again. Selection state lives in the data entries, not in the views.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.MyKehulListBean;
import manage.breathe.com.breatheproject.R;

/**
 * 我的客户RecyclerView
 */
public class MineCustomerAdapter extends RecyclerView.Adapter<MineCustomerAdapter.MyViewHolder> {

    /**
     * Holds the caller's list itself rather than a copy, so entries added or removed elsewhere
     * appear once the caller notifies the adapter; null is treated as empty.
     */
    List<MyKehulListBean.MyKehulListInfo> dataList;
    private Context mContext;
    private LayoutInflater inflater;

    public static final int TYPE_NORMAL = 1;    // 普通布局
    public static final int TYPE_FOOTER = 2;   // 底部FootView布局

    private View mFooterView;   // 底部View，可直接set进来
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemLongClickListener mOnItemLongClickListener = null;
    private OnCheckChangeListener mOnCheckChangeListener = null;
    private OnItemDelClickListener mOnItemDelClickListener = null;
    /**
     * Applies to every row at once but is read only in onBindViewHolder, so after changing it the
     * caller has to rebind rows before checkboxes appear or hide.
     */
    public boolean flage = false;// 用来控制CheckBox的显示

    public MineCustomerAdapter(Context context, List<MyKehulListBean.MyKehulListInfo> list) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        dataList = list;
    }

    public void setOnItemLongListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener mOnCheckChangeListener) {
        this.mOnCheckChangeListener = mOnCheckChangeListener;
    }

    public void setOnDelClickListener(OnItemDelClickListener mOnItemDelClickListener) {
        this.mOnItemDelClickListener = mOnItemDelClickListener;
    }

    // 设置底部View
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // Notifying is needed because adding a footer changes both the item count and the view
        // type of the last position.
        notifyDataSetChanged();
    }

    // 获取底部View
    public View getFooterView() {
        return mFooterView;
    }

    // 删除底部View
    public void removeFooterView() {
        // Only drops the reference; getItemCount and getItemViewType stop counting the footer from
        // now on, and the list shows this once the caller notifies the adapter.
        if (mFooterView != null) {
            mFooterView = null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 有底部View并且是最后一个item则设置底部View类型
        if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        // 否则都为子布局
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        if (mFooterView == null) {
            // Without a footer the count is the entry count, or 0 when the list is null.
            return dataList != null ? dataList.size() : 0;
        } else {
            // With a footer one extra row is counted for it, but a null list still gives 0, so the
            // footer never shows on its own.
            return dataList != null && mFooterView != null ? dataList.size() + 1 : dataList != null ? dataList.size() : 0;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer row wraps the single mFooterView instead of inflating; its holder's id
        // lookups find nothing there, which does no harm because binding returns before using
        // them.
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new MyViewHolder(mFooterView);
        }
        // Passing false for attachToRoot lets RecyclerView add the row itself while the parent's
        // layout params still apply.
        View view = inflater.inflate(R.layout.mine_customer_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        int viewType = getItemViewType(position);
        // Footer rows carry no data, and at that position the index equals dataList.size(), so
        // reading the list would go out of range.
        if (viewType == TYPE_FOOTER) {
            return;
        }
        int age = dataList.get(position).age;
        String last_call_time = dataList.get(position).last_call_time;
        String name = dataList.get(position).name;
        List<String> product_arr = dataList.get(position).product_arr;
        int sex = dataList.get(position).sex;
        int kehu_dk_rank = dataList.get(position).kehu_dk_rank;
        // Every branch sets visibility explicitly because holders are recycled: a row whose code
        // is outside 1 to 3 must hide an icon left from an earlier row, and INVISIBLE keeps the
        // icon's space.
        if (kehu_dk_rank == 1){
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.customer_a);
        } else if (kehu_dk_rank == 2){
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.customer_b);
        } else if (kehu_dk_rank == 3){
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.customer_c);
        } else {
            holder.iv_state.setVisibility(View.INVISIBLE);
        }
        int kehu_rank = dataList.get(position).kehu_rank;
        // Codes 1 to 5 pick the matching star drawable; any other value, including 0, hides the
        // stars.
        if (kehu_rank == 1){
            holder.iv_star_grade.setVisibility(View.VISIBLE);
            holder.iv_star_grade.setImageResource(R.drawable.daikuan_one_star);
        } else if (kehu_rank == 2){
            holder.iv_star_grade.setVisibility(View.VISIBLE);
            holder.iv_star_grade.setImageResource(R.drawable.daikuan_two_star);
        } else if (kehu_rank == 3){
            holder.iv_star_grade.setVisibility(View.VISIBLE);
            holder.iv_star_grade.setImageResource(R.drawable.daikuan_three_star);
        } else if (kehu_rank == 4){
            holder.iv_star_grade.setVisibility(View.VISIBLE);
            holder.iv_star_grade.setImageResource(R.drawable.daikuan_four_star);
        } else if (kehu_rank == 5){
            holder.iv_star_grade.setVisibility(View.VISIBLE);
            holder.iv_star_grade.setImageResource(R.drawable.daikuan_five_star);
        } else {
            holder.iv_star_grade.setVisibility(View.INVISIBLE);
        }
        holder.tv_name.setText(name);
        holder.tv_age.setText(age+"岁");
        // Only 1 shows the male icon; every other value, including 0 or an unknown code, shows the
        // female icon.
        if (sex == 1){
            holder.iv_sex.setImageResource(R.drawable.sex_man);
        } else {
            holder.iv_sex.setImageResource(R.drawable.sex_woman);
        }
        holder.tv_time.setText("上次联系：" + last_call_time);

        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        // A new tag adapter and layout manager are made on each bind so the nested list always
        // matches this row's product_arr; the tag adapter shows at most six tags.
        MineCustomerTagAdapter adapter = new MineCustomerTagAdapter(mContext,product_arr);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyItems.setLayoutManager(manager);
        holder.recyItems.setAdapter(adapter);

        // A tap on a tag reports the outer row position, not the tag index position2, so it acts
        // like a tap on the row.
        adapter.setOnItemClickListener(new MineCustomerTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position2) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        // Deletion is left to the listener; this adapter does not remove the entry or notify
        // itself.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemDelClickListener != null) {
                    mOnItemDelClickListener.onItemDelClick(v, position);
                }
            }
        });

        final MyKehulListBean.MyKehulListInfo myKehulListInfo = dataList.get(position);
        // A null entry skips this block, leaving the checkbox as the recycled view had it.
        if (myKehulListInfo != null) {
            if (flage) {
                holder.cb_check.setVisibility(View.VISIBLE);// CheckBox设为VISIABLE
            } else {
                holder.cb_check.setVisibility(View.GONE);// CheckBox设为GONE
            }

            // Because the state comes from the entry, a recycled checkbox shows this row's
            // selection instead of the previous row's.
            holder.cb_check.setChecked(myKehulListInfo.isCheck);// 根据实体类中的isCheck
            // 属性设置选中状态
            holder.cb_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click listener is used instead of OnCheckedChangeListener, so setChecked
                    // during binding fires no callback; the widget has already toggled itself, and
                    // this flip keeps the entry in step before the listener gets the new value.
                    if (myKehulListInfo.isCheck) {
                        myKehulListInfo.isCheck = false;
                    } else {
                        myKehulListInfo.isCheck = true;
                    }
                    if (mOnCheckChangeListener != null) {
                        mOnCheckChangeListener.onmOnCheckChangeClick(myKehulListInfo.isCheck, position);
                    }
                }
            });
        }

        // Stores the bound position on the row view so code holding only the view can read it
        // back.
        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnCheckChangeListener {
        void onmOnCheckChangeClick(boolean isCheck, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemDelClickListener {
        void onItemDelClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(LinearLayout view, int position);
    }

    /**
     * Looks up the row's child views once per holder so each bind reuses them without searching
     * the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_check;
        ImageView iv_state;
        ImageView iv_star_grade;
        private TextView tv_name;
        private ImageView iv_sex;
        private TextView tv_age;
        TextView tv_time;
        RecyclerView recyItems;
        LinearLayout ll_click;
        TextView tv_delete;

        public MyViewHolder(View itemView) {
            super(itemView);
            cb_check = itemView.findViewById(R.id.cb_check);
            iv_state = itemView.findViewById(R.id.iv_state);
            iv_star_grade = itemView.findViewById(R.id.iv_star_grade);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_sex = itemView.findViewById(R.id.iv_sex);
            tv_age = itemView.findViewById(R.id.tv_age);
            tv_time = itemView.findViewById(R.id.tv_time);
            recyItems = itemView.findViewById(R.id.recyItems);
            ll_click = itemView.findViewById(R.id.ll_click);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }
    }

}
