/*
 * Binds seven views of HuodongCustomerActivity by id on construction and releases them in unbind,
 * following ButterKnife's Unbinder contract. Each lookup requires the view to exist under the
 * source view and to be of the declared class.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HuodongCustomerActivity_ViewBinding implements Unbinder {
  private HuodongCustomerActivity target;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public HuodongCustomerActivity_ViewBinding(HuodongCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuodongCustomerActivity_ViewBinding(HuodongCustomerActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    target.ll_choose_bottom = Utils.findRequiredViewAsType(source, R.id.ll_choose_bottom, "field 'll_choose_bottom'", LinearLayout.class);
    // The btnSign field is filled from R.id.btnChoose, not from an id with its own name, so
    // renaming either the field or the layout id means changing this line too.
    target.btnSign = Utils.findRequiredViewAsType(source, R.id.btnChoose, "field 'btnSign'", Button.class);
    target.btnHuJiao = Utils.findRequiredViewAsType(source, R.id.btnHuJiao, "field 'btnHuJiao'", Button.class);
  }

  @Override
  public void unbind() {
    HuodongCustomerActivity target = this.target;
    // A null target means unbind already ran; the method throws rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.expandableListView = null;
    target.tv_choose = null;
    target.ll_choose_bottom = null;
    target.btnSign = null;
    target.btnHuJiao = null;
  }
}
