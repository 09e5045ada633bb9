/*
 * Binds each of CallArrangeActivity's eight view fields to the layout view with the matching id
 * and clears them on unbind, following ButterKnife's Unbinder contract.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.calendar.CalendarView;
import manage.breathe.com.widgt.SlideRecyclerView;

public class CallArrangeActivity_ViewBinding implements Unbinder {
  private CallArrangeActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public CallArrangeActivity_ViewBinding(CallArrangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallArrangeActivity_ViewBinding(CallArrangeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the
    // requested class.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", CalendarView.class);
    target.mDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_day_title, "field 'mDayTitle'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tv_call_count = Utils.findRequiredViewAsType(source, R.id.tv_call_count, "field 'tv_call_count'", TextView.class);
    target.recy_call = Utils.findRequiredViewAsType(source, R.id.recy_call, "field 'recy_call'", SlideRecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    CallArrangeActivity target = this.target;
    // Unbinding works once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbind.
    target.tvCallBack = null;
    target.tvTitle = null;
    target.calendarView = null;
    target.mDayTitle = null;
    target.tvDay = null;
    target.tv_call_count = null;
    target.recy_call = null;
    target.ivAdd = null;
  }
}
