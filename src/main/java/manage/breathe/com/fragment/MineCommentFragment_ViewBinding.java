/*
 * Connects MineCommentFragment's @BindView fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id inside source and casts it to the field's type,
 * failing if a required view is absent or of another type. unbind nulls the same three fields.
 */
package manage.breathe.com.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;
import manage.breathe.com.widgt.ArrowRefreshLayout;

public class MineCommentFragment_ViewBinding implements Unbinder {
  private MineCommentFragment target;

  public MineCommentFragment_ViewBinding(MineCommentFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", ArrowRefreshLayout.class);
    target.recyViewItems = Utils.findRequiredViewAsType(source, R.id.recyViewItems, "field 'recyViewItems'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCommentFragment target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.recyViewItems = null;
    target.ll_no_data = null;
  }
}
