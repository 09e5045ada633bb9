/*
 * Connects views from a layout to the fields of CustomerAleadyManagerActivity and releases them
 * again on unbind. The single-argument constructor uses the window's decor view as the search root
 * and delegates to the two-argument one. That constructor resolves every required id and assigns
 * the cast view to its field. unbind clears the stored activity first and then nulls each of those
 * fields. Calling it twice is rejected with an exception.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.SmartScrollView;

public class CustomerAleadyManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set by the constructor and reset to null by unbind, which uses
   * null to detect a repeated call.
   */
  private CustomerAleadyManagerActivity target;

  public CustomerAleadyManagerActivity_ViewBinding(CustomerAleadyManagerActivity target) {
    // The decor view covers the whole window, so this form works only after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerAleadyManagerActivity_ViewBinding(CustomerAleadyManagerActivity target,
      View source) {
    this.target = target;

    // Lookups are required: an id absent from source, or a view of another class, stops
    // construction with an error naming the quoted field.
    target.tvCallBack = Utils
        .findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils
        .findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", SmartScrollView.class);
    target.llLayout = Utils
        .findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
    // mRecyCustomer is bound to the recyItems id, so the field name and the layout id differ here.
    target.mRecyCustomer = Utils
        .findRequiredViewAsType(source, R.id.recyItems, "field 'mRecyCustomer'", RecyclerView.class);
    // mShaiXuan comes from the iv_shai_xuan id and is cast to TextView, so the layout must declare
    // that id as a TextView.
    target.mShaiXuan = Utils
        .findRequiredViewAsType(source, R.id.iv_shai_xuan, "field 'mShaiXuan'", TextView.class);
    target.rlSearchView = Utils
        .findRequiredViewAsType(source, R.id.rlSearchView, "field 'rlSearchView'", RelativeLayout.class);
    target.rlTite = Utils
        .findRequiredViewAsType(source, R.id.rlTite, "field 'rlTite'", RelativeLayout.class);
    target.ll_sarch_time = Utils.findRequiredViewAsType(source, R.id.ll_sarch_time, "field 'll_sarch_time'", LinearLayout.class);
    target.tv_time_text = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tv_time_text'", TextView.class);
    target.tv_grade_text = Utils.findRequiredViewAsType(source, R.id.tv_grade_text, "field 'tv_grade_text'", TextView.class);
    target.tv_money_text = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tv_money_text'", TextView.class);
    target.iv_time_xia = Utils.findRequiredViewAsType(source, R.id.iv_time_xia, "field 'iv_time_xia'", ImageView.class);
    target.iv_time_shang = Utils.findRequiredViewAsType(source, R.id.iv_time_shang, "field 'iv_time_shang'", ImageView.class);
    target.iv_grade_xia = Utils.findRequiredViewAsType(source, R.id.iv_grade_xia, "field 'iv_grade_xia'", ImageView.class);
    target.iv_grade_shang = Utils.findRequiredViewAsType(source, R.id.iv_grade_shang, "field 'iv_grade_shang'", ImageView.class);
    target.iv_money_xia = Utils.findRequiredViewAsType(source, R.id.iv_money_xia, "field 'iv_money_xia'", ImageView.class);
    target.iv_shai_xia = Utils.findRequiredViewAsType(source, R.id.iv_shai_xia, "field 'iv_shai_xia'", ImageView.class);
    target.iv_money_shang = Utils.findRequiredViewAsType(source, R.id.iv_money_shang, "field 'iv_money_shang'", ImageView.class);
    target.ll_choose_bottom = Utils.findRequiredViewAsType(source, R.id.ll_choose_bottom, "field 'll_choose_bottom'", LinearLayout.class);
    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btnChoose, "field 'btnChoose'", Button.class);
    target.btnHuJiao = Utils.findRequiredViewAsType(source, R.id.btnHuJiao, "field 'btnHuJiao'", Button.class);
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerAleadyManagerActivity target = this.target;
    // Guards against double release; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call fails at the check above rather than touching the
    // activity again.
    this.target = null;

    // Each field is reset so the activity no longer holds references to views of its released
    // layout.
    target.tvCallBack = null;
    target.tvTitle = null;
    target.scroll_view = null;
    target.llLayout = null;
    target.mRecyCustomer = null;
    target.mShaiXuan = null;
    target.rlSearchView = null;
    target.rlTite = null;
    target.ll_sarch_time = null;
    target.tv_time_text = null;
    target.tv_grade_text = null;
    target.tv_money_text = null;
    target.iv_time_xia = null;
    target.iv_time_shang = null;
    target.iv_grade_xia = null;
    target.iv_grade_shang = null;
    target.iv_money_xia = null;
    target.iv_shai_xia = null;
    target.iv_money_shang = null;
    target.ll_choose_bottom = null;
    target.btnChoose = null;
    target.btnHuJiao = null;
    target.tv_choose = null;
  }
}
