/*
 * Connects each @BindView field of ManagerWorkReviewActivity to its view and clears them again on
 * unbind. The one-argument constructor searches from the activity window's decor view.
 * findRequiredViewAsType throws when an id is missing or holds a view of another type, so layout
 * and field types must agree. unbind clears target first, so a repeated call throws
 * IllegalStateException instead of nulling the fields twice.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.calendar.CalendarView;

public class ManagerWorkReviewActivity_ViewBinding implements Unbinder {
  private ManagerWorkReviewActivity target;

  public ManagerWorkReviewActivity_ViewBinding(ManagerWorkReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerWorkReviewActivity_ViewBinding(ManagerWorkReviewActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", CalendarView.class);
    target.mDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_day_title, "field 'mDayTitle'", TextView.class);
    // Field and id names differ here: tv_all_count binds to R.id.tv_work_all_count, so a rename in
    // the layout has to follow the id, not the field name.
    target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_work_all_count, "field 'tv_all_count'", TextView.class);
    target.tv_finish_count = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'tv_finish_count'", TextView.class);
    target.tv_no_finish_count = Utils.findRequiredViewAsType(source, R.id.tv_no_finish_count, "field 'tv_no_finish_count'", TextView.class);
    target.ll_today_call = Utils.findRequiredViewAsType(source, R.id.ll_today_call, "field 'll_today_call'", LinearLayout.class);
    target.ll_no_finish_call = Utils.findRequiredViewAsType(source, R.id.ll_no_finish_call, "field 'll_no_finish_call'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManagerWorkReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.calendarView = null;
    target.mDayTitle = null;
    target.tv_all_count = null;
    target.tv_finish_count = null;
    target.tv_no_finish_count = null;
    target.ll_today_call = null;
    target.ll_no_finish_call = null;
  }
}
