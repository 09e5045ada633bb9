/*
 * Connects the holder view, the file list and the pull-to-refresh layout fields of
 * StudyTabAllFragment to their views in the root view, checking each view's type as it is found.
 * Unbind nulls all three fields. The stored fragment reference is cleared before the fields, so a
 * repeated unbind throws IllegalStateException.
 */
package manage.breathe.com.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.widgt.HolderView;

public class StudyTabAllFragment_ViewBinding implements Unbinder {
    private StudyTabAllFragment target;

    @UiThread
    public StudyTabAllFragment_ViewBinding(StudyTabAllFragment target, View source) {
        this.target = target;

        // Each lookup fails at once with an error naming the field if the id is missing or the
        // view has a different type, so a layout without these views cannot bind halfway.
        target.holderView = Utils.findRequiredViewAsType(source, R.id.holdView, "field 'holderView'", HolderView.class);
        target.mRecyWrods = Utils.findRequiredViewAsType(source, R.id.recyWrods, "field 'mRecyWrods'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PullRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyTabAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.holderView = null;
        target.mRecyWrods = null;
        target.mRefresh = null;
    }
}
