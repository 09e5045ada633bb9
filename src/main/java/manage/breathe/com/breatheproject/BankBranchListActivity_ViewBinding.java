/*
 * Binds three fields of BankBranchListActivity, an image, a title text and a RecyclerView, to
 * views found by id under a root, and nulls them in unbind.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BankBranchListActivity_ViewBinding implements Unbinder {
  private BankBranchListActivity target;

  public BankBranchListActivity_ViewBinding(BankBranchListActivity target) {
    // Uses the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public BankBranchListActivity_ViewBinding(BankBranchListActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recyList, "field 'recyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankBranchListActivity target = this.target;
    // Rejects a repeated unbind with an exception, since the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.recyList = null;
  }
}
