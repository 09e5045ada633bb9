/*
 * Binds the required-work viewer's title bar, placeholder view and list by resource id, and nulls
 * those fields on unbind. Each lookup is required, so a missing id fails during binding.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.HolderView;

public class BranchbankMustWorkLookActivity_ViewBinding implements Unbinder {
  private BranchbankMustWorkLookActivity target;

  public BranchbankMustWorkLookActivity_ViewBinding(BranchbankMustWorkLookActivity target) {
    // Uses the window decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public BranchbankMustWorkLookActivity_ViewBinding(BranchbankMustWorkLookActivity target,
      View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The field name and the resource id differ here, so renaming either one must keep this
    // pairing.
    target.holderView = Utils.findRequiredViewAsType(source, R.id.holdView, "field 'holderView'", HolderView.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BranchbankMustWorkLookActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.holderView = null;
    target.recyItems = null;
  }
}
