/*
 * Connects the fragment's four view fields (list, bank name text, data container and refresh
 * layout) to views with matching ids, and clears all of them on unbind.
 */
package manage.breathe.com.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;
import manage.breathe.com.widgt.ArrowRefreshLayout;

public class BranchBankCommentFragment_ViewBinding implements Unbinder {
  private BranchBankCommentFragment target;

  public BranchBankCommentFragment_ViewBinding(BranchBankCommentFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, so the layout must
    // contain all four views.
    target.recyComements = Utils.findRequiredViewAsType(source, R.id.recyComements, "field 'recyComements'", RecyclerView.class);
    target.tv_branch_bank = Utils.findRequiredViewAsType(source, R.id.tv_branch_bank, "field 'tv_branch_bank'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", ArrowRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BranchBankCommentFragment target = this.target;
    // Unbinding works once; after that the target is null and a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields back to null stops the fragment from holding on to views after they are
    // unbound.
    target.recyComements = null;
    target.tv_branch_bank = null;
    target.ll_data = null;
    target.mRefresh = null;
  }
}
