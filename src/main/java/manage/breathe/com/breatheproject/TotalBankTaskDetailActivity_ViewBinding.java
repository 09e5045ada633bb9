/*
 * Binds the eight views that TotalBankTaskDetailActivity marks with @BindView to its fields by id,
 * and sets them all to null on unbind. The single-argument constructor takes the activity's decor
 * view as the search root, so the layout must already be inflated. A missing id, or a view of the
 * wrong class, makes findRequiredViewAsType throw with the field name in the error text.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TotalBankTaskDetailActivity_ViewBinding implements Unbinder {
  private TotalBankTaskDetailActivity target;

  public TotalBankTaskDetailActivity_ViewBinding(TotalBankTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TotalBankTaskDetailActivity_ViewBinding(TotalBankTaskDetailActivity target,
      View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_add_task = Utils.findRequiredViewAsType(source, R.id.tv_add_task, "field 'tv_add_task'", TextView.class);
    target.tv_time_diantance = Utils.findRequiredViewAsType(source, R.id.tv_time_diantance, "field 'tv_time_diantance'", TextView.class);
    target.tv_task_text = Utils.findRequiredViewAsType(source, R.id.tv_task_text, "field 'tv_task_text'", TextView.class);
    target.tv_user_time = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tv_user_time'", TextView.class);
    target.ll_mine_plan = Utils.findRequiredViewAsType(source, R.id.ll_mine_plan, "field 'll_mine_plan'", LinearLayout.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TotalBankTaskDetailActivity target = this.target;
    // Guards against unbinding twice: after the first call target is null and the activity's bound
    // fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.tv_add_task = null;
    target.tv_time_diantance = null;
    target.tv_task_text = null;
    target.tv_user_time = null;
    target.ll_mine_plan = null;
    target.recyItems = null;
  }
}
