/*
 * Binds TbsReaderActivity's back and share ImageViews by id and clears them again on unbind. Each
 * lookup is required, so a missing view fails at bind time.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TbsReaderActivity_ViewBinding implements Unbinder {
  private TbsReaderActivity target;

  public TbsReaderActivity_ViewBinding(TbsReaderActivity target) {
    // With no view given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TbsReaderActivity_ViewBinding(TbsReaderActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
  }

  @Override
  public void unbind() {
    TbsReaderActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.iv_share = null;
  }
}
