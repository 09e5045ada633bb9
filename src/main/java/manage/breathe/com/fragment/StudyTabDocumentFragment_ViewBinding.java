/*
 * Binds the fragment's holder view, RecyclerView and pull-refresh layout from an inflated layout
 * and releases them later. The constructor looks each view up by id and writes it straight into
 * the fragment's fields; unbind() nulls those same fields.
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

public class StudyTabDocumentFragment_ViewBinding implements Unbinder {
  private StudyTabDocumentFragment target;

  @UiThread
  public StudyTabDocumentFragment_ViewBinding(StudyTabDocumentFragment target, View source) {
    this.target = target;

    target.holderView = Utils.findRequiredViewAsType(source, R.id.holdView, "field 'holderView'", HolderView.class);
    target.mRecyWrods = Utils.findRequiredViewAsType(source, R.id.recyWrods, "field 'mRecyWrods'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyTabDocumentFragment target = this.target;
    // Because target is cleared before the fields are, a second unbind() call finds it null and
    // fails here, so each binding is released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderView = null;
    target.mRecyWrods = null;
    target.mRefresh = null;
  }
}
