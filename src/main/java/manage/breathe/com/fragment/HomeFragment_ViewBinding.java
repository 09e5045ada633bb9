/*
 * Links a HomeFragment's view fields to views found by id under the given root. The constructor
 * looks up each view and stores it on the fragment. unbind() sets those same fields to null and
 * drops the fragment, so a second unbind() throws.
 */
package manage.breathe.com.fragment;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.widgt.HolderView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // instead of leaving the field null.
    target.nBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'nBanner'", ConvenientBanner.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayoutHome, "field 'mTabLayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.holdView = Utils.findRequiredViewAsType(source, R.id.holdView, "field 'holdView'", HolderView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nBanner = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.holdView = null;
    target.cardView = null;
  }
}
