/*
 * Copies the back icon, title and ll_exit row of ExitActivity onto its fields from a view tree,
 * and clears them later. The one-argument constructor searches the window's decor view. unbind()
 * may run only once: a second call throws IllegalStateException.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExitActivity_ViewBinding implements Unbinder {
  private ExitActivity target;

  public ExitActivity_ViewBinding(ExitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExitActivity_ViewBinding(ExitActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_exit = Utils.findRequiredViewAsType(source, R.id.ll_exit, "field 'll_exit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the null check above.
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.ll_exit = null;
  }
}
