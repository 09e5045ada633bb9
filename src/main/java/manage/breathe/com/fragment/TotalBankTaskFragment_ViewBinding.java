/*
 * Copies the refresh layout and the expandable list from a TotalBankTaskFragment layout into the
 * fragment's fields, and clears them in unbind. Each lookup uses ButterKnife's
 * Utils.findRequiredViewAsType on the source view. A second unbind throws because target has
 * already been set to null.
 */
package manage.breathe.com.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;
import manage.breathe.com.pullrefresh.PullRefreshLayout;

public class TotalBankTaskFragment_ViewBinding implements Unbinder {
  private TotalBankTaskFragment target;

  public TotalBankTaskFragment_ViewBinding(TotalBankTaskFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PullRefreshLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    TotalBankTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.expandableListView = null;
  }
}
