/*
 * Connects StudyTabMusicFragment to its layout. The constructor takes the holder view, list and
 * pull-refresh container out of the inflated source by id and writes them into the fragment's
 * fields. unbind() clears those fields again so the fragment no longer references the views.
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

public class StudyTabMusicFragment_ViewBinding implements Unbinder {
  private StudyTabMusicFragment target;

  @UiThread
  public StudyTabMusicFragment_ViewBinding(StudyTabMusicFragment target, View source) {
    this.target = target;

    target.holderView = Utils.findRequiredViewAsType(source, R.id.holdView, "field 'holderView'", HolderView.class);
    target.mRecyWrods = Utils.findRequiredViewAsType(source, R.id.recyWrods, "field 'mRecyWrods'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyTabMusicFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind() throws here instead of nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderView = null;
    target.mRecyWrods = null;
    target.mRefresh = null;
  }
}
