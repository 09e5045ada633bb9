/*
 * Binds each view field of ManagerToDayWorkReViewActivity to the layout view with the matching id,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * the root for the lookups, and the two-argument constructor performs them. unbind nulls the same
 * fields and can succeed only once per binding.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ManagerToDayWorkReViewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks the bindings as cleared.
   */
  private ManagerToDayWorkReViewActivity target;

  public ManagerToDayWorkReViewActivity_ViewBinding(ManagerToDayWorkReViewActivity target) {
    // The decor view is the root that holds the whole activity layout, so every id below can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerToDayWorkReViewActivity_ViewBinding(ManagerToDayWorkReViewActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, with this field description in its message, when the id is
    // not found or the view has a different type.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.recyReviewItems = Utils.findRequiredViewAsType(source, R.id.recyReviewItems, "field 'recyReviewItems'", RecyclerView.class);
    target.tv_current_branch_bank_text = Utils.findRequiredViewAsType(source, R.id.tv_current_branch_bank_text, "field 'tv_current_branch_bank_text'", TextView.class);
    target.rl_yuan_gong_loading = Utils.findRequiredViewAsType(source, R.id.rl_yuan_gong_loading, "field 'rl_yuan_gong_loading'", RelativeLayout.class);
    target.tv_finish_loading = Utils.findRequiredViewAsType(source, R.id.tv_finish_loading, "field 'tv_finish_loading'", TextView.class);
    // Maps the id rl_staff_work_percentage to the differently named field staff_work_percentage.
    target.staff_work_percentage = Utils.findRequiredViewAsType(source, R.id.rl_staff_work_percentage, "field 'staff_work_percentage'", RelativeLayout.class);
    target.tv_finish_percentage = Utils.findRequiredViewAsType(source, R.id.tv_finish_percentage, "field 'tv_finish_percentage'", TextView.class);
    target.rl_branch_bank_task_plan = Utils.findRequiredViewAsType(source, R.id.rl_branch_bank_task_plan, "field 'rl_branch_bank_task_plan'", RelativeLayout.class);
    target.rl_branch_bank_work_review = Utils.findRequiredViewAsType(source, R.id.rl_branch_bank_work_review, "field 'rl_branch_bank_work_review'", RelativeLayout.class);
    target.tv_today_work_count = Utils.findRequiredViewAsType(source, R.id.tv_today_work_count, "field 'tv_today_work_count'", TextView.class);
    target.tv_finish_count = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'tv_finish_count'", TextView.class);
    target.tv_no_finish_count = Utils.findRequiredViewAsType(source, R.id.tv_no_finish_count, "field 'tv_no_finish_count'", TextView.class);
    target.tv_work_plan = Utils.findRequiredViewAsType(source, R.id.tv_work_plan, "field 'tv_work_plan'", TextView.class);
  }

  @Override
  public void unbind() {
    ManagerToDayWorkReViewActivity target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.tvCallBack = null;
    target.tvTitle = null;
    target.ivAdd = null;
    target.recyReviewItems = null;
    target.tv_current_branch_bank_text = null;
    target.rl_yuan_gong_loading = null;
    target.tv_finish_loading = null;
    target.staff_work_percentage = null;
    target.tv_finish_percentage = null;
    target.rl_branch_bank_task_plan = null;
    target.rl_branch_bank_work_review = null;
    target.tv_today_work_count = null;
    target.tv_finish_count = null;
    target.tv_no_finish_count = null;
    target.tv_work_plan = null;
  }
}
