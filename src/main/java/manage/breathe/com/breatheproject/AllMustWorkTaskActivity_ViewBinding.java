/*
 * Looks up the five views an AllMustWorkTaskActivity uses by resource id and assigns them to its
 * fields. Binding fails immediately if any view is missing or of the wrong type. unbind sets the
 * fields back to null. The single-argument constructor searches the activity's decor view.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.pullrefresh.PullRefreshLayout;

public class AllMustWorkTaskActivity_ViewBinding implements Unbinder {
  private AllMustWorkTaskActivity target;

  public AllMustWorkTaskActivity_ViewBinding(AllMustWorkTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllMustWorkTaskActivity_ViewBinding(AllMustWorkTaskActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_add_task = Utils.findRequiredViewAsType(source, R.id.tv_add_task, "field 'tv_add_task'", TextView.class);
    // Requested as PullRefreshLayout, so the mRefresh view in the layout must be that class or a
    // subclass.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PullRefreshLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    AllMustWorkTaskActivity target = this.target;
    // A second unbind on the same binding object throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.tv_add_task = null;
    target.mRefresh = null;
    target.expandableListView = null;
  }
}
