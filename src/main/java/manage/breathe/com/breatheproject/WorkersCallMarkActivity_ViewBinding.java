/*
 * ButterKnife binding for WorkersCallMarkActivity. The constructors find each bound id in a view
 * tree and store it in the matching activity field, including the SmartRefreshLayout and the
 * RoundImageView. unbind nulls those fields again and refuses to run twice.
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

public class WorkersCallMarkActivity_ViewBinding implements Unbinder {
  private WorkersCallMarkActivity target;

  /**
   * Looks the views up from the window's decor view, so the activity's content must already be
   * set.
   */
  public WorkersCallMarkActivity_ViewBinding(WorkersCallMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkersCallMarkActivity_ViewBinding(WorkersCallMarkActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // iv_img is stored in ivImg; the quoted name in the error message follows the field, not the
    // id.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkersCallMarkActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a repeat call
    // throws.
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
