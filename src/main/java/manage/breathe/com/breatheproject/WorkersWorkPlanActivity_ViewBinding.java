/*
 * Binds WorkersWorkPlanActivity's back button, title and item list to views found by id, failing
 * with the field's name if one is missing or mistyped. unbind() nulls the three fields and throws
 * if the binding was already cleared.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkersWorkPlanActivity_ViewBinding implements Unbinder {
  private WorkersWorkPlanActivity target;

  public WorkersWorkPlanActivity_ViewBinding(WorkersWorkPlanActivity target) {
    // The decor view is searched, so this belongs after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkersWorkPlanActivity_ViewBinding(WorkersWorkPlanActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkersWorkPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.recyItems = null;
  }
}
