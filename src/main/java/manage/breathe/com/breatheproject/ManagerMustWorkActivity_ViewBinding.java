/*
 * Binds the five @BindView fields of ManagerMustWorkActivity to views from a source view, and
 * clears them again. The one-argument constructor passes the activity window's decor view to the
 * two-argument one. That constructor resolves each id with findRequiredViewAsType, which throws if
 * a view is missing or of the wrong class. unbind nulls the fields and refuses to run twice.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.widgt.HolderView;

public class ManagerMustWorkActivity_ViewBinding implements Unbinder {
  private ManagerMustWorkActivity target;

  public ManagerMustWorkActivity_ViewBinding(ManagerMustWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerMustWorkActivity_ViewBinding(ManagerMustWorkActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.holderView = Utils.findRequiredViewAsType(source, R.id.holdView, "field 'holderView'", HolderView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PullRefreshLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    ManagerMustWorkActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.holderView = null;
    target.mRefresh = null;
    target.expandableListView = null;
  }
}
