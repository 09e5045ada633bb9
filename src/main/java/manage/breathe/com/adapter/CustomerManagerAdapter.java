/*
 * Lists MyKehulListInfo records as rows, optionally followed by one footer view. Each row shows a
 * name, age, sex icon, last call time, two rank images and a horizontal nested list of product
 * tags. Whether mFooterView is null drives getItemCount, getItemViewType and onCreateViewHolder
 * together. With a footer, the count grows by one and the last index becomes TYPE_FOOTER, whose
 * holder wraps the footer view and is never bound. Taps on a row or on any of its tags reach one
 * optional listener with the row index.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.MyKehulListBean;
import manage.breathe.com.breatheproject.R;

public class CustomerManagerAdapter extends RecyclerView.Adapter<CustomerManagerAdapter.MyViewHolder> {
    /**
     * These are the view-type codes returned by getItemViewType; the footer code appears only
     * while a footer view is set.
     */
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_NORMAL = 1;
    List<MyKehulListBean.MyKehulListInfo> dataList;
    private LayoutInflater inflater;
    /**
     * The single view used for the footer row; null means there is no footer.
     */
    private View mFooterView;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public CustomerManagerAdapter(Context context, List<MyKehulListBean.MyKehulListInfo> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The footer is set first, so getItemCount already includes it and the notified index is the
     * old count. For example, 10 records give a count of 11 and an insert at index 10.
     */
    public void setFooterView(View footerView) {
        this.mFooterView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    public View getFooterView() {
        return this.mFooterView;
    }

    /**
     * Notifies a full data change rather than a single removal, so every row is rebound.
     */
    public void removeFooterView() {
        View view = this.mFooterView;
        if (view != null) {
            this.mFooterView = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        View view = this.mFooterView;
        if (view == null) {
            return TYPE_NORMAL;
        }
        // With a footer set, the final index belongs to it. For example, 5 records give a count of
        // 6: position 5 is TYPE_FOOTER and positions 0 to 4 are TYPE_NORMAL.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // A null dataList yields 0 even when a footer is set, so the footer appears only alongside
        // a non-null list.
        View view = this.mFooterView;
        if (view == null) {
            List<MyKehulListBean.MyKehulListInfo> list = this.dataList;
            if (list != null) {
                return list.size();
            }
            return 0;
        } else if (view != null) {
            List<MyKehulListBean.MyKehulListInfo> list2 = this.dataList;
            if (list2 != null) {
                return list2.size() + 1;
            }
            return 0;
        } else {
            List<MyKehulListBean.MyKehulListInfo> list3 = this.dataList;
            if (list3 != null) {
                return list3.size();
            }
            return 0;
        }
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer holder wraps the supplied view itself instead of inflating a layout. Its
        // lookup fields may be null, which is why binding skips TYPE_FOOTER.
        if (this.mFooterView != null && viewType == TYPE_FOOTER) {
            MyViewHolder holder = new MyViewHolder(this.mFooterView);
            return holder;
        }
        View view2 = this.inflater.inflate(R.layout.customer_manager_item, parent, false);
        MyViewHolder holder2 = new MyViewHolder(view2);
        return holder2;
    }

    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Footer rows are skipped because their holder wraps the footer view rather than the item
        // layout.
        if (getItemViewType(position) == TYPE_NORMAL) {
            int age = this.dataList.get(position).age;
            String last_call_time = this.dataList.get(position).last_call_time;
            String name = this.dataList.get(position).name;
            List<String> product_arr = this.dataList.get(position).product_arr;
            int sex = this.dataList.get(position).sex;
            // kehu_dk_rank values 1 to 3 pick one of three state drawables; other values hide
            // iv_state with INVISIBLE, which keeps its space. Visibility is set on every path
            // because holders are reused.
            int kehu_dk_rank = this.dataList.get(position).kehu_dk_rank;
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
            int kehu_rank = this.dataList.get(position).kehu_rank;
            // kehu_rank values 1 to 5 select the star drawable with that count; any other value
            // hides iv_star_grade but keeps its space.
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
            // Appends a Chinese years-of-age suffix to the number, so an age of 30 shows as 30
            // followed by that suffix.
            holder.tv_age.setText(age + "岁");
            // Only 1 gives sex_man; every other value shows sex_woman.
            if (sex == 1) {
                holder.iv_sex.setImageResource(R.drawable.sex_man);
            } else {
                holder.iv_sex.setImageResource(R.drawable.sex_woman);
            }
            holder.tv_time.setText("上次联系：" + last_call_time);
            holder.rl_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomerManagerAdapter.this.mOnItemClickListener != null) {
                        CustomerManagerAdapter.this.mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            // A new tag adapter and layout manager are built on every bind, so the nested list
            // always shows this row's product_arr rather than what a recycled holder held before.
            MineCustomerTagAdapter mineCustomerTagAdapter = new MineCustomerTagAdapter(this.mContext, product_arr);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
            // 0 is LinearLayoutManager's horizontal orientation constant, so the tags scroll
            // sideways.
            layoutManager.setOrientation(0);
            holder.recyItems.setLayoutManager(layoutManager);
            holder.recyItems.setAdapter(mineCustomerTagAdapter);
            // Tag taps ignore the tag index posis and forward the outer row position, so tapping a
            // tag acts the same as tapping the row.
            mineCustomerTagAdapter.setOnItemClickListener(new MineCustomerTagAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int posis) {
                    if (CustomerManagerAdapter.this.mOnItemClickListener != null) {
                        CustomerManagerAdapter.this.mOnItemClickListener.onItemClick(view, position);
                    }
                }
            });
            // Stores the row index on the view as an Integer; footer rows get no tag.
            holder.itemView.setTag(Integer.valueOf(position));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * One holder class serves both view types; onBindViewHolder fills only the holders inflated
     * from the item layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_sex;
        ImageView iv_star_grade;
        ImageView iv_state;
        RecyclerView recyItems;
        RelativeLayout rl_click;
        TextView tv_age;
        TextView tv_name;
        TextView tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            this.iv_sex = (ImageView) itemView.findViewById(R.id.iv_sex);
            this.tv_age = (TextView) itemView.findViewById(R.id.tv_age);
            this.iv_star_grade = (ImageView) itemView.findViewById(R.id.iv_star_grade);
            this.recyItems = (RecyclerView) itemView.findViewById(R.id.recyItems);
            this.tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            this.rl_click = (RelativeLayout) itemView.findViewById(R.id.rl_click);
        }
    }
}
