/*
 * Adapts MyKehulListInfo customer records into call_manager_search_item rows, with an optional
 * footer view appended as one extra last row. getItemCount, getItemViewType and onCreateViewHolder
 * all consult mFooterView, so a footer adds a last position of type TYPE_FOOTER whose holder wraps
 * the given view. onBindViewHolder fills only TYPE_NORMAL rows, showing rank badges, sex, age,
 * last contact time and a horizontal tag list. It also shows a checkbox only while the public
 * flage field is true. Checkbox taps flip the isCheck flag stored on the record and report the new
 * state through OnCheckChangeListener, while row taps go to OnItemClickListener.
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.MyKehulListBean;
import manage.breathe.com.breatheproject.R;

public class CallManagerSearchAdapter extends RecyclerView.Adapter<CallManagerSearchAdapter.MyViewHolder> {

    /**
     * View types returned by getItemViewType; only TYPE_FOOTER gets the caller-supplied view
     * instead of an inflated layout.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * When non-null, the footer occupies position dataList.size(), and this same View instance is
     * handed to the holder rather than inflated per row.
     */
    private View mFooterView;

    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Read at bind time to show or hide every row's checkbox; rows already bound keep their old
     * visibility until they are bound again.
     */
    public boolean flage = false;

    /**
     * The records also store each row's checked state in isCheck, so a selection survives view
     * recycling.
     */
    List<MyKehulListBean.MyKehulListInfo> dataList;

    public CallManagerSearchAdapter(Context context, List<MyKehulListBean.MyKehulListInfo> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int POSITION);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public interface OnCheckChangeListener {
        void onmOnCheckChangeClick(boolean isChecked, CheckBox cb, int POSITION);
    }

    private OnCheckChangeListener mOnCheckChangeListener = null;

    public void setOnCheckChangeListener(OnCheckChangeListener mOnCheckChangeListener) {
        this.mOnCheckChangeListener = mOnCheckChangeListener;
    }


    /**
     * Triggers a full refresh because adding the footer changes both the item count and the type
     * of the last position.
     */
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * Only clears the reference; the count drops by one the next time getItemCount is called.
     */
    public void removeFooterView() {
        if (mFooterView != null) {
            mFooterView = null;
        }
    }


    @Override
    public int getItemViewType(int position) {

        if (mFooterView == null) {
            return TYPE_NORMAL;
        }

        // with a footer, the last position is the footer
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }


        // Example with 10 records and a footer: positions 0 to 9 return TYPE_NORMAL and position
        // 10 returns TYPE_FOOTER.
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {

        if (mFooterView == null) {
            return dataList != null ? dataList.size() : 0;
        } else if (mFooterView != null) {
            // With a footer the count is the number of records plus one, e.g. 10 records give 11.
            // A null dataList gives 0 even with a footer set, so no footer row appears.
            return dataList != null ? dataList.size() + 1 : 0;
        }

        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The footer holder wraps the single mFooterView, and MyViewHolder's findViewById lookups
        // then find whatever matching ids that view contains, or null.
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new MyViewHolder(mFooterView);
        }

        View view = inflater.inflate(R.layout.call_manager_search_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        // Footer positions skip all binding, so dataList is never indexed at dataList.size().
        if (itemViewType == TYPE_NORMAL) {

            int age = dataList.get(position).age;
            String last_call_time = dataList.get(position).last_call_time;
            String name = dataList.get(position).name;
            List<String> product_arr = dataList.get(position).product_arr;
            int sex = dataList.get(position).sex;
            int kehu_dk_rank = dataList.get(position).kehu_dk_rank;

            // kehu_dk_rank drives the letter badge in iv_state: 1 to 3 pick customer_a, b or c,
            // and anything else hides it while keeping its space.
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

            int kehu_rank = dataList.get(position).kehu_rank;

            // kehu_rank separately drives the star image: 1 to 5 map to one to five stars, and any
            // other value, such as 0, makes iv_star_grade INVISIBLE.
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
            holder.tv_age.setText(age + "岁");

            // Only code 1 shows the man icon; 2, 0 or any other value shows the woman icon.
            if (sex == 1) {
                holder.iv_sex.setImageResource(R.drawable.sex_man);
            } else {
                holder.iv_sex.setImageResource(R.drawable.sex_woman);
            }

            holder.tv_time.setText("上次联系：" + last_call_time);

            // A fresh tag adapter and horizontal layout manager on each bind keep the nested list
            // in step with this record's product_arr.
            MineCustomerTagAdapter mineCustomerTagAdapter = new MineCustomerTagAdapter(mContext, product_arr);
            LinearLayoutManager lin = new LinearLayoutManager(mContext);
            lin.setOrientation(OrientationHelper.HORIZONTAL);
            holder.recyItems.setLayoutManager(lin);
            holder.recyItems.setAdapter(mineCustomerTagAdapter);

            holder.ll_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });

            final MyKehulListBean.MyKehulListInfo mkListInfo = dataList.get(position);
            if (mkListInfo != null) {
                // Checkbox visibility follows flage for all rows, while the checked state comes
                // from the record, not from the recycled view.
                if (flage) {
                    holder.cb_check.setVisibility(View.VISIBLE);
                } else {
                    holder.cb_check.setVisibility(View.GONE);
                }
                // Restored from the record before the listener is attached. Because the listener
                // is a click listener, setChecked here fires no callback.
                holder.cb_check.setChecked(mkListInfo.isCheck);
                holder.cb_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Flips the stored flag rather than reading the CheckBox, e.g. a record
                        // with isCheck false becomes true. That true value is then passed to the
                        // listener along with the box and the bound position.
                        if (mkListInfo.isCheck) {
                            mkListInfo.isCheck = false;
                        } else {
                            mkListInfo.isCheck = true;
                        }

                        if (mOnCheckChangeListener != null) {
                            mOnCheckChangeListener.onmOnCheckChangeClick(mkListInfo.isCheck, holder.cb_check, position);
                        }
                    }
                });

            }


            // The tag holding the bound position is set for normal rows only.
            holder.itemView.setTag(position);

        }


    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox cb_check;

        ImageView iv_state, iv_star_grade, iv_sex;
        TextView tv_name, tv_age, tv_time;
        RecyclerView recyItems;

        LinearLayout ll_click;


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

        }
    }

}
