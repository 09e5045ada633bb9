/*
 * Connects HomeNoticeFragment's annotated view fields to views found by id in the inflated layout.
 * unbind later clears those fields. Each binding object may be unbound only once.
 */
package manage.breathe.com.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.widgt.HolderView;

public class HomeNoticeFragment_ViewBinding implements Unbinder {
  private HomeNoticeFragment target;

  public HomeNoticeFragment_ViewBinding(HomeNoticeFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to have the given type; the quoted field
    // name only labels the failure message.
    target.recyViewNews = Utils.findRequiredViewAsType(source, R.id.recyNews, "field 'recyViewNews'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PullRefreshLayout.class);
    target.holderView = Utils.findRequiredViewAsType(source, R.id.holdView, "field 'holderView'", HolderView.class);
  }

  @Override
  public void unbind() {
    HomeNoticeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping its destroyed views.
    target.recyViewNews = null;
    target.mRefresh = null;
    target.holderView = null;
  }
}
