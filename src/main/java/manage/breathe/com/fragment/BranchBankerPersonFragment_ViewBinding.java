/*
 * Finds the fragment's RecyclerView by id and stores it in the fragment, then on unbind clears
 * that field and its own target.
 */
package manage.breathe.com.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;

public class BranchBankerPersonFragment_ViewBinding implements Unbinder {
  private BranchBankerPersonFragment target;

  public BranchBankerPersonFragment_ViewBinding(BranchBankerPersonFragment target, View source) {
    this.target = target;

    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BranchBankerPersonFragment target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyItems = null;
  }
}
