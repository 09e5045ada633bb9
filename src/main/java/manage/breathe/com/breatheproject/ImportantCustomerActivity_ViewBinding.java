/*
 * Finds the header, scroll, grade, list, bottom-bar and star-row views of
 * ImportantCustomerActivity from a root view, stores each in the activity's field, and nulls the
 * same set in unbind. The two constructors share one lookup path: the short one passes the
 * window's decor view, the long one takes any root that contains all seventeen ids. Each lookup
 * throws an IllegalStateException naming the field when the id is absent or the view has another
 * type, so the layout must hold every id listed. unbind may run once; after that the binding keeps
 * no activity reference.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.SmartScrollView;

public class ImportantCustomerActivity_ViewBinding implements Unbinder {
  private ImportantCustomerActivity target;

  public ImportantCustomerActivity_ViewBinding(ImportantCustomerActivity target) {
    // Needs setContentView to have run first, otherwise the decor view holds none of these ids and
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ImportantCustomerActivity_ViewBinding(ImportantCustomerActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", SmartScrollView.class);
    // The field name and id are spelled alike (tv_imporant_count_text); a layout id with another
    // spelling fails this lookup.
    target.tv_imporant_count_text = Utils.findRequiredViewAsType(source, R.id.tv_imporant_count_text, "field 'tv_imporant_count_text'", TextView.class);
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    target.iv_grade_1 = Utils.findRequiredViewAsType(source, R.id.iv_grade_1, "field 'iv_grade_1'", ImageView.class);
    target.iv_grade_2 = Utils.findRequiredViewAsType(source, R.id.iv_grade_2, "field 'iv_grade_2'", ImageView.class);
    target.iv_grade_3 = Utils.findRequiredViewAsType(source, R.id.iv_grade_3, "field 'iv_grade_3'", ImageView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.ll_choose_bottom = Utils.findRequiredViewAsType(source, R.id.ll_choose_bottom, "field 'll_choose_bottom'", LinearLayout.class);
    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btnChoose, "field 'btnChoose'", Button.class);
    target.btnHuJiao = Utils.findRequiredViewAsType(source, R.id.btnHuJiao, "field 'btnHuJiao'", Button.class);
    // Five star rows are bound one by one, from rl_one_star to rl_five_star; adding a sixth means
    // a new field, a lookup here and a null in unbind.
    target.rl_one_star = Utils.findRequiredViewAsType(source, R.id.rl_one_star, "field 'rl_one_star'", RelativeLayout.class);
    target.rl_two_star = Utils.findRequiredViewAsType(source, R.id.rl_two_star, "field 'rl_two_star'", RelativeLayout.class);
    target.rl_three_star = Utils.findRequiredViewAsType(source, R.id.rl_three_star, "field 'rl_three_star'", RelativeLayout.class);
    target.rl_four_star = Utils.findRequiredViewAsType(source, R.id.rl_four_star, "field 'rl_four_star'", RelativeLayout.class);
    target.rl_five_star = Utils.findRequiredViewAsType(source, R.id.rl_five_star, "field 'rl_five_star'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImportantCustomerActivity target = this.target;
    // Guards against a double unbind; the state is read from the local copy so the check and the
    // clearing use the same reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, seventeen in all, so the activity holds no
    // views after unbind.
    target.tvCallBack = null;
    target.tvTitle = null;
    target.scroll_view = null;
    target.tv_imporant_count_text = null;
    target.tv_choose = null;
    target.iv_grade_1 = null;
    target.iv_grade_2 = null;
    target.iv_grade_3 = null;
    target.expandableListView = null;
    target.ll_choose_bottom = null;
    target.btnChoose = null;
    target.btnHuJiao = null;
    target.rl_one_star = null;
    target.rl_two_star = null;
    target.rl_three_star = null;
    target.rl_four_star = null;
    target.rl_five_star = null;
  }
}
