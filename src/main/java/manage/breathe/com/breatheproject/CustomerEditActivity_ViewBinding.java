/*
 * Wires the form views of CustomerEditActivity into its fields and clears them again, following
 * ButterKnife's binder pattern. The constructor resolves each id against a source view tree and
 * casts it to EditText, TextView, RelativeLayout or plain View. Each result is written straight
 * onto the activity. unbind checks that the binding is still live, drops its reference to the
 * activity and nulls the same set of fields. Every lookup is required, so the layout must contain
 * all listed ids. That includes four phone rows and seven product rows together with their divider
 * views.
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
 * Keeps the activity reference only while bound; it becomes null once unbind has run.
 */
public class CustomerEditActivity_ViewBinding implements Unbinder {
  private CustomerEditActivity target;

  /**
   * Uses the window's decor view as the search root, so call it only after the activity's content
   * view has been set.
   */
  public CustomerEditActivity_ViewBinding(CustomerEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assignments run top to bottom, and each one throws if its id is missing or has the wrong
   * class. A layout error therefore leaves earlier fields set and later ones untouched, and no
   * binder is returned to unbind them.
   */
  public CustomerEditActivity_ViewBinding(CustomerEditActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // etName is cast to EditText, so the view with this id must be an EditText or subclass,
    // whereas etAge just below only has to be a TextView.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", TextView.class);
    target.rlChoose_sex = Utils.findRequiredViewAsType(source, R.id.rlChoose_sex, "field 'rlChoose_sex'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    // The first phone row has no divider bound before it. Rows 2 to 4 each have a line_phone_N
    // view bound just ahead of their row.
    target.rl_phone_1 = Utils.findRequiredViewAsType(source, R.id.rl_phone_1, "field 'rl_phone_1'", RelativeLayout.class);
    target.et_Phone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'et_Phone'", TextView.class);
    target.line_phone_2 = Utils.findRequiredView(source, R.id.line_phone_2, "field 'line_phone_2'");
    target.rl_phone_2 = Utils.findRequiredViewAsType(source, R.id.rl_phone_2, "field 'rl_phone_2'", RelativeLayout.class);
    target.et_Phone_2 = Utils.findRequiredViewAsType(source, R.id.et_Phone_2, "field 'et_Phone_2'", TextView.class);
    target.line_phone_3 = Utils.findRequiredView(source, R.id.line_phone_3, "field 'line_phone_3'");
    target.rl_phone_3 = Utils.findRequiredViewAsType(source, R.id.rl_phone_3, "field 'rl_phone_3'", RelativeLayout.class);
    target.et_Phone_3 = Utils.findRequiredViewAsType(source, R.id.et_Phone_3, "field 'et_Phone_3'", TextView.class);
    target.line_phone_4 = Utils.findRequiredView(source, R.id.line_phone_4, "field 'line_phone_4'");
    target.rl_phone_4 = Utils.findRequiredViewAsType(source, R.id.rl_phone_4, "field 'rl_phone_4'", RelativeLayout.class);
    target.et_Phone_4 = Utils.findRequiredViewAsType(source, R.id.et_Phone_4, "field 'et_Phone_4'", TextView.class);
    // The first product row uses the ids rl_product and tvProduce, while rows 2 to 7 follow the
    // pattern rl_product_N with tProduce_N. Renaming either set must be done here, in the unbind
    // list below and in the activity.
    target.rl_product = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rl_product'", RelativeLayout.class);
    target.tvProduce = Utils.findRequiredViewAsType(source, R.id.tvProduce, "field 'tvProduce'", TextView.class);
    // Divider views for product rows 2 to 7 are bound as plain View; only their existence is
    // required, with no type check.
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
    // The save-money and expire-money entries each bind a RelativeLayout row plus a TextView
    // value, the same rl_/tv_ pairing used for area and birthday.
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
    // The field name differs from its id: et_other_bank_money is filled from R.id.et_bank_money.
    // Renaming the layout id must change this line, while a lookup failure still reports the field
    // name quoted in the description string.
    target.et_other_bank_money = Utils.findRequiredViewAsType(source, R.id.et_bank_money, "field 'et_other_bank_money'", EditText.class);
    target.et_hobby = Utils.findRequiredViewAsType(source, R.id.et_hobby, "field 'et_hobby'", EditText.class);
    target.et_traffic_tool = Utils.findRequiredViewAsType(source, R.id.et_traffic_tool, "field 'et_traffic_tool'", EditText.class);
    target.rl_birthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.et_other = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'et_other'", EditText.class);
    // tvSave is the last view bound, so an exception on any earlier id leaves it unset.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  /**
   * Call at most once per binding; afterwards every field listed below is null on the activity.
   */
  @Override
  public void unbind() {
    // Reads the reference into a local first, because the field is cleared before the views are.
    CustomerEditActivity target = this.target;
    // Null here means unbind already ran, and the call fails instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference here is what makes a repeat call hit the check above.
    this.target = null;

    // The null assignments mirror the constructor field for field, including et_other_bank_money.
    // Keep both lists in step when a view is added or removed.
    target.tvCallBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.etAge = null;
    target.rlChoose_sex = null;
    target.tvSex = null;
    target.rl_phone_1 = null;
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
    target.rl_product = null;
    target.tvProduce = null;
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
