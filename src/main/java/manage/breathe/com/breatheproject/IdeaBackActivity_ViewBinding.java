/*
 * Looks up the four views of IdeaBackActivity in a view tree and assigns them to its fields, then
 * clears those fields on unbind. Binding happens in the constructor, so the activity's layout must
 * already be set by then.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IdeaBackActivity_ViewBinding implements Unbinder {
  private IdeaBackActivity target;

  public IdeaBackActivity_ViewBinding(IdeaBackActivity target) {
    // Uses the window's decor view as the search root, so the views are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public IdeaBackActivity_ViewBinding(IdeaBackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain all four ids with these types.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.et_idea = Utils.findRequiredViewAsType(source, R.id.et_idea, "field 'et_idea'", EditText.class);
    target.btn_idea = Utils.findRequiredViewAsType(source, R.id.btn_idea, "field 'btn_idea'", Button.class);
  }

  @Override
  public void unbind() {
    IdeaBackActivity target = this.target;
    // The target is cleared before the fields, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.et_idea = null;
    target.btn_idea = null;
  }
}
