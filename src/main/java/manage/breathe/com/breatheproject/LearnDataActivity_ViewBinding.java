/*
 * Binds LearnDataActivity's four view fields by id and sets them back to null on unbind.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.ArrowRefreshLayout;

public class LearnDataActivity_ViewBinding implements Unbinder {
  private LearnDataActivity target;

  public LearnDataActivity_ViewBinding(LearnDataActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LearnDataActivity_ViewBinding(LearnDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type. A layout
    // lacking any of these views therefore fails at bind time.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyBanks = Utils.findRequiredViewAsType(source, R.id.recyBanks, "field 'recyBanks'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", ArrowRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LearnDataActivity target = this.target;
    // unbind may run only once. A second call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.recyBanks = null;
    target.mRefresh = null;
  }
}
