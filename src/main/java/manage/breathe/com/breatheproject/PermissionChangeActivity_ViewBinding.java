/*
 * Connects PermissionChangeActivity's view fields to the views in its layout. The constructors
 * find each id under a root view and cast it to the field's type; Utils.findRequiredViewAsType
 * throws when a view is missing or of another type, using the given description in the message.
 * unbind nulls every field and may run only once.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.RoundImageView;

public class PermissionChangeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null after unbind.
   */
  private PermissionChangeActivity target;

  public PermissionChangeActivity_ViewBinding(PermissionChangeActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public PermissionChangeActivity_ViewBinding(PermissionChangeActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_permission = Utils.findRequiredViewAsType(source, R.id.ll_permission, "field 'll_permission'", LinearLayout.class);
    target.tv_permission_text = Utils.findRequiredViewAsType(source, R.id.tv_permission_text, "field 'tv_permission_text'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.tv_bank_text = Utils.findRequiredViewAsType(source, R.id.tv_bank_text, "field 'tv_bank_text'", TextView.class);
    target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PermissionChangeActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // activity.
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.ll_permission = null;
    target.tv_permission_text = null;
    target.iv_img = null;
    target.tv_title = null;
    target.tv_order = null;
    target.ll_company = null;
    target.tv_bank_text = null;
    target.ll_submit = null;
  }
}
