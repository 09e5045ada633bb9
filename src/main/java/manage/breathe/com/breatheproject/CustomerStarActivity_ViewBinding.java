/*
 * Binds the nine views of CustomerStarActivity's screen into its fields and later clears them,
 * using ButterKnife's required-lookup helpers. The constructor resolves ids inside a source view,
 * with the window decor view as the default. unbind drops the activity reference and nulls those
 * same fields.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.SmartScrollView;

public class CustomerStarActivity_ViewBinding implements Unbinder {
  private CustomerStarActivity target;

  /**
   * Defaults the search root to the decor view, so the activity's layout must already be set when
   * this runs.
   */
  public CustomerStarActivity_ViewBinding(CustomerStarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerStarActivity_ViewBinding(CustomerStarActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The scroll container is cast to the project's own SmartScrollView, so a view of another
    // class under this id fails the type check with an exception.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", SmartScrollView.class);
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    // mRecyCustomer is filled from R.id.recyItems, an id that does not match its name, so change
    // both together.
    target.mRecyCustomer = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'mRecyCustomer'", RecyclerView.class);
    target.rlSearchView = Utils.findRequiredViewAsType(source, R.id.rlSearchView, "field 'rlSearchView'", RelativeLayout.class);
    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btnChoose, "field 'btnChoose'", Button.class);
    target.btnHuJiao = Utils.findRequiredViewAsType(source, R.id.btnHuJiao, "field 'btnHuJiao'", Button.class);
    target.ll_choose_bottom = Utils.findRequiredViewAsType(source, R.id.ll_choose_bottom, "field 'll_choose_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomerStarActivity target = this.target;
    // A second unbind throws here, because the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.scroll_view = null;
    target.tv_choose = null;
    target.mRecyCustomer = null;
    target.rlSearchView = null;
    target.btnChoose = null;
    target.btnHuJiao = null;
    target.ll_choose_bottom = null;
  }
}
