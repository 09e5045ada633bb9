/*
 * Binds the login screen's controls to LoginActivity's fields and clears them all in unbind().
 * These are the phone and password inputs, the login button, the iv_bg_back image, the title, the
 * tv_xieyi and tv_yinsi_ce texts and the cb_yinsi check box. This screen binds no tvCallBack.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must already contain all eight ids with matching widget classes. The activity can use
   * these fields only after this constructor returns.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.iv_bg_back = Utils.findRequiredViewAsType(source, R.id.iv_bg_back, "field 'iv_bg_back'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    target.cb_yinsi = Utils.findRequiredViewAsType(source, R.id.cb_yinsi, "field 'cb_yinsi'", CheckBox.class);
    target.tv_yinsi_ce = Utils.findRequiredViewAsType(source, R.id.tv_yinsi_ce, "field 'tv_yinsi_ce'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any unbind() after the first throws IllegalStateException.
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.iv_bg_back = null;
    target.tvTitle = null;
    target.tv_xieyi = null;
    target.cb_yinsi = null;
    target.tv_yinsi_ce = null;
  }
}
