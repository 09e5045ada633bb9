/*
 * Connects the MagicIndicator, ViewPager, image and title text of CommentLookActivity to views
 * found by id under a root, and nulls the same four fields in unbind.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommentLookActivity_ViewBinding implements Unbinder {
  private CommentLookActivity target;

  public CommentLookActivity_ViewBinding(CommentLookActivity target) {
    // Roots the search at the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public CommentLookActivity_ViewBinding(CommentLookActivity target, View source) {
    this.target = target;

    // Field indicator is read from id tab_indicator and mViewPager from id viewPager.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'indicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentLookActivity target = this.target;
    // Throws when unbind is called again after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.mViewPager = null;
    target.tvCallBack = null;
    target.tvTitle = null;
  }
}
