/*
 * Connects the fragment's RecyclerView and empty-state layout fields to views with matching ids in
 * the root view, and clears them on unbind.
 */
package manage.breathe.com.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;

public class BankCommentFragment_ViewBinding implements Unbinder {
  private BankCommentFragment target;

  public BankCommentFragment_ViewBinding(BankCommentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.recyViewItems = Utils.findRequiredViewAsType(source, R.id.recyViewItems, "field 'recyViewItems'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BankCommentFragment target = this.target;
    // A second call to unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyViewItems = null;
    target.ll_no_data = null;
  }
}
