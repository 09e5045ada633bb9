/*
 * Looks up the four views the list activity uses by id and stores them in its fields; unbind
 * clears them again. The one-argument constructor searches the window's decor view, and each
 * lookup fails with an exception when a view is missing or has the wrong type.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineYuanGongListActivity_ViewBinding implements Unbinder {
  private MineYuanGongListActivity target;

  public MineYuanGongListActivity_ViewBinding(MineYuanGongListActivity target) {
    // The decor view is the window's root, so any view in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public MineYuanGongListActivity_ViewBinding(MineYuanGongListActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineYuanGongListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bindings count as released even if a field write below
    // were to fail.
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.recyItems = null;
    target.rlSearch = null;
  }
}
