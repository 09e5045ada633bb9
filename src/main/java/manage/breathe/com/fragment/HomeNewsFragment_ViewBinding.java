/*
 * ButterKnife binder for the news tab: it assigns the list, the refresh layout and the holder view
 * from the inflated root to the fragment's fields, and unbind nulls them.
 */
package manage.breathe.com.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.widgt.HolderView;

public class HomeNewsFragment_ViewBinding implements Unbinder {
    private HomeNewsFragment target;

    public HomeNewsFragment_ViewBinding(HomeNewsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has a different type.
        target.recyViewNews = Utils.findRequiredViewAsType(source, R.id.recyNews, "field 'recyViewNews'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PullRefreshLayout.class);
        target.holderView = Utils.findRequiredViewAsType(source, R.id.holdView, "field 'holderView'", HolderView.class);
    }

    @Override
    public void unbind() {
        HomeNewsFragment target = this.target;
        // Because the target is cleared on the first call, unbinding twice throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyViewNews = null;
        target.mRefresh = null;
        target.holderView = null;
    }
}
