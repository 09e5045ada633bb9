/*
 * Fills a ListView with customer rows from the mine_customer_item layout, keeping a holder of
 * looked-up child views in each row view's tag. getView maps kehu_rank to the state icon, fills
 * name, age, sex and last-contact text, builds a nested horizontal tag list, and wires row, tag
 * and checkbox clicks to listeners the caller sets, passing the row position. Checkbox visibility
 * follows the public flage flag and checked state follows each entry's isCheck, both read when a
 * row is drawn.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
 * 我的客户ListView
 */
public class MineCustomerListAdapter extends BaseAdapter {

    /**
     * The caller's list is kept as is, not copied; getCount treats null as empty.
     */
    List<MyKehulListBean.MyKehulListInfo> dataList;
    private Context mContext;
    private LayoutInflater inflater;

    private OnItemClickListener mOnItemClickListener = null;
    private OnCheckChangeListener mOnCheckChangeListener = null;
    public boolean flage = false;// 用来控制CheckBox的显示

    public MineCustomerListAdapter(Context context, List<MyKehulListBean.MyKehulListInfo> list) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        dataList = list;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener mOnCheckChangeListener) {
        this.mOnCheckChangeListener = mOnCheckChangeListener;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the data entry; code that needs the entry
        // reads dataList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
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


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // On first use a row is inflated and its lookups are cached in a holder stored as the tag;
        // recycled rows get that holder back from the tag and skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.mine_customer_item, parent, false);
            holder.cb_check = convertView.findViewById(R.id.cb_check);
            holder.iv_state = convertView.findViewById(R.id.iv_state);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.iv_sex = convertView.findViewById(R.id.iv_sex);
            holder.tv_age = convertView.findViewById(R.id.tv_age);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.recyItems = convertView.findViewById(R.id.recyItems);
            holder.ll_click = convertView.findViewById(R.id.ll_click);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int age = dataList.get(position).age;
        int kehu_rank = dataList.get(position).kehu_rank;
        String last_call_time = dataList.get(position).last_call_time;
        String name = dataList.get(position).name;
        List<String> product_arr = dataList.get(position).product_arr;
        int sex = dataList.get(position).sex;
        // Here the A/B/C state icon is chosen from kehu_rank; values outside 1 to 3 hide it but
        // keep its space, and the explicit visibility in each branch clears what a recycled row
        // showed before.
        if (kehu_rank == 1){
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.customer_a);
        } else if (kehu_rank == 2){
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.customer_b);
        } else if (kehu_rank == 3){
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.customer_c);
        } else {
            holder.iv_state.setVisibility(View.INVISIBLE);
        }
        holder.tv_name.setText(name);
        holder.tv_age.setText(age+"岁");
        // Only sex 1 shows the male icon; any other value shows the female one.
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

        // Built anew on each getView so the tags match this row; the tag adapter shows at most
        // six.
        MineCustomerTagAdapter adapter = new MineCustomerTagAdapter(mContext,product_arr);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyItems.setLayoutManager(manager);
        holder.recyItems.setAdapter(adapter);

        // Tag taps are reported with the outer row position, not the tag index.
        adapter.setOnItemClickListener(new MineCustomerTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position2) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

        final MyKehulListBean.MyKehulListInfo myKehulListInfo = dataList.get(position);
        // Visibility is applied per row inside getView, so toggling flage shows only after the
        // list redraws, for example after notifyDataSetChanged.
        if (myKehulListInfo != null) {
            if (flage) {
                holder.cb_check.setVisibility(View.VISIBLE);// CheckBox设为VISIABLE
            } else {
                holder.cb_check.setVisibility(View.GONE);// CheckBox设为GONE
            }

            holder.cb_check.setChecked(myKehulListInfo.isCheck);// 根据实体类中的isCheck
            // 属性设置选中状态
            holder.cb_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the entry's isCheck to match the toggle the CheckBox already made on
                    // click, then reports the new value; setChecked above triggers no click, so
                    // drawing a row causes no callback.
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

        // The possibly recycled view is returned with its holder still in the tag for the next
        // reuse.
        return convertView;
    }

    /**
     * Static, so it holds only the cached child views and no reference to the adapter.
     */
    static class ViewHolder {
        private CheckBox cb_check;
        private ImageView iv_state;
        private TextView tv_name;
        private ImageView iv_sex;
        private TextView tv_age;
        TextView tv_time;
        RecyclerView recyItems;
        LinearLayout ll_click;
    }

}
