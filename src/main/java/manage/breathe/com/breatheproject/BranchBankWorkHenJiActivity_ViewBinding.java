/*
 * Wires BranchBankWorkHenJiActivity's nine view fields, including the CirclePercentBar and the
 * date-picker row, to the views with matching ids, then nulls them all on unbind so the activity
 * no longer holds them.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.CirclePercentBar;

public class BranchBankWorkHenJiActivity_ViewBinding implements Unbinder {
  private BranchBankWorkHenJiActivity target;

  public BranchBankWorkHenJiActivity_ViewBinding(BranchBankWorkHenJiActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BranchBankWorkHenJiActivity_ViewBinding(BranchBankWorkHenJiActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type;
    // the ids, not the field names, decide the match.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_choose_time = Utils.findRequiredViewAsType(source, R.id.ll_choose_time, "field 'll_choose_time'", LinearLayout.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.circle_bar = Utils.findRequiredViewAsType(source, R.id.circle_bar, "field 'circle_bar'", CirclePercentBar.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
    target.tv_branch_bank = Utils.findRequiredViewAsType(source, R.id.tv_branch_bank, "field 'tv_branch_bank'", TextView.class);
    target.tv_branch_work_count = Utils.findRequiredViewAsType(source, R.id.tv_branch_work_count, "field 'tv_branch_work_count'", TextView.class);
    target.tv_branch_work_finish_count = Utils.findRequiredViewAsType(source, R.id.tv_branch_work_finish_count, "field 'tv_branch_work_finish_count'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchBankWorkHenJiActivity target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding drops its own reference to the activity as
    // well.
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.ll_choose_time = null;
    target.tv_day = null;
    target.circle_bar = null;
    target.recyItems = null;
    target.tv_branch_bank = null;
    target.tv_branch_work_count = null;
    target.tv_branch_work_finish_count = null;
  }
}
