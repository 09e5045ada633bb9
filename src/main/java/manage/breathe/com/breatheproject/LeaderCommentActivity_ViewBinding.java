/*
 * Attaches LeaderCommentActivity's back icon, title, tab indicator and view pager to its fields by
 * id. unbind() detaches them again, so the activity no longer references the views.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LeaderCommentActivity_ViewBinding implements Unbinder {
  private LeaderCommentActivity target;

  public LeaderCommentActivity_ViewBinding(LeaderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaderCommentActivity_ViewBinding(LeaderCommentActivity target, View source) {
    // target is kept so unbind() knows which activity to clear; it is the only state this object
    // holds.
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'indicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LeaderCommentActivity target = this.target;
    // A second unbind() finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.indicator = null;
    target.mViewPager = null;
  }
}
