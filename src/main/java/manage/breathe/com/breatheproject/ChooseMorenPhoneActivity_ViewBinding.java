/*
 * Binds an image, a title text and a list view of ChooseMorenPhoneActivity by id under a root, and
 * clears the three fields in unbind.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.SlideRecyclerView;

public class ChooseMorenPhoneActivity_ViewBinding implements Unbinder {
  private ChooseMorenPhoneActivity target;

  public ChooseMorenPhoneActivity_ViewBinding(ChooseMorenPhoneActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMorenPhoneActivity_ViewBinding(ChooseMorenPhoneActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The list is cast to SlideRecyclerView, so the layout must use that class for recyItems, not
    // a plain RecyclerView.
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", SlideRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseMorenPhoneActivity target = this.target;
    // A second unbind throws since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.recyItems = null;
  }
}
