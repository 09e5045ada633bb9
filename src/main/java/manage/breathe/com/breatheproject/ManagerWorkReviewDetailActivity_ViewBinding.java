/*
 * Binds the four views of ManagerWorkReviewDetailActivity by id into its fields and sets them back
 * to null on unbind.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.pullrefresh.PullRefreshLayout;

public class ManagerWorkReviewDetailActivity_ViewBinding implements Unbinder {
    private ManagerWorkReviewDetailActivity target;

    public ManagerWorkReviewDetailActivity_ViewBinding(ManagerWorkReviewDetailActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's inflated
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ManagerWorkReviewDetailActivity_ViewBinding(ManagerWorkReviewDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name is used in that error.
        target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.recyReviews = Utils.findRequiredViewAsType(source, R.id.recyReviews, "field 'recyReviews'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PullRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        ManagerWorkReviewDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCallBack = null;
        target.tvTitle = null;
        target.recyReviews = null;
        target.mRefresh = null;
    }
}
