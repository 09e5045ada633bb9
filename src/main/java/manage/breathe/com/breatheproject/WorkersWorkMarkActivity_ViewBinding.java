/*
 * Binds WorkersWorkMarkActivity's view fields to the views in its layout and clears them again,
 * following the ButterKnife Unbinder pattern. The constructor looks up each id under a root view
 * and assigns it to the matching field. unbind nulls those fields and the stored target, so
 * calling it a second time throws.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import manage.breathe.com.widgt.RoundImageView;

public class WorkersWorkMarkActivity_ViewBinding implements Unbinder {
  private WorkersWorkMarkActivity target;

  public WorkersWorkMarkActivity_ViewBinding(WorkersWorkMarkActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkersWorkMarkActivity_ViewBinding(WorkersWorkMarkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is not of the given class; the
    // quoted field name is used in that error message.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkersWorkMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.recyItems = null;
    target.mRefresh = null;
    target.ivImg = null;
    target.tv_name = null;
    target.tv_order = null;
  }
}
