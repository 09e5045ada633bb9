/*
 * Binds the back icon and title of MineJiFenActivity from a view tree and sets both fields back to
 * null in unbind(). A second unbind() throws.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineJiFenActivity_ViewBinding implements Unbinder {
  private MineJiFenActivity target;

  public MineJiFenActivity_ViewBinding(MineJiFenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups are required, so a source lacking tvCallBack or tvTitle makes construction throw.
   */
  public MineJiFenActivity_ViewBinding(MineJiFenActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MineJiFenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
  }
}
