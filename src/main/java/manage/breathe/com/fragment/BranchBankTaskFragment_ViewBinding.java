/*
 * Binds the refresh layout and the expandable list from the fragment's view into its fields. On
 * unbind it nulls both fields and its own target, so the fragment stops holding the views.
 */
package manage.breathe.com.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;
import manage.breathe.com.pullrefresh.PullRefreshLayout;

public class BranchBankTaskFragment_ViewBinding implements Unbinder {
  private BranchBankTaskFragment target;

  public BranchBankTaskFragment_ViewBinding(BranchBankTaskFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PullRefreshLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    BranchBankTaskFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.expandableListView = null;
  }
}
