/*
 * Connects ManagerToDayCallActivity's annotated fields to views in its layout. Construction looks
 * up each id in the given root, or by default the window's decor view, and stores the typed view
 * in the matching activity field. unbind nulls those fields and its own reference to the activity.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.SlideRecyclerView;

public class ManagerToDayCallActivity_ViewBinding implements Unbinder {
  private ManagerToDayCallActivity target;

  @UiThread
  public ManagerToDayCallActivity_ViewBinding(ManagerToDayCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerToDayCallActivity_ViewBinding(ManagerToDayCallActivity target, View source) {
    this.target = target;

    // A required lookup fails at once if the id is missing or the view is of the wrong type; the
    // quoted field name is used in that error.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.tv_call_phone_count = Utils.findRequiredViewAsType(source, R.id.tv_call_phone_count, "field 'tv_call_phone_count'", TextView.class);
    target.tv_finish_count = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'tv_finish_count'", TextView.class);
    target.tv_no_finish_ount = Utils.findRequiredViewAsType(source, R.id.tv_no_finish_ount, "field 'tv_no_finish_ount'", TextView.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", SlideRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerToDayCallActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.ivAdd = null;
    target.tv_call_phone_count = null;
    target.tv_finish_count = null;
    target.tv_no_finish_ount = null;
    target.recyItems = null;
  }
}
