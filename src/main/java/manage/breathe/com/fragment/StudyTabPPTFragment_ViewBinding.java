/*
 * Wires StudyTabPPTFragment's holder view, RecyclerView and refresh layout from the inflated
 * layout into its fields, and fails at construction if a required id is missing or has the wrong
 * type. unbind() gives the references up by nulling them.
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

public class StudyTabPPTFragment_ViewBinding implements Unbinder {
  private StudyTabPPTFragment target;

  @UiThread
  public StudyTabPPTFragment_ViewBinding(StudyTabPPTFragment target, View source) {
    this.target = target;

    target.holderView = Utils.findRequiredViewAsType(source, R.id.holdView, "field 'holderView'", HolderView.class);
    target.mRecyWrods = Utils.findRequiredViewAsType(source, R.id.recyWrods, "field 'mRecyWrods'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyTabPPTFragment target = this.target;
    // Only the first unbind() succeeds; later calls see a null target and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderView = null;
    target.mRecyWrods = null;
    target.mRefresh = null;
  }
}
