/*
 * Binds twelve UserZiLiaoFragment fields, ten TextViews and RelativeLayouts, to views found by id
 * under the given root. unbind() sets each of them back to null and drops the fragment reference,
 * so neither object keeps holding the view tree. The constructor needs the layout already
 * inflated, because every lookup is required.
 */
package manage.breathe.com.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;

public class UserZiLiaoFragment_ViewBinding implements Unbinder {
  private UserZiLiaoFragment target;

  public UserZiLiaoFragment_ViewBinding(UserZiLiaoFragment target, View source) {
    this.target = target;

    // Every id here must exist in the layout with the listed type; otherwise the lookup throws,
    // and the message names the field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_save_money = Utils.findRequiredViewAsType(source, R.id.tv_save_money, "field 'tv_save_money'", TextView.class);
    target.rl_call = Utils.findRequiredViewAsType(source, R.id.rl_call, "field 'rl_call'", RelativeLayout.class);
    target.rl_save_money = Utils.findRequiredViewAsType(source, R.id.rl_save_money, "field 'rl_save_money'", RelativeLayout.class);
    target.tv_expire_money = Utils.findRequiredViewAsType(source, R.id.tv_expire_money, "field 'tv_expire_money'", TextView.class);
    target.rl_expire_money = Utils.findRequiredViewAsType(source, R.id.rl_expire_money, "field 'rl_expire_money'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserZiLiaoFragment target = this.target;
    // The target is null after the first unbind(), so a second call throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_sex = null;
    target.tv_age = null;
    target.tv_order_sn = null;
    target.tv_phone = null;
    target.tv_email = null;
    target.tv_birthday = null;
    target.tv_save_money = null;
    target.rl_call = null;
    target.rl_save_money = null;
    target.tv_expire_money = null;
    target.rl_expire_money = null;
  }
}
