/*
 * Binds the four views of the required-work screen to the activity's fields, searching the decor
 * view by default, and sets them back to null on unbind.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddTaskWorkActivity_ViewBinding implements Unbinder {
  private AddTaskWorkActivity target;

  public AddTaskWorkActivity_ViewBinding(AddTaskWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the field, when its id is missing or the view
   * has a different type.
   */
  public AddTaskWorkActivity_ViewBinding(AddTaskWorkActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.etPost, "field 'etPost'", EditText.class);
    target.ll_post = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'll_post'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is taken and cleared before the fields are reset, so a second unbind throws
    // instead of running again.
    AddTaskWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.etPost = null;
    target.ll_post = null;
  }
}
