/*
 * Looks up the activity's four bound views by id in a given root view and assigns them to the
 * activity's package-private fields. unbind clears those fields again and may run only once.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.pullrefresh.PullRefreshLayout;

public class ManagerCallReviewDetailActivity_ViewBinding implements Unbinder {
  private ManagerCallReviewDetailActivity target;

  public ManagerCallReviewDetailActivity_ViewBinding(ManagerCallReviewDetailActivity target) {
    // With no root given, the lookup runs against the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerCallReviewDetailActivity_ViewBinding(ManagerCallReviewDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails as soon as an id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyReviews = Utils.findRequiredViewAsType(source, R.id.recyReviews, "field 'recyReviews'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PullRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ManagerCallReviewDetailActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.recyReviews = null;
    target.mRefresh = null;
  }
}
