/*
 * Binds the work-load screen's views by resource id into its package-visible fields, and clears
 * those fields again on unbind. The one-argument constructor searches the activity's window decor
 * view, while the two-argument form accepts any root view. Every lookup is required, so a layout
 * that lacks one of these ids, or holds a view of another type under it, fails during binding
 * rather than later in init.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.ArrowRefreshLayout;
import manage.breathe.com.widgt.CirclePercentBar;

public class BranchBankWorkLoadActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as already cleared.
   */
  private BranchBankWorkLoadActivity target;

  public BranchBankWorkLoadActivity_ViewBinding(BranchBankWorkLoadActivity target) {
    // The decor view is the window's top-level view, so ids anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BranchBankWorkLoadActivity_ViewBinding(BranchBankWorkLoadActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_branch_bank = Utils.findRequiredViewAsType(source, R.id.tv_branch_bank, "field 'tv_branch_bank'", TextView.class);
    target.ll_choose_time = Utils.findRequiredViewAsType(source, R.id.ll_choose_time, "field 'll_choose_time'", LinearLayout.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_branch_work_count = Utils.findRequiredViewAsType(source, R.id.tv_branch_work_count, "field 'tv_branch_work_count'", TextView.class);
    target.tv_branch_work_finish_count = Utils.findRequiredViewAsType(source, R.id.tv_branch_work_finish_count, "field 'tv_branch_work_finish_count'", TextView.class);
    target.circle_bar = Utils.findRequiredViewAsType(source, R.id.circle_bar, "field 'circle_bar'", CirclePercentBar.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", ArrowRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BranchBankWorkLoadActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.tv_branch_bank = null;
    target.ll_choose_time = null;
    target.tv_day = null;
    target.tv_branch_work_count = null;
    target.tv_branch_work_finish_count = null;
    target.circle_bar = null;
    target.recyItems = null;
    target.mRefresh = null;
  }
}
