/*
 * Assigns HomeProductFragment's annotated view fields from views found by id in its layout, and
 * nulls them again in unbind. A binding can be unbound just once.
 */
package manage.breathe.com.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.widgt.HolderView;

public class HomeProductFragment_ViewBinding implements Unbinder {
  private HomeProductFragment target;

  public HomeProductFragment_ViewBinding(HomeProductFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the requested type; the quoted
    // text names the field in that error.
    target.recyViewNews = Utils.findRequiredViewAsType(source, R.id.recyNews, "field 'recyViewNews'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PullRefreshLayout.class);
    target.holderView = Utils.findRequiredViewAsType(source, R.id.holdView, "field 'holderView'", HolderView.class);
  }

  @Override
  public void unbind() {
    HomeProductFragment target = this.target;
    // Target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the fragment does not hold views after teardown.
    target.recyViewNews = null;
    target.mRefresh = null;
    target.holderView = null;
  }
}
