/*
 * Binds PwdModifyActivity's back icon and title from a root view and clears both in unbind().
 * unbind() may run once and throws if repeated.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PwdModifyActivity_ViewBinding implements Unbinder {
  private PwdModifyActivity target;

  public PwdModifyActivity_ViewBinding(PwdModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both ids must exist under source with the given widget types, or construction fails with
   * IllegalStateException.
   */
  public PwdModifyActivity_ViewBinding(PwdModifyActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PwdModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
  }
}
