/*
 * Connects LeaderMustWorkCheckFragment to its layout. The constructor finds R.id.mFresh and
 * R.id.recyItems as required views of the expected types and writes them into the fragment's
 * fields. unbind clears both fields and may be called only once.
 */
package manage.breathe.com.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;
import manage.breathe.com.pullrefresh.PullRefreshLayout;

public class LeaderMustWorkCheckFragment_ViewBinding implements Unbinder {
  private LeaderMustWorkCheckFragment target;

  public LeaderMustWorkCheckFragment_ViewBinding(LeaderMustWorkCheckFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mFresh, "field 'mRefresh'", PullRefreshLayout.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaderMustWorkCheckFragment target = this.target;
    // target is nulled on the first unbind, so a repeated call is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.recyItems = null;
  }
}
