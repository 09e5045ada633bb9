/*
 * Looks up the six views of a TotalBankTaskActivity by resource id and stores them in its fields,
 * then clears those fields on unbind. The one-argument constructor searches the activity window's
 * decor view, so it must run after the content view is set. The two-argument form searches any
 * root it is given. findRequiredViewAsType throws if an id is absent or the view has a different
 * class, and the message names the field.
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

public class TotalBankTaskActivity_ViewBinding implements Unbinder {
  private TotalBankTaskActivity target;

  public TotalBankTaskActivity_ViewBinding(TotalBankTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TotalBankTaskActivity_ViewBinding(TotalBankTaskActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.tv_time_diantance = Utils.findRequiredViewAsType(source, R.id.tv_time_diantance, "field 'tv_time_diantance'", TextView.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.etPost, "field 'etPost'", EditText.class);
    target.add_post = Utils.findRequiredViewAsType(source, R.id.add_post, "field 'add_post'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TotalBankTaskActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.rl_time = null;
    target.tv_time_diantance = null;
    target.etPost = null;
    target.add_post = null;
  }
}
