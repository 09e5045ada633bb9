/*
 * Connects CallManagerFragment's view fields to views in an inflated layout and later clears them.
 * The constructor looks up each id in source and assigns the view to the matching field, failing
 * if a view is missing or of the wrong type. unbind nulls the same fields so the fragment no
 * longer references its views, and it may run only once per binding.
 */
package manage.breathe.com.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;

public class CallManagerFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks this binding as released.
   */
  private CallManagerFragment target;

  public CallManagerFragment_ViewBinding(CallManagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, and the
    // quoted field name goes into that error message.
    target.iv_bg_back = Utils.findRequiredViewAsType(source, R.id.iv_bg_back, "field 'iv_bg_back'", ImageView.class);
    target.tv_weather_text = Utils.findRequiredViewAsType(source, R.id.tv_weather_text, "field 'tv_weather_text'", TextView.class);
    target.tv_du = Utils.findRequiredViewAsType(source, R.id.tv_du, "field 'tv_du'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.iv_weather_icon = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'iv_weather_icon'", ImageView.class);
    target.tv_plan_call = Utils.findRequiredViewAsType(source, R.id.tv_plan_call, "field 'tv_plan_call'", TextView.class);
    target.tv_call_count = Utils.findRequiredViewAsType(source, R.id.tv_call_count, "field 'tv_call_count'", TextView.class);
    target.tv_work_count = Utils.findRequiredViewAsType(source, R.id.tv_work_count, "field 'tv_work_count'", TextView.class);
    target.ll_must_work = Utils.findRequiredViewAsType(source, R.id.ll_must_work, "field 'll_must_work'", LinearLayout.class);
    target.ll_today_call = Utils.findRequiredViewAsType(source, R.id.ll_today_call, "field 'll_today_call'", LinearLayout.class);
    target.ll_call_review = Utils.findRequiredViewAsType(source, R.id.ll_call_review, "field 'll_call_review'", LinearLayout.class);
    target.ll_call_anpai = Utils.findRequiredViewAsType(source, R.id.ll_call_anpai, "field 'll_call_anpai'", LinearLayout.class);
    target.ll_today_anpai = Utils.findRequiredViewAsType(source, R.id.ll_today_anpai, "field 'll_today_anpai'", LinearLayout.class);
    target.ll_work_review = Utils.findRequiredViewAsType(source, R.id.ll_work_review, "field 'll_work_review'", LinearLayout.class);
    target.ll_work_an_pai = Utils.findRequiredViewAsType(source, R.id.ll_work_an_pai, "field 'll_work_an_pai'", LinearLayout.class);
    // Bound as an ImageView to match the field's declared type, despite the tv_ prefix.
    target.tv_must_point = Utils.findRequiredViewAsType(source, R.id.tv_must_point, "field 'tv_must_point'", ImageView.class);
    target.ll_work_an_cun_kuan = Utils.findRequiredViewAsType(source, R.id.ll_work_an_cun_kuan, "field 'll_work_an_cun_kuan'", LinearLayout.class);
    target.ll_work_an_daikuan = Utils.findRequiredViewAsType(source, R.id.ll_work_an_daikuan, "field 'll_work_an_daikuan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CallManagerFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding also drops its own reference to the fragment.
    this.target = null;

    // Every field set in the constructor is nulled here, so adding a binding means adding it in
    // both places.
    target.iv_bg_back = null;
    target.tv_weather_text = null;
    target.tv_du = null;
    target.tv_week = null;
    target.tv_city = null;
    target.iv_weather_icon = null;
    target.tv_plan_call = null;
    target.tv_call_count = null;
    target.tv_work_count = null;
    target.ll_must_work = null;
    target.ll_today_call = null;
    target.ll_call_review = null;
    target.ll_call_anpai = null;
    target.ll_today_anpai = null;
    target.ll_work_review = null;
    target.ll_work_an_pai = null;
    target.tv_must_point = null;
    target.ll_work_an_cun_kuan = null;
    target.ll_work_an_daikuan = null;
  }
}
