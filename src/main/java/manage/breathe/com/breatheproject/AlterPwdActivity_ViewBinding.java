/*
 * Binds three EditText fields of AlterPwdActivity, plus an image, a title text and a Button, to
 * views found by id under a root, and clears all six in unbind.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AlterPwdActivity_ViewBinding implements Unbinder {
  private AlterPwdActivity target;

  public AlterPwdActivity_ViewBinding(AlterPwdActivity target) {
    // Searches the whole window; call it only once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public AlterPwdActivity_ViewBinding(AlterPwdActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etCurrentPwd = Utils.findRequiredViewAsType(source, R.id.etCurrentPwd, "field 'etCurrentPwd'", EditText.class);
    // The field etNewPwd is filled from the view with id etsetPwd, so the field name and the
    // layout id differ here.
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etsetPwd, "field 'etNewPwd'", EditText.class);
    target.etrepeatPwd = Utils.findRequiredViewAsType(source, R.id.etrepeatPwd, "field 'etrepeatPwd'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    AlterPwdActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.etCurrentPwd = null;
    target.etNewPwd = null;
    target.etrepeatPwd = null;
    target.btnSubmit = null;
  }
}
