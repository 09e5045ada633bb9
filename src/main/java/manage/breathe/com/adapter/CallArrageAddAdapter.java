/*
 * Lists customers, each with a checkbox, a loan-rank badge, a star grade, a sex icon, the age, the
 * last contact time and a nested horizontal list of product tags. Tapping the row or any of its
 * tags opens MineCustomerDetailActivity with the customer's kh_id as the extra. Checked customers
 * are kept in checkedIds, keyed by kh_id, so a recycled row is re-checked from that set on every
 * bind rather than from its previous state. Each checkbox tap is also reported to the listener set
 * through setOnItemClickListener.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import manage.breathe.com.bean.MyKehulListBean;
import manage.breathe.com.breatheproject.MineCustomerDetailActivity;
import manage.breathe.com.breatheproject.R;

public class CallArrageAddAdapter extends RecyclerView.Adapter<CallArrageAddAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Keyed by kh_id rather than by position, so a check follows the customer when views are
     * recycled; rows that share a kh_id check and uncheck together.
     */
    private Set<String> checkedIds = new HashSet<>();

    List<MyKehulListBean.MyKehulListInfo> dataList;


    public CallArrageAddAdapter(Context context, List<MyKehulListBean.MyKehulListInfo> dataLists) {
        mContext = context;
        dataList = dataLists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.call_arrage_add_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        int age = dataList.get(position).age;
        String last_call_time = dataList.get(position).last_call_time;
        String name = dataList.get(position).name;
        String kh_id = dataList.get(position).kh_id;
        List<String> product_arr = dataList.get(position).product_arr;
        int sex = dataList.get(position).sex; //1代表男   其他代表女
        int kehu_dk_rank = dataList.get(position).kehu_dk_rank;//1 A级客户 2B级客户 3C级客户
        // Ranks 1 to 3 each pick a badge image; any other value, 0 included, makes the badge
        // INVISIBLE, which keeps its space so the row layout does not shift.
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

        int kehu_rank = dataList.get(position).kehu_rank;//1是1星 ,2是2星，以此类推,最多5星
        // Ranks 1 to 5 map to one to five star images; any other value hides the icon but keeps
        // its space.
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
        // The age is shown with a suffix, so an age of 30 displays as "30岁".
        holder.tv_age.setText(age+"岁");

        // Only a value of exactly 1 selects the male icon; every other value, 0 included, shows
        // the female icon.
        if (sex == 1) {
            holder.iv_sex.setImageResource(R.drawable.sex_man);
        } else {
            holder.iv_sex.setImageResource(R.drawable.sex_woman);
        }

        holder.tv_time.setText("上次联系：" + last_call_time);

        // The customer is looked up from dataList when the click happens, using the position
        // captured at bind time.
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String kh_id = dataList.get(position).kh_id;
                Intent intent = new Intent(mContext, MineCustomerDetailActivity.class);
                intent.putExtra("kh_id", kh_id);
                mContext.startActivity(intent);

            }
        });

        // A new tag adapter and layout manager are built on each bind, so a recycled row never
        // keeps the tags of the customer it showed before.
        MineCustomerTagAdapter adapter = new MineCustomerTagAdapter(mContext, product_arr);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyItems.setLayoutManager(manager);
        holder.recyItems.setAdapter(adapter);

        // Tapping a tag opens the same detail screen as tapping the row, so a tap on the nested
        // list is not lost.
        adapter.setOnItemClickListener(new MineCustomerTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                String kh_id = dataList.get(position).kh_id;
                Intent intent = new Intent(mContext, MineCustomerDetailActivity.class);
                intent.putExtra("kh_id", kh_id);
                mContext.startActivity(intent);

            }
        });


        // The checked state must be restored from the set on every bind, because a recycled
        // CheckBox still shows the state of the row it last displayed.
        holder.cb_check.setChecked(checkedIds.contains(kh_id));
        holder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox toggles itself before its click listeners run, so the listener sees the
                // new checked state while checkedIds still holds the old one.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.cb_check, position);
                }
                String kh_id = dataList.get(position).kh_id;
                // isChecked already reflects this click's toggle, so the set ends up matching what
                // the box shows.
                if (holder.cb_check.isChecked()) {
                    checkedIds.add(kh_id);
                } else {
                    checkedIds.remove(kh_id);
                }
            }
        });

        // Stores the bound position on the row view so it can be read back from the view.
        holder.itemView.setTag(position);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        CheckBox cb_check;
        ImageView iv_star_grade;
        ImageView iv_state;
        TextView tv_name;
        ImageView iv_sex;
        TextView tv_age;
        RecyclerView recyItems;
        TextView tv_time;
        LinearLayout ll_click;


        public MyViewHolder(View view) {
            super(view);

            cb_check = (CheckBox) view.findViewById(R.id.cb_check);
            iv_star_grade = (ImageView) view.findViewById(R.id.iv_star_grade);
            iv_state = (ImageView) view.findViewById(R.id.iv_state);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            iv_sex = (ImageView) view.findViewById(R.id.iv_sex);
            tv_age = (TextView) view.findViewById(R.id.tv_age);
            recyItems = (RecyclerView) view.findViewById(R.id.recyItems);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            ll_click = (LinearLayout) view.findViewById(R.id.ll_click);
        }
    }

    /**
     * The listener is optional; checkbox taps still update checkedIds when none is set.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Passes the CheckBox itself so the caller can read its new checked state along with the row
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(CheckBox checkBox, int position);
    }
}
