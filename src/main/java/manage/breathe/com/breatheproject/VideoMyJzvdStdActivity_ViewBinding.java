/*
 * Binds the single MyJzvdStd view with id jz_video to the myJzvdStd field of
 * VideoMyJzvdStdActivity, and clears that field on unbind. A lookup failure names the field
 * myJzvdStd, not the id, and a second unbind throws.
 */
package manage.breathe.com.breatheproject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.MyJzvdStd;

public class VideoMyJzvdStdActivity_ViewBinding implements Unbinder {
  private VideoMyJzvdStdActivity target;

  public VideoMyJzvdStdActivity_ViewBinding(VideoMyJzvdStdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoMyJzvdStdActivity_ViewBinding(VideoMyJzvdStdActivity target, View source) {
    this.target = target;

    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'myJzvdStd'", MyJzvdStd.class);
  }

  @Override
  public void unbind() {
    VideoMyJzvdStdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myJzvdStd = null;
  }
}
