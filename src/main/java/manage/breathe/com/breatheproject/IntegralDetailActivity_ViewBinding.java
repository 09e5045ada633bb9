/*
 * Binds the header views, the refresh layout and the RecyclerView of IntegralDetailActivity from a
 * root view, and nulls them in unbind. The short constructor uses the window's decor view, so it
 * runs only after the layout is set; any missing id or wrong type throws an IllegalStateException
 * naming the field.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.ArrowRefreshLayout;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", ArrowRefreshLayout.class);
    target.recyViewItems = Utils.findRequiredViewAsType(source, R.id.recyViewItems, "field 'recyViewItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check above.
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.mRefresh = null;
    target.recyViewItems = null;
  }
}
