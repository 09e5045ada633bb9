/*
 * Binds the six view fields of AlterBindPhoneActivity, two of them EditTexts and two Buttons, to
 * views found by id under a root, and releases them in unbind.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AlterBindPhoneActivity_ViewBinding implements Unbinder {
  private AlterBindPhoneActivity target;

  public AlterBindPhoneActivity_ViewBinding(AlterBindPhoneActivity target) {
    // Convenience path for the activity itself: the whole window is searched, which needs
    // setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Another root may be passed instead, as long as it holds every required id.
   */
  public AlterBindPhoneActivity_ViewBinding(AlterBindPhoneActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.et_new_phone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'et_new_phone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    AlterBindPhoneActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise go unnoticed because the fields are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.et_new_phone = null;
    target.etCode = null;
    target.btnSend = null;
    target.btnSubmit = null;
  }
}
