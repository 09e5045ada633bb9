/*
 * Shows a customer list in which each normal row displays a name, age, sex icon, last-contact
 * time, a label icon from kehu_dk_rank, a star rating from kehu_rank, a horizontal nested list of
 * product tags and an optional checkbox. An optional footer view adds one extra position at the
 * end. getItemCount, getItemViewType and onCreateViewHolder agree that the last position is the
 * footer only while mFooterView is set. The public flage field controls checkbox visibility when
 * rows are bound. A checkbox click flips isCheck on the record itself and then informs the check
 * listener.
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

public class MineCustomeListrAdapter extends RecyclerView.Adapter<MineCustomeListrAdapter.MyViewHolder> {
    /**
     * View types returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FOOTER = 2;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * When non-null, this view occupies one extra position after the last record.
     */
    private View mFooterView;
    List<MyKehulListBean.MyKehulListInfo> dataList;
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemLongClickListener mOnItemLongClickListener = null;
    private OnCheckChangeListener mOnCheckChangeListener = null;
    /**
     * Read only during binding, so a change shows on rows bound after it is made.
     */
    public boolean flage = false;
    public MineCustomeListrAdapter(Context context, List<MyKehulListBean.MyKehulListInfo> dataList) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    public void setOnItemLongListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.mOnCheckChangeListener = onCheckChangeListener;
    }


    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // Notifying makes RecyclerView recompute the count and view types so the footer position
        // appears.
        notifyDataSetChanged();
    }

    public View getFooterView(){
        return mFooterView;
    }

    public void removeFooterView()
    {
        // Clearing the reference makes getItemCount and getItemViewType stop counting the footer
        // position.
        if(mFooterView!=null)
        {
            mFooterView = null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 records and a footer, the count is 6, so only position 5 is TYPE_FOOTER
        // and positions 0 to 4 are normal.
        if (mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }else{
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // Without a footer the count equals the list size. With a footer it is size + 1, but a
        // null list still gives 0.
        if(mFooterView == null){
            return dataList != null ? dataList.size() : 0;
        }
        if (mFooterView != null) {
            return dataList != null ? dataList.size() + 1 : 0;
        }else{
            return dataList != null ? dataList.size() + 0 : 0;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer holder wraps the supplied view directly. Its child lookups return null for
        // ids the footer lacks, but footer rows are never bound below, so those fields are not
        // used.
        if(mFooterView != null && viewType == TYPE_FOOTER){
            return new MyViewHolder(mFooterView);
        }
        View view = inflater.inflate(R.layout.mine_customer_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MineCustomeListrAdapter.MyViewHolder holder, final int position) {
        // Only normal rows are bound, because the footer's position equals dataList.size() and
        // would be out of range for get().
        if(getItemViewType(position) == TYPE_NORMAL) {
            int age = dataList.get(position).age;
            String last_call_time = dataList.get(position).last_call_time;
            String name = dataList.get(position).name;
            List<String> product_arr = dataList.get(position).product_arr;
            int sex = dataList.get(position).sex;
            int kehu_dk_rank = dataList.get(position).kehu_dk_rank;//客户标签
            // kehu_dk_rank 1, 2 and 3 select customer_a, customer_b and customer_c. Any other
            // value hides the icon with INVISIBLE, which keeps its space so the rows stay aligned.
            if (kehu_dk_rank == 1) {
                holder.iv_state.setVisibility(View.VISIBLE);
                holder.iv_state.setImageResource(R.drawable.customer_a);
            } else if (kehu_dk_rank == 2) {
                holder.iv_state.setVisibility(View.VISIBLE);
                holder.iv_state.setImageResource(R.drawable.customer_b);
            } else if (kehu_dk_rank == 3) {
                holder.iv_state.setVisibility(View.VISIBLE);
                holder.iv_state.setImageResource(R.drawable.customer_c);
            } else {
                holder.iv_state.setVisibility(View.INVISIBLE);
            }

            int kehu_rank = dataList.get(position).kehu_rank;//客户评级

            // kehu_rank 1 to 5 selects the matching star drawable, so 3 shows daikuan_three_star.
            // Values outside 1 to 5 make the icon INVISIBLE.
            if (kehu_rank == 1) {
                holder.iv_star_grade.setVisibility(View.VISIBLE);
                holder.iv_star_grade.setImageResource(R.drawable.daikuan_one_star);
            } else if (kehu_rank == 2) {
                holder.iv_star_grade.setVisibility(View.VISIBLE);
                holder.iv_star_grade.setImageResource(R.drawable.daikuan_two_star);
            } else if (kehu_rank == 3) {
                holder.iv_star_grade.setVisibility(View.VISIBLE);
                holder.iv_star_grade.setImageResource(R.drawable.daikuan_three_star);
            } else if (kehu_rank == 4) {
                holder.iv_star_grade.setVisibility(View.VISIBLE);
                holder.iv_star_grade.setImageResource(R.drawable.daikuan_four_star);
            } else if (kehu_rank == 5) {
                holder.iv_star_grade.setVisibility(View.VISIBLE);
                holder.iv_star_grade.setImageResource(R.drawable.daikuan_five_star);
            } else {
                holder.iv_star_grade.setVisibility(View.INVISIBLE);
            }

            holder.tv_name.setText(name);
            // Example: age 30 displays as "30岁".
            holder.tv_age.setText(age + "岁");
            // Only sex == 1 selects the male icon; every other value, including 0, shows the
            // female icon.
            if (sex == 1) {
                holder.iv_sex.setImageResource(R.drawable.sex_man);
            } else {
                holder.iv_sex.setImageResource(R.drawable.sex_woman);
            }
            holder.tv_time.setText("上次联系：" + last_call_time);

            // Reports the position this row was bound with to the row click listener.
            holder.ll_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });

            // A new tag adapter and horizontal layout manager are created on every bind, so a
            // recycled holder shows this record's product_arr.
            MineCustomerTagAdapter adapter = new MineCustomerTagAdapter(mContext, product_arr);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recyItems.setLayoutManager(manager);
            holder.recyItems.setAdapter(adapter);
            // A tap on a tag is forwarded with the outer row position, not the tag index pos, so
            // it acts like tapping the row.
            adapter.setOnItemClickListener(new MineCustomerTagAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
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

            // Made final so the checkbox click handler can update this same record object.
            final MyKehulListBean.MyKehulListInfo myKehulListInfo = dataList.get(position);
            if (myKehulListInfo != null) {
                // Checkbox visibility follows flage; GONE removes the checkbox's space when
                // selection is off.
                if (flage) {
                    holder.cb_check.setVisibility(View.VISIBLE);
                } else {
                    holder.cb_check.setVisibility(View.GONE);
                }
                // Restoring the checked state from the record on every bind stops a recycled
                // holder from showing the previous record's selection.
                holder.cb_check.setChecked(myKehulListInfo.isCheck);

                holder.cb_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flip is stored on the record, so the selection survives scrolling
                        // and rebinding. The listener then receives the new state, the checkbox
                        // and the bound position.
                        if (myKehulListInfo.isCheck) {
                            myKehulListInfo.isCheck = false;
                        } else {
                            myKehulListInfo.isCheck = true;
                        }
                        if (mOnCheckChangeListener != null) {
                            mOnCheckChangeListener.onmOnCheckChangeClick(myKehulListInfo.isCheck, holder.cb_check, position);
                        }
                    }
                });
            }
            // Stores the bound position on the row view for code that only has the view.
            holder.itemView.setTag(position);

        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(LinearLayout view, int position);
    }

    public interface OnCheckChangeListener {
        /**
         * isChecked is the record's isCheck value after the click has flipped it.
         */
        void onmOnCheckChangeClick(boolean isChecked, CheckBox cb_isck, int position);
    }

    /**
     * Caches the row's child views once per inflated row, including the footer holder, where
     * absent ids leave the fields null.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_check;
        ImageView iv_state;//customer_a customer_b customer_c
        ImageView iv_star_grade;
        TextView tv_name;
        ImageView iv_sex;
        TextView tv_age;
        TextView tv_time;
        RecyclerView recyItems;
        LinearLayout ll_click;


        public MyViewHolder(View itemView) {
            super(itemView);
            cb_check = (CheckBox) itemView.findViewById(R.id.cb_check);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            iv_star_grade = (ImageView) itemView.findViewById(R.id.iv_star_grade);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_sex = (ImageView) itemView.findViewById(R.id.iv_sex);
            tv_age = (TextView) itemView.findViewById(R.id.tv_age);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            recyItems = (RecyclerView) itemView.findViewById(R.id.recyItems);
            ll_click = (LinearLayout) itemView.findViewById(R.id.ll_click);
        }
    }


}
