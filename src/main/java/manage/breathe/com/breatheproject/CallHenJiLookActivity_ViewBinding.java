/*
 * Binds CallHenJiLookActivity's nine annotated view fields to views found by id in its layout, and
 * unbind clears the same nine fields. The fields stay null until the constructor has run, so code
 * in the activity that uses them depends on this binding having been made first.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.CirclePercentBar;

public class CallHenJiLookActivity_ViewBinding implements Unbinder {
  private CallHenJiLookActivity target;

  public CallHenJiLookActivity_ViewBinding(CallHenJiLookActivity target) {
    // The one-argument form searches the window's decor view, which only contains these ids after
    // the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CallHenJiLookActivity_ViewBinding(CallHenJiLookActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view has a different class, and it names the
    // field in the message. A layout change that drops or retypes one of these views therefore
    // fails here rather than at first use.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_choose_time = Utils.findRequiredViewAsType(source, R.id.ll_choose_time, "field 'll_choose_time'", LinearLayout.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.circle_bar = Utils.findRequiredViewAsType(source, R.id.circle_bar, "field 'circle_bar'", CirclePercentBar.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
    target.tv_branch_bank = Utils.findRequiredViewAsType(source, R.id.tv_branch_bank, "field 'tv_branch_bank'", TextView.class);
    target.tv_branch_work_count = Utils.findRequiredViewAsType(source, R.id.tv_branch_work_count, "field 'tv_branch_work_count'", TextView.class);
    target.tv_branch_work_finish_count = Utils.findRequiredViewAsType(source, R.id.tv_branch_work_finish_count, "field 'tv_branch_work_finish_count'", TextView.class);
  }

  @Override
  public void unbind() {
    CallHenJiLookActivity target = this.target;
    // target is cleared before the fields are, so a repeated unbind throws rather than clearing
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code in the activity that touches them
    // must not run after unbind.
    target.tvCallBack = null;
    target.tvTitle = null;
    target.ll_choose_time = null;
    target.tv_day = null;
    target.circle_bar = null;
    target.recyItems = null;
    target.tv_branch_bank = null;
    target.tv_branch_work_count = null;
    target.tv_branch_work_finish_count = null;
  }
}
