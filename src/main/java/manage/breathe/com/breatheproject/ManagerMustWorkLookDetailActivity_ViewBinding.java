/*
 * Connects the activity's annotated fields to views in its layout and later clears them. The
 * constructors look up each id under a root view, check that it exists and has the expected type,
 * and assign it. unbind then sets every field to null and drops the reference to the activity.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ManagerMustWorkLookDetailActivity_ViewBinding implements Unbinder {
  private ManagerMustWorkLookDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity.
   */
  public ManagerMustWorkLookDetailActivity_ViewBinding(ManagerMustWorkLookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerMustWorkLookDetailActivity_ViewBinding(ManagerMustWorkLookDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or belongs to a view of another type; the quoted field
    // name only labels that error.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_time_diantance = Utils.findRequiredViewAsType(source, R.id.tv_time_diantance, "field 'tv_time_diantance'", TextView.class);
    target.tv_task_text = Utils.findRequiredViewAsType(source, R.id.tv_task_text, "field 'tv_task_text'", TextView.class);
    target.tv_person_time_diantance = Utils.findRequiredViewAsType(source, R.id.tv_person_time_diantance, "field 'tv_person_time_diantance'", TextView.class);
    target.tv_anpai = Utils.findRequiredViewAsType(source, R.id.tv_anpai, "field 'tv_anpai'", TextView.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManagerMustWorkLookDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.tv_time_diantance = null;
    target.tv_task_text = null;
    target.tv_person_time_diantance = null;
    target.tv_anpai = null;
    target.recyItems = null;
  }
}
