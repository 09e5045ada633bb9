/*
 * Looks up eight views of an AllBankTaskPlanActivity by resource id and stores them in its fields,
 * then sets those fields back to null on unbind. The one-argument constructor searches from the
 * window's decor view, so it must run after the activity's content view is set. The two-argument
 * form searches any given view. Each binding object serves one bind and unbind cycle.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllBankTaskPlanActivity_ViewBinding implements Unbinder {
  private AllBankTaskPlanActivity target;

  /**
   * Delegates to the two-argument constructor with the decor view, which holds the whole window
   * hierarchy.
   */
  public AllBankTaskPlanActivity_ViewBinding(AllBankTaskPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllBankTaskPlanActivity_ViewBinding(AllBankTaskPlanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_start_time = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rl_start_time'", RelativeLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.rl_end_time = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rl_end_time'", RelativeLayout.class);
    target.tv_over_time = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.etPost, "field 'etPost'", EditText.class);
    target.add_post = Utils.findRequiredViewAsType(source, R.id.add_post, "field 'add_post'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second unbind call throw instead of nulling the fields
    // again.
    AllBankTaskPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.rl_start_time = null;
    target.tv_start_time = null;
    target.rl_end_time = null;
    target.tv_over_time = null;
    target.etPost = null;
    target.add_post = null;
  }
}
