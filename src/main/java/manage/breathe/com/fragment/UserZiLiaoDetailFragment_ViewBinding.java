/*
 * Copies the twenty profile views from a UserZiLiaoDetailFragment layout into the fragment's
 * fields, and clears each of them in unbind. The constructor assigns them in one pass using
 * ButterKnife's Utils.findRequiredViewAsType, which takes the source view, the id, a field
 * description for its error message and the expected class. Once this returns, the fragment can
 * read every field in initUI.
 */
package manage.breathe.com.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;

public class UserZiLiaoDetailFragment_ViewBinding implements Unbinder {
  private UserZiLiaoDetailFragment target;

  /**
   * source is the inflated root layout. Every id below is searched for inside it.
   */
  public UserZiLiaoDetailFragment_ViewBinding(UserZiLiaoDetailFragment target, View source) {
    this.target = target;

    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    // The star image is the only ImageView. Every other lookup here expects a TextView.
    target.iv_star_grade = Utils.findRequiredViewAsType(source, R.id.iv_star_grade, "field 'iv_star_grade'", ImageView.class);
    target.tv_channel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
    target.tv_call_count = Utils.findRequiredViewAsType(source, R.id.tv_call_count, "field 'tv_call_count'", TextView.class);
    target.tv_time_up = Utils.findRequiredViewAsType(source, R.id.tv_time_up, "field 'tv_time_up'", TextView.class);
    target.tv_produce = Utils.findRequiredViewAsType(source, R.id.tv_produce, "field 'tv_produce'", TextView.class);
    target.tv_weixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_family = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tv_family'", TextView.class);
    target.tv_family_money = Utils.findRequiredViewAsType(source, R.id.tv_family_money, "field 'tv_family_money'", TextView.class);
    target.tv_family_out = Utils.findRequiredViewAsType(source, R.id.tv_family_out, "field 'tv_family_out'", TextView.class);
    target.tv_work_type = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tv_work_type'", TextView.class);
    target.tv_work_task = Utils.findRequiredViewAsType(source, R.id.tv_work_task, "field 'tv_work_task'", TextView.class);
    target.tv_other_bank_money = Utils.findRequiredViewAsType(source, R.id.tv_other_bank_money, "field 'tv_other_bank_money'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.tv_tool = Utils.findRequiredViewAsType(source, R.id.tv_tool, "field 'tv_tool'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    // The two et_ ids are bound as TextView, matching the field types declared in the fragment.
    target.et_street = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'et_street'", TextView.class);
    target.et_house = Utils.findRequiredViewAsType(source, R.id.et_house, "field 'et_house'", TextView.class);
  }

  @Override
  public void unbind() {
    UserZiLiaoDetailFragment target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set to null here, so the fragment keeps no references
    // to the views after unbind.
    target.tv_grade = null;
    target.iv_star_grade = null;
    target.tv_channel = null;
    target.tv_call_count = null;
    target.tv_time_up = null;
    target.tv_produce = null;
    target.tv_weixin = null;
    target.tv_area = null;
    target.tv_address = null;
    target.tv_family = null;
    target.tv_family_money = null;
    target.tv_family_out = null;
    target.tv_work_type = null;
    target.tv_work_task = null;
    target.tv_other_bank_money = null;
    target.tv_like = null;
    target.tv_tool = null;
    target.tv_other = null;
    target.et_street = null;
    target.et_house = null;
  }
}
