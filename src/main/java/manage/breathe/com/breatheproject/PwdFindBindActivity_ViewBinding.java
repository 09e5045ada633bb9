/*
 * Binds PwdFindBindActivity's back icon, title, et_new_pwd and et_repeat_pwd inputs and btnSubmit
 * button from a root view. unbind() nulls those five fields.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PwdFindBindActivity_ViewBinding implements Unbinder {
  private PwdFindBindActivity target;

  public PwdFindBindActivity_ViewBinding(PwdFindBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdFindBindActivity_ViewBinding(PwdFindBindActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The two password inputs are separate EditTexts with their own ids. Swapping the ids in the
    // layout would swap which field holds which text, with no error raised here.
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.et_repeat_pwd = Utils.findRequiredViewAsType(source, R.id.et_repeat_pwd, "field 'et_repeat_pwd'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    PwdFindBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding holds no reference to the activity.
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.et_new_pwd = null;
    target.et_repeat_pwd = null;
    target.btnSubmit = null;
  }
}
