/*
 * Looks up the fragment's RecyclerView in the inflated layout and stores it in the fragment's
 * field, then on unbind drops that reference so the fragment no longer holds the view.
 */
package manage.breathe.com.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;

public class BranchBankMineCommetFragment_ViewBinding implements Unbinder {
  private BranchBankMineCommetFragment target;

  public BranchBankMineCommetFragment_ViewBinding(BranchBankMineCommetFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or that view is not a
    // RecyclerView, so the field is set once the constructor returns.
    target.recyViewItems = Utils.findRequiredViewAsType(source, R.id.recyViewItems, "field 'recyViewItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BranchBankMineCommetFragment target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyViewItems = null;
  }
}
