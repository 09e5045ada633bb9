/*
 * Binds the add-customer screen's views to the activity's fields by id and releases them again on
 * unbind. One constructor searches the window's decor view, while the other searches any root it
 * is given, and both cast each view they find to the field's widget type. The fields cover name,
 * age, sex, up to four phone rows, up to seven product rows, contact details, address, money
 * details, personal details and the save button. unbind may run only once, and afterwards every
 * field set here is null again.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Holds the activity only between construction and unbind, and a null target marks the bindings as
 * cleared.
 */
public class AddCustomerActivity_ViewBinding implements Unbinder {
  private AddCustomerActivity target;

  /**
   * The activity's layout must already be in its window when this runs, or each required lookup
   * below throws.
   */
  public AddCustomerActivity_ViewBinding(AddCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife's Utils throws IllegalStateException, naming the field
   * from the description string, when the id is missing from source or the view is not of the
   * requested class. One missing view aborts the whole binding, so fields bound before it stay set
   * and those after it stay untouched.
   */
  public AddCustomerActivity_ViewBinding(AddCustomerActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // etAge is looked up as a TextView, so the view with this id only has to be some TextView
    // subclass, and an EditText also passes.
    target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", TextView.class);
    target.rlChoose_sex = Utils.findRequiredViewAsType(source, R.id.rlChoose_sex, "field 'rlChoose_sex'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.et_Phone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'et_Phone'", EditText.class);
    // Phone rows 2 to 4 each bind three views: a divider fetched as a plain View with no cast, the
    // row container and its input field. The same naming repeats for each index.
    target.line_phone_2 = Utils.findRequiredView(source, R.id.line_phone_2, "field 'line_phone_2'");
    target.rl_phone_2 = Utils.findRequiredViewAsType(source, R.id.rl_phone_2, "field 'rl_phone_2'", RelativeLayout.class);
    target.et_Phone_2 = Utils.findRequiredViewAsType(source, R.id.et_Phone_2, "field 'et_Phone_2'", EditText.class);
    target.line_phone_3 = Utils.findRequiredView(source, R.id.line_phone_3, "field 'line_phone_3'");
    target.rl_phone_3 = Utils.findRequiredViewAsType(source, R.id.rl_phone_3, "field 'rl_phone_3'", RelativeLayout.class);
    target.et_Phone_3 = Utils.findRequiredViewAsType(source, R.id.et_Phone_3, "field 'et_Phone_3'", EditText.class);
    target.line_phone_4 = Utils.findRequiredView(source, R.id.line_phone_4, "field 'line_phone_4'");
    target.rl_phone_4 = Utils.findRequiredViewAsType(source, R.id.rl_phone_4, "field 'rl_phone_4'", RelativeLayout.class);
    target.et_Phone_4 = Utils.findRequiredViewAsType(source, R.id.et_Phone_4, "field 'et_Phone_4'", EditText.class);
    target.rl_add_work = Utils.findRequiredViewAsType(source, R.id.rl_add_work, "field 'rl_add_work'", RelativeLayout.class);
    // The product section binds the first row as rl_product and tProduce, then binds rows 2 to 7
    // each as a divider, a container and a text label, as the phone rows do. Adding an eighth row
    // means adding three lookups here and three null assignments in unbind.
    target.rl_product = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rl_product'", RelativeLayout.class);
    target.tProduce = Utils.findRequiredViewAsType(source, R.id.tProduce, "field 'tProduce'", TextView.class);
    target.line_product_2 = Utils.findRequiredView(source, R.id.line_product_2, "field 'line_product_2'");
    target.rl_product_2 = Utils.findRequiredViewAsType(source, R.id.rl_product_2, "field 'rl_product_2'", RelativeLayout.class);
    target.tProduce_2 = Utils.findRequiredViewAsType(source, R.id.tProduce_2, "field 'tProduce_2'", TextView.class);
    target.line_product_3 = Utils.findRequiredView(source, R.id.line_product_3, "field 'line_product_3'");
    target.rl_product_3 = Utils.findRequiredViewAsType(source, R.id.rl_product_3, "field 'rl_product_3'", RelativeLayout.class);
    target.tProduce_3 = Utils.findRequiredViewAsType(source, R.id.tProduce_3, "field 'tProduce_3'", TextView.class);
    target.line_product_4 = Utils.findRequiredView(source, R.id.line_product_4, "field 'line_product_4'");
    target.rl_product_4 = Utils.findRequiredViewAsType(source, R.id.rl_product_4, "field 'rl_product_4'", RelativeLayout.class);
    target.tProduce_4 = Utils.findRequiredViewAsType(source, R.id.tProduce_4, "field 'tProduce_4'", TextView.class);
    target.line_product_5 = Utils.findRequiredView(source, R.id.line_product_5, "field 'line_product_5'");
    target.rl_product_5 = Utils.findRequiredViewAsType(source, R.id.rl_product_5, "field 'rl_product_5'", RelativeLayout.class);
    target.tProduce_5 = Utils.findRequiredViewAsType(source, R.id.tProduce_5, "field 'tProduce_5'", TextView.class);
    target.line_product_6 = Utils.findRequiredView(source, R.id.line_product_6, "field 'line_product_6'");
    target.rl_product_6 = Utils.findRequiredViewAsType(source, R.id.rl_product_6, "field 'rl_product_6'", RelativeLayout.class);
    target.tProduce_6 = Utils.findRequiredViewAsType(source, R.id.tProduce_6, "field 'tProduce_6'", TextView.class);
    target.line_product_7 = Utils.findRequiredView(source, R.id.line_product_7, "field 'line_product_7'");
    target.rl_product_7 = Utils.findRequiredViewAsType(source, R.id.rl_product_7, "field 'rl_product_7'", RelativeLayout.class);
    target.tProduce_7 = Utils.findRequiredViewAsType(source, R.id.tProduce_7, "field 'tProduce_7'", TextView.class);
    target.rl_add_product = Utils.findRequiredViewAsType(source, R.id.rl_add_product, "field 'rl_add_product'", RelativeLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etWeiXin = Utils.findRequiredViewAsType(source, R.id.etWeiXin, "field 'etWeiXin'", EditText.class);
    target.rl_area = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.et_street = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'et_street'", EditText.class);
    target.et_house = Utils.findRequiredViewAsType(source, R.id.et_house, "field 'et_house'", EditText.class);
    // Both money entries come in pairs, a RelativeLayout row and a TextView for its value, as with
    // area and birthday.
    target.rl_save_money = Utils.findRequiredViewAsType(source, R.id.rl_save_money, "field 'rl_save_money'", RelativeLayout.class);
    target.tv_save_money = Utils.findRequiredViewAsType(source, R.id.tv_save_money, "field 'tv_save_money'", TextView.class);
    target.rl_expire_money = Utils.findRequiredViewAsType(source, R.id.rl_expire_money, "field 'rl_expire_money'", RelativeLayout.class);
    target.tv_expire_money = Utils.findRequiredViewAsType(source, R.id.tv_expire_money, "field 'tv_expire_money'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_chengyuan = Utils.findRequiredViewAsType(source, R.id.et_chengyuan, "field 'et_chengyuan'", EditText.class);
    target.et_input_money = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'et_input_money'", EditText.class);
    target.et_out_money = Utils.findRequiredViewAsType(source, R.id.et_out_money, "field 'et_out_money'", EditText.class);
    target.et_work_detail = Utils.findRequiredViewAsType(source, R.id.et_work_detail, "field 'et_work_detail'", EditText.class);
    target.et_work_task = Utils.findRequiredViewAsType(source, R.id.et_work_task, "field 'et_work_task'", EditText.class);
    // The field et_other_bank_money is filled from the view with id et_bank_money, not from an id
    // matching its name. A missing view therefore reports the field name et_other_bank_money,
    // while the layout must define et_bank_money.
    target.et_other_bank_money = Utils.findRequiredViewAsType(source, R.id.et_bank_money, "field 'et_other_bank_money'", EditText.class);
    target.et_hobby = Utils.findRequiredViewAsType(source, R.id.et_hobby, "field 'et_hobby'", EditText.class);
    target.et_traffic_tool = Utils.findRequiredViewAsType(source, R.id.et_traffic_tool, "field 'et_traffic_tool'", EditText.class);
    target.rl_birthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.et_other = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'et_other'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  /**
   * The target is read and cleared before the fields are reset, so a second unbind throws instead
   * of quietly doing nothing. Nulling each field drops the activity's references to these views,
   * and any field left out here would keep its view reachable after unbind. This list must
   * therefore stay in step with the constructor.
   */
  @Override
  public void unbind() {
    AddCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.etAge = null;
    target.rlChoose_sex = null;
    target.tvSex = null;
    target.et_Phone = null;
    target.line_phone_2 = null;
    target.rl_phone_2 = null;
    target.et_Phone_2 = null;
    target.line_phone_3 = null;
    target.rl_phone_3 = null;
    target.et_Phone_3 = null;
    target.line_phone_4 = null;
    target.rl_phone_4 = null;
    target.et_Phone_4 = null;
    target.rl_add_work = null;
    target.rl_product = null;
    target.tProduce = null;
    target.line_product_2 = null;
    target.rl_product_2 = null;
    target.tProduce_2 = null;
    target.line_product_3 = null;
    target.rl_product_3 = null;
    target.tProduce_3 = null;
    target.line_product_4 = null;
    target.rl_product_4 = null;
    target.tProduce_4 = null;
    target.line_product_5 = null;
    target.rl_product_5 = null;
    target.tProduce_5 = null;
    target.line_product_6 = null;
    target.rl_product_6 = null;
    target.tProduce_6 = null;
    target.line_product_7 = null;
    target.rl_product_7 = null;
    target.tProduce_7 = null;
    target.rl_add_product = null;
    target.etEmail = null;
    target.etWeiXin = null;
    target.rl_area = null;
    target.tvArea = null;
    target.et_street = null;
    target.et_house = null;
    target.rl_save_money = null;
    target.tv_save_money = null;
    target.rl_expire_money = null;
    target.tv_expire_money = null;
    target.et_address = null;
    target.et_chengyuan = null;
    target.et_input_money = null;
    target.et_out_money = null;
    target.et_work_detail = null;
    target.et_work_task = null;
    target.et_other_bank_money = null;
    target.et_hobby = null;
    target.et_traffic_tool = null;
    target.rl_birthday = null;
    target.tv_birthday = null;
    target.et_other = null;
    target.tvSave = null;
  }
}
