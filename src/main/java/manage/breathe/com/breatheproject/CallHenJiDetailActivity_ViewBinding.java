/*
 * Connects CallHenJiDetailActivity's annotated view fields to views in its layout and later clears
 * them. The constructor looks up each view by id and casts it to the field's type, and unbind sets
 * the same five fields back to null.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.CirclePercentBar;

public class CallHenJiDetailActivity_ViewBinding implements Unbinder {
  private CallHenJiDetailActivity target;

  public CallHenJiDetailActivity_ViewBinding(CallHenJiDetailActivity target) {
    // With only the activity given, the window's decor view is the root that is searched, so the
    // activity's content view must already be set when this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public CallHenJiDetailActivity_ViewBinding(CallHenJiDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.circle_bar_1 = Utils.findRequiredViewAsType(source, R.id.circle_bar_1, "field 'circle_bar_1'", CirclePercentBar.class);
    target.circle_bar_2 = Utils.findRequiredViewAsType(source, R.id.circle_bar_2, "field 'circle_bar_2'", CirclePercentBar.class);
    target.recyitems = Utils.findRequiredViewAsType(source, R.id.recyitems, "field 'recyitems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CallHenJiDetailActivity target = this.target;
    // unbind works only once: a second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.circle_bar_1 = null;
    target.circle_bar_2 = null;
    target.recyitems = null;
  }
}
