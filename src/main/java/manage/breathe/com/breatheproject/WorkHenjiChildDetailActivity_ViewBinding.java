/*
 * Looks up WorkHenjiChildDetailActivity's back button, title, item list and name text by id and
 * stores them in the activity. unbind() drops all four references and refuses a second call with
 * an IllegalStateException.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkHenjiChildDetailActivity_ViewBinding implements Unbinder {
  private WorkHenjiChildDetailActivity target;

  public WorkHenjiChildDetailActivity_ViewBinding(WorkHenjiChildDetailActivity target) {
    // Without an explicit root, the lookup runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WorkHenjiChildDetailActivity_ViewBinding(WorkHenjiChildDetailActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
    // The name text must also exist as a TextView; every lookup here is required, and none is
    // optional.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkHenjiChildDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.recyItems = null;
    target.tv_name = null;
  }
}
