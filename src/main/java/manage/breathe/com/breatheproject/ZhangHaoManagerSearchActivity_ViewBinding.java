/*
 * Connects the activity's annotated view fields to views looked up by id, and releases them again.
 * The one-argument constructor uses the window's decor view as the search root and delegates to
 * the two-argument one, which assigns all six fields. unbind then nulls those fields and the
 * stored target, so it can succeed only once per binding.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.ArrowRefreshLayout;
import manage.breathe.com.widgt.HolderView;

public class ZhangHaoManagerSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private ZhangHaoManagerSearchActivity target;

  public ZhangHaoManagerSearchActivity_ViewBinding(ZhangHaoManagerSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhangHaoManagerSearchActivity_ViewBinding(ZhangHaoManagerSearchActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted string names the field in that error.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.holderView = Utils.findRequiredViewAsType(source, R.id.holdView, "field 'holderView'", HolderView.class);
    target.recysearchs = Utils.findRequiredViewAsType(source, R.id.recysearchs, "field 'recysearchs'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", ArrowRefreshLayout.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ZhangHaoManagerSearchActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.holderView = null;
    target.recysearchs = null;
    target.mRefresh = null;
    target.etSearchContent = null;
  }
}
