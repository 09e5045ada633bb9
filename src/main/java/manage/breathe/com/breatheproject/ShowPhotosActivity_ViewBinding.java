/*
 * Binds ShowPhotosActivity's pager field by view id and clears it on unbind; calling unbind a
 * second time throws.
 */
package manage.breathe.com.breatheproject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.foamtrace.photopicker.widget.ViewPagerFixed;

public class ShowPhotosActivity_ViewBinding implements Unbinder {
  private ShowPhotosActivity target;

  public ShowPhotosActivity_ViewBinding(ShowPhotosActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShowPhotosActivity_ViewBinding(ShowPhotosActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'mViewPager'", ViewPagerFixed.class);
  }

  @Override
  public void unbind() {
    ShowPhotosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
