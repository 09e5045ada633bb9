/*
 * Backs a list-style view of customer rows built from MyKehulListInfo beans: rank badge, name, sex
 * icon, age, last contact time, a horizontal strip of tags and an optional checkbox. getView
 * reuses recycled rows through a ViewHolder kept in the view's tag, and rebinds every widget from
 * the bean. The public flage switch shows or hides checkboxes, while each bean's isCheck holds the
 * checked state. Checkbox taps flip isCheck and go to OnCheckChangeListener; row and tag taps go
 * to OnItemClickListener.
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

public class ImportantCustomerAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    List<MyKehulListBean.MyKehulListInfo> dataList;
    public boolean flage = false;

    public ImportantCustomerAdapter(Context mContext,List<MyKehulListBean.MyKehulListInfo> dataList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.dataList = dataList;
    }

    private OnCheckChangeListener mOnCheckChangeListener = null;
    public void setOnCheckChangeListener(OnCheckChangeListener listener){
        this.mOnCheckChangeListener = listener;
    }

    /**
     * 自定义回调接口来实现checkbox状态数据的传递
     */
    public interface OnCheckChangeListener {
        /**
         * Receives the bean's isCheck value after the toggle, together with the row position.
         */
        void onmOnCheckChangeClick(boolean isChecked, int position);
    }

    @Override
    public int getCount() {

        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself, not the bean, so callers look the bean up in dataList
        // by this index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        private ImageView iv_state;
        private TextView tv_name;
        private ImageView iv_sex;
        TextView tv_time;
        private TextView tv_age;
        private CheckBox cb_check;
        RecyclerView recyItems;
        LinearLayout ll_click;
    }

    private OnItemClickListener mOnItemClickListener=null;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Only a fresh row is inflated and searched with findViewById. The holder is stored in the
        // view's tag, so a recycled convertView skips both steps.
        if (convertView == null) {
                    holder = new ViewHolder();
                    view = inflater.inflate(R.layout.mine_customer_item, parent, false);
                    holder.cb_check = (CheckBox) view.findViewById(R.id.cb_check);
                    holder.iv_state = (ImageView) view.findViewById(R.id.iv_state);
                    holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                    holder.iv_sex = (ImageView) view.findViewById(R.id.iv_sex);
                    holder.tv_age = (TextView) view.findViewById(R.id.tv_age);
                    holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
                    holder.recyItems = (RecyclerView) view.findViewById(R.id.recyItems);
                    holder.ll_click = (LinearLayout) view.findViewById(R.id.ll_click);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ViewHolder) view.getTag();
        }

        int age = dataList.get(position).age;
        int kehu_rank = dataList.get(position).kehu_rank;
        // A null last_call_time would show as the literal text null once concatenated into the
        // label below.
        String last_call_time = dataList.get(position).last_call_time;
        final String name = dataList.get(position).name;
        List<String> product_arr = dataList.get(position).product_arr;
        int sex = dataList.get(position).sex;
        /**ABC分类客户*/
        if (kehu_rank == 1) {
            // Each ranked branch sets VISIBLE again, because a recycled row may still be INVISIBLE
            // from an unranked customer.
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.customer_a);
        } else if (kehu_rank == 2) {
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.customer_b);
        } else if (kehu_rank == 3) {
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.customer_c);
        } else {
            // Ranks other than 1, 2 or 3 hide the badge with INVISIBLE, which keeps its space so
            // the name does not shift.
            holder.iv_state.setVisibility(View.INVISIBLE);
        }
        holder.tv_name.setText(name);
        // An age of 35 shows as "35岁". Sex 1 picks the male icon and any other value the female
        // one.
        holder.tv_age.setText(age + "岁");
        if (sex == 1) {
            holder.iv_sex.setImageResource(R.drawable.sex_man);
        } else {
            holder.iv_sex.setImageResource(R.drawable.sex_woman);
        }
        // 上次联系时间
        holder.tv_time.setText("上次联系："+last_call_time);

        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });

        //加载热词显示
        MineCustomerTagAdapter adapter=new MineCustomerTagAdapter(mContext,product_arr);
        // A new tag adapter and a new horizontal layout manager are made on every getView, so a
        // recycled row never keeps the previous customer's tags.
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyItems.setLayoutManager(manager);
        holder.recyItems.setAdapter(adapter);
        // Tag taps ignore the tag index and report the outer row position, so a tag tap acts like
        // a row tap, though the view passed is the tag's view.
        adapter.setOnItemClickListener(new MineCustomerTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
        /**填充数据*/
        final MyKehulListBean.MyKehulListInfo myKehulListInfo =  dataList.get(position);
        // Checkbox visibility and state are restored on every bind from flage and the bean,
        // because the state lives in isCheck and not in the recycled CheckBox.
        if (myKehulListInfo != null) {
            // 开始多选绘制
            if (flage) {
                // flage is read per getView, so a change shows or hides the checkboxes only as
                // rows are redrawn.
                holder.cb_check.setVisibility(View.VISIBLE);
            } else {
                holder.cb_check.setVisibility(View.GONE);
            }
            // 让多选框的勾选与JavaBean中的booleanBean绑定
            holder.cb_check.setChecked(myKehulListInfo.isCheck);
            // 当点击多选框的时候 勾选状态与JavaBean中的booleanBean绑定变化
            holder.cb_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap has already flipped the CheckBox, and this mirrors the flip into
                    // isCheck. Since this is a click listener, the setChecked call made during
                    // binding never triggers it.
                    if (myKehulListInfo.isCheck == true) {
                        myKehulListInfo.isCheck = false;
                    } else {
                        myKehulListInfo.isCheck = true;
                    }
                    // 回调方法放在这里是为了判断CheckBox是否被勾选
                    if (mOnCheckChangeListener != null) {
                        // Sends the value after the toggle: tapping an unchecked row reports true
                        // with its position.
                        mOnCheckChangeListener.onmOnCheckChangeClick(myKehulListInfo.isCheck,
                                position);
                    }
                }
            });
        }
        return view;
    }

}
