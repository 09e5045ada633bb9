/*
 * Binds an image, a title text and the RecyclerView stored in recyBanks for CallHenJiActivity,
 * each found by id under a root, and clears them in unbind.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CallHenJiActivity_ViewBinding implements Unbinder {
  private CallHenJiActivity target;

  public CallHenJiActivity_ViewBinding(CallHenJiActivity target) {
    // Searches the whole window; the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CallHenJiActivity_ViewBinding(CallHenJiActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyBanks = Utils.findRequiredViewAsType(source, R.id.recyBanks, "field 'recyBanks'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CallHenJiActivity target = this.target;
    // A repeated unbind finds no target and throws, as the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.recyBanks = null;
  }
}
