/*
 * Assigns LeaderAddCheckFragment's refresh layout and list fields from views found by id, and
 * nulls them again in unbind. Each binding can be unbound once.
 */
package manage.breathe.com.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;
import manage.breathe.com.pullrefresh.PullRefreshLayout;

public class LeaderAddCheckFragment_ViewBinding implements Unbinder {
  private LeaderAddCheckFragment target;

  public LeaderAddCheckFragment_ViewBinding(LeaderAddCheckFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup fail and name the field.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mFresh, "field 'mRefresh'", PullRefreshLayout.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaderAddCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so a repeated unbind throws.
    this.target = null;

    target.mRefresh = null;
    target.recyItems = null;
  }
}
