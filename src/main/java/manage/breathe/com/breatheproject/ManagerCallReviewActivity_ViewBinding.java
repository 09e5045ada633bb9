/*
 * Binds ManagerCallReviewActivity's nine view fields, among them the calendar and the two
 * clickable count rows, to views looked up by id under a source view. The one-argument constructor
 * searches the activity window's decor view. A missing id or a view of another type makes the
 * lookup fail, so the layout must hold all nine.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.calendar.CalendarView;

public class ManagerCallReviewActivity_ViewBinding implements Unbinder {
  private ManagerCallReviewActivity target;

  public ManagerCallReviewActivity_ViewBinding(ManagerCallReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerCallReviewActivity_ViewBinding(ManagerCallReviewActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The calendarView field is bound to the id calendar, so here the field name and the id
    // differ.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", CalendarView.class);
    target.mDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_day_title, "field 'mDayTitle'", TextView.class);
    target.tv_call_phone_count = Utils.findRequiredViewAsType(source, R.id.tv_call_phone_count, "field 'tv_call_phone_count'", TextView.class);
    target.tv_call_count = Utils.findRequiredViewAsType(source, R.id.tv_call_count, "field 'tv_call_count'", TextView.class);
    target.tv_no_finish_count = Utils.findRequiredViewAsType(source, R.id.tv_no_finish_count, "field 'tv_no_finish_count'", TextView.class);
    target.ll_finish_call = Utils.findRequiredViewAsType(source, R.id.ll_finish_call, "field 'll_finish_call'", LinearLayout.class);
    target.ll_no_finish_call = Utils.findRequiredViewAsType(source, R.id.ll_no_finish_call, "field 'll_no_finish_call'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManagerCallReviewActivity target = this.target;
    // target is nulled first, so a second unbind throws; clearing each field afterwards drops the
    // activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.calendarView = null;
    target.mDayTitle = null;
    target.tv_call_phone_count = null;
    target.tv_call_count = null;
    target.tv_no_finish_count = null;
    target.ll_finish_call = null;
    target.ll_no_finish_call = null;
  }
}
