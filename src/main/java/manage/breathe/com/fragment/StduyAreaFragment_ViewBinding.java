/*
 * Binds three view fields of a StduyAreaFragment to views looked up by id under the given root;
 * unbind() sets them to null again.
 */
package manage.breathe.com.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class StduyAreaFragment_ViewBinding implements Unbinder {
  private StduyAreaFragment target;

  public StduyAreaFragment_ViewBinding(StduyAreaFragment target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StduyAreaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind() hits the
    // IllegalStateException above.
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.rlSearch = null;
  }
}
