/*
 * Binds the views of CustomerCheckActivity's layout into that activity's fields and releases them
 * again, in ButterKnife's binder pattern. A constructor looks up each view id in a source view
 * tree. It casts the result to the expected widget type and stores it directly on the activity's
 * field. unbind then drops the held activity reference and nulls each of those fields. The two
 * steps pair up: construct once when the layout is in place, then call unbind at most once.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Through the Unbinder interface a caller can release these views without knowing which fields
 * this class sets.
 */
public class CustomerCheckActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind treats null as the sign that the bindings
   * are already cleared.
   */
  private CustomerCheckActivity target;

  /**
   * Searches the activity's whole window decor view, so the content layout must already be set or
   * the first required lookup fails.
   */
  public CustomerCheckActivity_ViewBinding(CustomerCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is absent from source, or the found view is not of the
   * requested class, the ButterKnife helper throws an IllegalStateException quoting the field
   * description. Fields above that point stay assigned and the rest stay unset.
   */
  public CustomerCheckActivity_ViewBinding(CustomerCheckActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tv_Phone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tv_Phone'", TextView.class);
    // The phone divider lines are kept as plain View, so no cast is done and only their presence
    // in the layout is checked.
    target.line_phone_2 = Utils.findRequiredView(source, R.id.line_phone_2, "field 'line_phone_2'");
    target.rl_phone_1 = Utils.findRequiredViewAsType(source, R.id.rl_phone_1, "field 'rl_phone_1'", RelativeLayout.class);
    target.rl_phone_2 = Utils.findRequiredViewAsType(source, R.id.rl_phone_2, "field 'rl_phone_2'", RelativeLayout.class);
    // Fields whose names start with et_ are bound here as TextView, so the layout may hold a
    // TextView or any subclass of it for these ids.
    target.et_Phone_2 = Utils.findRequiredViewAsType(source, R.id.et_Phone_2, "field 'et_Phone_2'", TextView.class);
    target.line_phone_3 = Utils.findRequiredView(source, R.id.line_phone_3, "field 'line_phone_3'");
    target.rl_phone_3 = Utils.findRequiredViewAsType(source, R.id.rl_phone_3, "field 'rl_phone_3'", RelativeLayout.class);
    target.et_Phone_3 = Utils.findRequiredViewAsType(source, R.id.et_Phone_3, "field 'et_Phone_3'", TextView.class);
    target.line_phone_4 = Utils.findRequiredView(source, R.id.line_phone_4, "field 'line_phone_4'");
    target.rl_phone_4 = Utils.findRequiredViewAsType(source, R.id.rl_phone_4, "field 'rl_phone_4'", RelativeLayout.class);
    target.et_Phone_4 = Utils.findRequiredViewAsType(source, R.id.et_Phone_4, "field 'et_Phone_4'", TextView.class);
    target.tProduce = Utils.findRequiredViewAsType(source, R.id.tProduce, "field 'tProduce'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvWeiXin = Utils.findRequiredViewAsType(source, R.id.tvWeiXin, "field 'tvWeiXin'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.et_chengyuan = Utils.findRequiredViewAsType(source, R.id.et_chengyuan, "field 'et_chengyuan'", TextView.class);
    target.et_input_money = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'et_input_money'", TextView.class);
    target.et_out_money = Utils.findRequiredViewAsType(source, R.id.et_out_money, "field 'et_out_money'", TextView.class);
    target.et_work_detail = Utils.findRequiredViewAsType(source, R.id.et_work_detail, "field 'et_work_detail'", TextView.class);
    target.et_work_task = Utils.findRequiredViewAsType(source, R.id.et_work_task, "field 'et_work_task'", TextView.class);
    target.et_bank_money = Utils.findRequiredViewAsType(source, R.id.et_bank_money, "field 'et_bank_money'", TextView.class);
    target.et_hobby = Utils.findRequiredViewAsType(source, R.id.et_hobby, "field 'et_hobby'", TextView.class);
    target.et_traffic_tool = Utils.findRequiredViewAsType(source, R.id.et_traffic_tool, "field 'et_traffic_tool'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.et_other = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'et_other'", TextView.class);
    target.et_street = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'et_street'", TextView.class);
    target.et_house = Utils.findRequiredViewAsType(source, R.id.et_house, "field 'et_house'", TextView.class);
    target.tv_save_money = Utils.findRequiredViewAsType(source, R.id.tv_save_money, "field 'tv_save_money'", TextView.class);
    target.tv_expire_money = Utils.findRequiredViewAsType(source, R.id.tv_expire_money, "field 'tv_expire_money'", TextView.class);
    // The two check boxes are bound separately; nothing in this binding links their checked
    // states.
    target.check_pass = Utils.findRequiredViewAsType(source, R.id.check_pass, "field 'check_pass'", CheckBox.class);
    target.check_no_pass = Utils.findRequiredViewAsType(source, R.id.check_no_pass, "field 'check_no_pass'", CheckBox.class);
    target.tvcheck = Utils.findRequiredViewAsType(source, R.id.tvcheck, "field 'tvcheck'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the activity can still be reached for clearing after
    // this.target is set to null.
    CustomerCheckActivity target = this.target;
    // A second call finds null here and throws, so unbind must run at most once per binding
    // object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binder no longer holds the activity and any
    // repeat call hits the check above.
    this.target = null;

    // Nulls exactly the fields the constructor set, in the same order. A view added to the
    // constructor needs a matching line here, or the activity keeps that view after unbinding.
    target.tvCallBack = null;
    target.tvTitle = null;
    target.tv_Name = null;
    target.tvAge = null;
    target.tvSex = null;
    target.tv_Phone = null;
    target.line_phone_2 = null;
    target.rl_phone_1 = null;
    target.rl_phone_2 = null;
    target.et_Phone_2 = null;
    target.line_phone_3 = null;
    target.rl_phone_3 = null;
    target.et_Phone_3 = null;
    target.line_phone_4 = null;
    target.rl_phone_4 = null;
    target.et_Phone_4 = null;
    target.tProduce = null;
    target.tvEmail = null;
    target.tvWeiXin = null;
    target.tvArea = null;
    target.address = null;
    target.et_chengyuan = null;
    target.et_input_money = null;
    target.et_out_money = null;
    target.et_work_detail = null;
    target.et_work_task = null;
    target.et_bank_money = null;
    target.et_hobby = null;
    target.et_traffic_tool = null;
    target.tv_birthday = null;
    target.et_other = null;
    target.et_street = null;
    target.et_house = null;
    target.tv_save_money = null;
    target.tv_expire_money = null;
    target.check_pass = null;
    target.check_no_pass = null;
    target.tvcheck = null;
  }
}
