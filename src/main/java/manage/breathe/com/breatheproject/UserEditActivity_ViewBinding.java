/*
 * Fills UserEditActivity's back button and title fields from views looked up by id, and sets them
 * to null again in unbind(); a second unbind() throws.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserEditActivity_ViewBinding implements Unbinder {
  private UserEditActivity target;

  public UserEditActivity_ViewBinding(UserEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserEditActivity_ViewBinding(UserEditActivity target, View source) {
    this.target = target;

    // Either lookup throws, naming the field, when the id is absent or the view's type differs.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
  }
}
