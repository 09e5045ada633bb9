/*
 * Binds the three @BindView fields of StudyTabVideoFragment to views looked up by id in the given
 * root view, and clears them on unbind. findRequiredViewAsType fails if a view with that id is
 * absent or of another type, naming the field in its message.
 */
package manage.breathe.com.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.widgt.HolderView;

public class StudyTabVideoFragment_ViewBinding implements Unbinder {
  private StudyTabVideoFragment target;

  public StudyTabVideoFragment_ViewBinding(StudyTabVideoFragment target, View source) {
    this.target = target;

    target.holderView = Utils.findRequiredViewAsType(source, R.id.holdView, "field 'holderView'", HolderView.class);
    target.mRecyWrods = Utils.findRequiredViewAsType(source, R.id.recyWrods, "field 'mRecyWrods'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PullRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyTabVideoFragment target = this.target;
    // unbind can succeed only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderView = null;
    target.mRecyWrods = null;
    target.mRefresh = null;
  }
}
