/*
 * Connects each @BindView field of ManagerWorkAnPaiActivity to its view in the layout and clears
 * those references again. The one-argument constructor searches from the activity window's decor
 * view. Butterknife's findRequiredViewAsType throws if an id is absent or holds a view of the
 * wrong type, so a layout change surfaces when binding. unbind nulls every field and target, and a
 * second call throws IllegalStateException.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.calendar.CalendarView;
import manage.breathe.com.widgt.SlideRecyclerView;

public class ManagerWorkAnPaiActivity_ViewBinding implements Unbinder {
  private ManagerWorkAnPaiActivity target;

  public ManagerWorkAnPaiActivity_ViewBinding(ManagerWorkAnPaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerWorkAnPaiActivity_ViewBinding(ManagerWorkAnPaiActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Each id here must match the @BindView id on its field; calendarView maps to R.id.calendar,
    // not an id named after the field.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", CalendarView.class);
    target.mDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_day_title, "field 'mDayTitle'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tv_call_count = Utils.findRequiredViewAsType(source, R.id.tv_call_count, "field 'tv_call_count'", TextView.class);
    target.recyPlan = Utils.findRequiredViewAsType(source, R.id.recyPlan, "field 'recyPlan'", SlideRecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    ManagerWorkAnPaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.calendarView = null;
    target.mDayTitle = null;
    target.tvDay = null;
    target.tv_call_count = null;
    target.recyPlan = null;
    target.ivAdd = null;
  }
}
