/*
 * Fills six view fields of AddWorkPlanWriteActivity with the views whose ids match under a root
 * view, and nulls them again in unbind; one instance binds once and may be unbound once.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddWorkPlanWriteActivity_ViewBinding implements Unbinder {
  private AddWorkPlanWriteActivity target;

  public AddWorkPlanWriteActivity_ViewBinding(AddWorkPlanWriteActivity target) {
    // Takes the window's decor view as root, so the content view must be set first or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkPlanWriteActivity_ViewBinding(AddWorkPlanWriteActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Each lookup also checks the view's class, here RelativeLayout, against what the layout
    // holds.
    target.ll_choose_time = Utils.findRequiredViewAsType(source, R.id.ll_choose_time, "field 'll_choose_time'", RelativeLayout.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.etText, "field 'etText'", EditText.class);
    target.ll_post = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'll_post'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddWorkPlanWriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind hit the check above and throw.
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.tv_time = null;
    target.ll_choose_time = null;
    target.etText = null;
    target.ll_post = null;
  }
}
