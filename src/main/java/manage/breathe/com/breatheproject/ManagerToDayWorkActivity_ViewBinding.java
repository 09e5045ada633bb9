/*
 * Binds each annotated view field of ManagerToDayWorkActivity to the layout view with the matching
 * id, and clears the fields again. The one-argument constructor uses the activity's decor view as
 * the lookup root. The two-argument constructor looks up each id under source and casts it to the
 * field's type, throwing if a view is missing. unbind nulls every field and target, so a second
 * call throws.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ManagerToDayWorkActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ManagerToDayWorkActivity target;

  public ManagerToDayWorkActivity_ViewBinding(ManagerToDayWorkActivity target) {
    // The decor view holds the whole window hierarchy, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerToDayWorkActivity_ViewBinding(ManagerToDayWorkActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.recyReviewItems = Utils.findRequiredViewAsType(source, R.id.recyReviewItems, "field 'recyReviewItems'", RecyclerView.class);
    target.tv_current_branch_bank_text = Utils.findRequiredViewAsType(source, R.id.tv_current_branch_bank_text, "field 'tv_current_branch_bank_text'", TextView.class);
    target.rl_yuan_gong_loading = Utils.findRequiredViewAsType(source, R.id.rl_yuan_gong_loading, "field 'rl_yuan_gong_loading'", RelativeLayout.class);
    target.tv_finish_loading = Utils.findRequiredViewAsType(source, R.id.tv_finish_loading, "field 'tv_finish_loading'", TextView.class);
    // The field name staff_work_percentage differs from its id, rl_staff_work_percentage; renaming
    // either one means changing this line.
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
    ManagerToDayWorkActivity target = this.target;
    // Guards against a double unbind, which would otherwise silently null fields on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to its views once binding ends.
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
