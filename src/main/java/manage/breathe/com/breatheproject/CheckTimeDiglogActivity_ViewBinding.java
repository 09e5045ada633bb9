/*
 * Binds a Button, an EditText and a LinearLayout of CheckTimeDiglogActivity to views found by id
 * under a root, and clears all three fields in unbind.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CheckTimeDiglogActivity_ViewBinding implements Unbinder {
  private CheckTimeDiglogActivity target;

  public CheckTimeDiglogActivity_ViewBinding(CheckTimeDiglogActivity target) {
    // Searches the whole window, so the content view must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CheckTimeDiglogActivity_ViewBinding(CheckTimeDiglogActivity target, View source) {
    this.target = target;

    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckTimeDiglogActivity target = this.target;
    // Only the first unbind clears the fields; later calls throw because the target is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.et_pwd = null;
    target.ll_layout = null;
  }
}
