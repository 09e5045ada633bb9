/*
 * An ExpandableListView adapter that shows customer groups as headers, with each group's customers
 * as child rows. It reads two parallel lists: dataList holds one bean per group, and childLists
 * holds that group's children at the same index. Group rows show the name, the count and an arrow
 * that reflects expansion state. Child rows show rank badges, a star grade, name, age, a sex icon,
 * last contact time and a horizontal tag list, plus a checkbox that appears only while flage is
 * true. Checkbox taps, short taps, long presses and the group edit label are all passed to
 * optional listeners, each set through its own setter.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import manage.breathe.com.bean.MineActitityKeHuBean;
import manage.breathe.com.breatheproject.R;

public class MyExtendableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Group beans; each supplies the group_name and kehu_count shown in its header.
     */
    List<MineActitityKeHuBean.MineActitityKeHuInfo>  dataList;
    /**
     * This list must match dataList in length and order, because getChildrenCount and getChild
     * index it by group position; a missing inner list throws IndexOutOfBoundsException.
     */
    List<List<MineActitityKeHuBean.MineActitityKeHuListInfo>> childLists;
    private Context mcontext;
    /**
     * A public selection-mode switch read at bind time, so changing it affects only rows bound
     * afterwards; the caller must refresh the list for visible rows to change.
     */
    public boolean  flage=false;
    /**
     * Both lists are stored by reference, so later edits the caller makes to them show up once the
     * list view is refreshed.
     */
    public MyExtendableListViewAdapter(Context context, List<MineActitityKeHuBean.MineActitityKeHuInfo> mDatasList,List<List<MineActitityKeHuBean.MineActitityKeHuListInfo>>  mDatasLists){
         mcontext= context;
         dataList=mDatasList;
         childLists=mDatasLists;
    }

    @Override
    public int getGroupCount() {
        // There is no null check here, so a null dataList throws as soon as the list view asks for
        // a count.
        return dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childLists.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childLists.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves: the group at index 2 always reports id 2, whatever
        // bean sits there.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final GroupViewHolder holder;
        // Standard view recycling: views are looked up only when a row is first inflated, then the
        // holder is kept in the view's tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.partent_item, parent, false);
            holder = new GroupViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_parent_count);
            holder.rl_click=convertView.findViewById(R.id.rl_click);
            holder.rgiht_arrow=convertView.findViewById(R.id.rgiht_arrow);
            holder.tv_edit=convertView.findViewById(R.id.tv_edit);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        int kehu_count  = dataList.get(groupPosition).kehu_count;
        String group_name  = dataList.get(groupPosition).group_name;
        // For example, group_name "A" with kehu_count 12 is displayed as "A (12)".
        holder.tvTitle.setText(group_name+" ("+kehu_count+")");
        // An expanded group shows the down arrow, and a collapsed one shows the right arrow.
        if (isExpanded){//ture is Expanded or false is not isExpanded
            holder.rgiht_arrow.setImageResource(R.drawable.xia_shop);
        }else {
            holder.rgiht_arrow.setImageResource(R.drawable.arrow__black_right);
        }

       // Every branch sets the edit label to GONE, so the click listener below can only fire if
       // other code makes tv_edit visible.
       if(flage){
           if(dataList.get(groupPosition).group_name.equals("活动客户")){
               holder.tv_edit.setVisibility(View.GONE);
           }else {
               holder.tv_edit.setVisibility(View.GONE);
           }
       }else {
           holder.tv_edit.setVisibility(View.GONE);
       }

      // The listener is re-created on each bind so that a recycled header reports the group
      // position it is showing now.
      holder.tv_edit.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if (mOnEditGroupListener != null) {
                  mOnEditGroupListener.onItemEditGroupClick(v, groupPosition);
              }
          }
      });


        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item, parent, false);
            holder = new ChildViewHolder();
            holder.iv_state = (ImageView) convertView.findViewById(R.id.iv_state);
            holder.iv_star_grade = (ImageView) convertView.findViewById(R.id.iv_star_grade);

            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_sex = (ImageView) convertView.findViewById(R.id.iv_sex);
            holder.tv_age = (TextView) convertView.findViewById(R.id.tv_age);
            holder.recyItems=(RecyclerView)convertView.findViewById(R.id.recyItems);
            holder.tv_time= (TextView)convertView.findViewById(R.id.tv_time);
            holder.cb_check= (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.ll_click=convertView.findViewById(R.id.ll_click);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // All fields are read from the child bean at this position; a position outside the inner
        // list throws before anything is displayed.
        int age=childLists.get(groupPosition).get(childPosition).age;
        String last_call_time=childLists.get(groupPosition).get(childPosition).last_call_time;
        String name=childLists.get(groupPosition).get(childPosition).name;
        List<String> product_arr=childLists.get(groupPosition).get(childPosition).product_arr;
        int sex=childLists.get(groupPosition).get(childPosition).sex;

        int kehu_dk_rank=childLists.get(groupPosition).get(childPosition).kehu_dk_rank;
        // Ranks 1, 2 and 3 select the matching badge, and any other value hides it. INVISIBLE
        // rather than GONE keeps the badge's space, so the name does not shift between rows.
        if (kehu_dk_rank == 1) {
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.customer_a);
        }else if (kehu_dk_rank == 2) {
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.customer_b);
        }else if (kehu_dk_rank == 3) {
            holder.iv_state.setVisibility(View.VISIBLE);
            holder.iv_state.setImageResource(R.drawable.customer_c);
        } else {
            holder.iv_state.setVisibility(View.INVISIBLE);
        }

        // Values 1 to 5 pick the matching star image, so kehu_rank 4 shows four stars. A value
        // such as 0 or 6 hides the image but keeps its space.
        int kehu_rank=childLists.get(groupPosition).get(childPosition).kehu_rank;
        if (kehu_rank == 1) {
            holder.iv_star_grade.setVisibility(View.VISIBLE);
            holder.iv_star_grade.setImageResource(R.drawable.daikuan_one_star);
        }else if (kehu_rank == 2) {
            holder.iv_star_grade.setVisibility(View.VISIBLE);
            holder.iv_star_grade.setImageResource(R.drawable.daikuan_two_star);
        }else if (kehu_rank == 3) {
            holder.iv_star_grade.setVisibility(View.VISIBLE);
            holder.iv_star_grade.setImageResource(R.drawable.daikuan_three_star);
        } else  if (kehu_rank == 4) {
            holder.iv_star_grade.setVisibility(View.VISIBLE);
            holder.iv_star_grade.setImageResource(R.drawable.daikuan_four_star);
        } else  if (kehu_rank == 5) {
            holder.iv_star_grade.setVisibility(View.VISIBLE);
            holder.iv_star_grade.setImageResource(R.drawable.daikuan_five_star);
        } else {
            holder.iv_star_grade.setVisibility(View.INVISIBLE);
        }
        
        holder.tv_name.setText(name);
        // An age of 30 is shown as "30岁".
        holder.tv_age.setText(age+"岁");
        // Only sex == 1 selects the male icon; 0, 2 or any other value falls through to the female
        // icon.
        if(sex==1){
            holder.iv_sex.setImageResource(R.drawable.sex_man);
        }else {
            holder.iv_sex.setImageResource(R.drawable.sex_woman);
        }
        holder.tv_time.setText("上次联系："+last_call_time);
        // A new tag adapter and a horizontal layout manager are created on every bind, so the
        // nested list always reflects this child's product_arr.
        MineCustomerTagAdapter  mineCustomerTagAdapter=new MineCustomerTagAdapter(mcontext,product_arr);
        LinearLayoutManager manager=new LinearLayoutManager(mcontext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyItems.setLayoutManager(manager);
        holder.recyItems.setAdapter(mineCustomerTagAdapter);

        // GONE removes the checkbox's space entirely when not in selection mode.
        if(flage){
            holder.cb_check.setVisibility(View.VISIBLE);
        }else {
            holder.cb_check.setVisibility(View.GONE);
        }
       // The checked state comes from the bean, not from the widget, so a recycled row never keeps
       // the previous customer's tick.
       boolean ischeckbox=childLists.get(groupPosition).get(childPosition).isChecked;

       holder.cb_check.setChecked(ischeckbox);

        //复选框点击事件
         holder.cb_check.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // This uses a click listener rather than a checked-change listener, so the
                 // setChecked call during binding never triggers it. The bean flag is flipped to
                 // follow the widget's own toggle, and the listener then receives the new value.
                 if(childLists.get(groupPosition).get(childPosition).isChecked){
                     childLists.get(groupPosition).get(childPosition).isChecked =false;
                 }else {
                     childLists.get(groupPosition).get(childPosition).isChecked =true;
                 }

                 if(mOnCheckChangeListener!=null){
                     mOnCheckChangeListener.onmOnCheckChangeClick(childLists.get(groupPosition).get(childPosition).isChecked,groupPosition,childPosition);
                 }
             }
         });

        // A long press on the row is forwarded as a delete request carrying both indices.
        holder.ll_click.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnDelChildListener != null) {
                    mOnDelChildListener.onItemDelChildClick(v,groupPosition,childPosition);
                }

                // Consumed, so lifting the finger does not also fire the click listener below.
                return true;
            }
        });


        // A short tap on the row is forwarded with the group and child indices captured at bind
        // time.
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClickClick(v,groupPosition,childPosition);
                }
            }
        });
        return convertView;
    }



    /**
     * Caches the header's views; each instance is stored in its row's tag.
     */
    static class GroupViewHolder {
        TextView tvTitle;
        RelativeLayout rl_click;
        ImageView  rgiht_arrow;
        CheckBox    checkBox;
        TextView tv_edit;
    }

    /**
     * Caches every child-row view so binding avoids repeated findViewById calls.
     */
    static class ChildViewHolder {
        LinearLayout ll_click;
        ImageView iv_state;
        ImageView iv_star_grade;
        TextView  tv_name;
        ImageView iv_sex;
        TextView  tv_age;
        RecyclerView  recyItems;
        TextView      tv_time;
        CheckBox    cb_check;

    }



    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list view treat child rows as clickable and selectable.
        return true;
    }

    /**
     * group的删除事件
     */
    private OnItemDelGroupListener mOnDelGroupListener = null;

    public void setOnDelGroupListener(OnItemDelGroupListener listener) {
        this.mOnDelGroupListener = listener;
    }
    public interface OnItemDelGroupListener {
        void onItemDelGroupClick(View view, int groupPosition);
    }

    /**
     * group的修改事件
     */
    private OnItemEditGroupListener mOnEditGroupListener = null;

    public void setOnEditGroupListener(OnItemEditGroupListener listener) {
        this.mOnEditGroupListener = listener;
    }
    public interface OnItemEditGroupListener {
        void onItemEditGroupClick(View view, int groupPosition);
    }


    /**
     * child的删除事件
     */
    private OnItemDelChildListener mOnDelChildListener = null;

    public void setOnDelChildListener(OnItemDelChildListener listener) {
        this.mOnDelChildListener = listener;
    }
    public interface OnItemDelChildListener {
        void onItemDelChildClick(View view, int groupPosition,int  childPosition);
    }

    /**
     * 客户记录点击事件
     */
    private OnItemClickListener mOnClickListener = null;

    public void setOnClickListener(OnItemClickListener listener) {
        this.mOnClickListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClickClick(View view, int groupPosition,int  childPosition);
    }

    /**
     * 直接forcheckbox的选择和取消
     */
    private OnCheckChangeListener mOnCheckChangeListener = null;

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.mOnCheckChangeListener = listener;
    }
    public interface OnCheckChangeListener {
        void onmOnCheckChangeClick(boolean check, int groupPosition, int  childPosition);
    }
}
