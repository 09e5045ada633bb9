/*
 * Binds seven views of MineCustomerDetailActivity onto its fields from a root view, and unbind()
 * clears them. They are the back icon, tab indicator, view pager, tv_edit text, ll_edit row, and
 * tvName and tvTime texts. No tvTitle is bound here.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineCustomerDetailActivity_ViewBinding implements Unbinder {
  private MineCustomerDetailActivity target;

  public MineCustomerDetailActivity_ViewBinding(MineCustomerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCustomerDetailActivity_ViewBinding(MineCustomerDetailActivity target, View source) {
    // Storing target first lets unbind() later find the activity whose fields it must null.
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    // mIndicator comes from the id magic_indicator, not tab_indicator, so this screen's layout
    // must use that id.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCustomerDetailActivity target = this.target;
    // Throws if unbind() already ran, since target was nulled then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.tv_edit = null;
    target.ll_edit = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
