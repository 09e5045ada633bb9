/*
 * Looks up the six views of the call-finish screen by id in a given root view and assigns them to
 * the activity's fields, including the SlideRecyclerView list and the three count labels. unbind
 * clears the same six fields and is allowed to run only once per binding.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.SlideRecyclerView;

public class ManagerCallReviewFinishActivity_ViewBinding implements Unbinder {
  private ManagerCallReviewFinishActivity target;

  public ManagerCallReviewFinishActivity_ViewBinding(ManagerCallReviewFinishActivity target) {
    // This constructor uses the window's decor view as the root, so the activity's layout must
    // already be set when the binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerCallReviewFinishActivity_ViewBinding(ManagerCallReviewFinishActivity target,
      View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_call_phone_count = Utils.findRequiredViewAsType(source, R.id.tv_call_phone_count, "field 'tv_call_phone_count'", TextView.class);
    target.tv_finish_count = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'tv_finish_count'", TextView.class);
    target.tv_no_finish_ount = Utils.findRequiredViewAsType(source, R.id.tv_no_finish_ount, "field 'tv_no_finish_ount'", TextView.class);
    // recyItems has to be a SlideRecyclerView in the layout; a plain RecyclerView with this id
    // fails the type check.
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", SlideRecyclerView.class);
  }

  @Override
  public void unbind() {
    ManagerCallReviewFinishActivity target = this.target;
    // target is set to null before the fields are cleared, so any later unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.tv_call_phone_count = null;
    target.tv_finish_count = null;
    target.tv_no_finish_ount = null;
    target.recyItems = null;
  }
}
