package manage.breathe.com.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import manage.breathe.com.bean.MustWorkMonthBean;

/**
 * Monthly "must work" tasks of all banks / a branch: each group is a month (addmonth) and its
 * children are that month's tasks (list). The rows and the child tap (group and child positions,
 * the callers open the task detail) are those of UserMustWorkExtendableListViewAdapter, its copy.
 */
public class TotalTaskExtendableListViewAdapter extends UserMustWorkExtendableListViewAdapter {

    public TotalTaskExtendableListViewAdapter(Context context, ArrayList<MustWorkMonthBean.MustWorkMonthBeanInfo> list) {
        super(context, list);
    }

    /**
     * 组实体类 (used by UserMustWorkExtendableListViewAdapter for its group rows)
     */
    static class GroupViewHolder {
        TextView tvTitle;
        RelativeLayout rl_click;
        ImageView rgiht_arrow;
        TextView tv_edit;
    }
}
