/*
 * Finds the five views of IntegrationQueryActivity under a root view, stores each in the
 * activity's field, and nulls them in unbind. Each lookup throws an IllegalStateException naming
 * the field if the id is absent or the view type differs, so the layout must contain all five ids.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IntegrationQueryActivity_ViewBinding implements Unbinder {
  private IntegrationQueryActivity target;

  /**
   * Uses the decor view as root, which holds the ids only after the activity's content view is
   * set.
   */
  public IntegrationQueryActivity_ViewBinding(IntegrationQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegrationQueryActivity_ViewBinding(IntegrationQueryActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAll_bank_jifen_sort = Utils.findRequiredViewAsType(source, R.id.rlAll_bank_jifen_sort, "field 'rlAll_bank_jifen_sort'", RelativeLayout.class);
    target.cv_branch_bank = Utils.findRequiredViewAsType(source, R.id.cv_branch_bank, "field 'cv_branch_bank'", CardView.class);
    target.rl_branch_bank = Utils.findRequiredViewAsType(source, R.id.rl_branch_bank, "field 'rl_branch_bank'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IntegrationQueryActivity target = this.target;
    // unbind works once per binding; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.rlAll_bank_jifen_sort = null;
    target.cv_branch_bank = null;
    target.rl_branch_bank = null;
  }
}
