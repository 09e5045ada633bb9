/*
 * Connects views from a layout to the fields of CurrentMonthKuanActivity and later releases them.
 * The one-argument constructor passes the window's decor view to the two-argument one. That
 * constructor looks up each view by id and stores it in the matching activity field. unbind then
 * nulls those fields and drops the activity reference. It can succeed only once per instance,
 * because the cleared reference is how a second call is detected.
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

public class CurrentMonthKuanActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, after
   * which null marks the bindings as cleared.
   */
  private CurrentMonthKuanActivity target;

  public CurrentMonthKuanActivity_ViewBinding(CurrentMonthKuanActivity target) {
    // Searches the whole window through its decor view, so the activity's content must already be
    // in place or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CurrentMonthKuanActivity_ViewBinding(CurrentMonthKuanActivity target, View source) {
    this.target = target;

    // Each lookup finds the view under source by id and casts it to the given class. A missing
    // view makes the call fail, naming the quoted field in the error, so every id here must exist
    // in the layout.
    target.tvCallBack = Utils
        .findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", SmartScrollView.class);
    target.llLayout = Utils
        .findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
    target.rlTite = Utils.findRequiredViewAsType(source, R.id.rlTite, "field 'rlTite'", RelativeLayout.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
    target.ll_choose_bottom = Utils.findRequiredViewAsType(source, R.id.ll_choose_bottom, "field 'll_choose_bottom'", LinearLayout.class);
    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btnChoose, "field 'btnChoose'", Button.class);
    target.btnHuJiao = Utils.findRequiredViewAsType(source, R.id.btnHuJiao, "field 'btnHuJiao'", Button.class);
    target.tv_time_text = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tv_time_text'", TextView.class);
    target.tv_grade_text = Utils.findRequiredViewAsType(source, R.id.tv_grade_text, "field 'tv_grade_text'", TextView.class);
    target.tv_money_text = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tv_money_text'", TextView.class);
    // The field mShaiXuan is filled from the iv_shai_xuan id and typed as TextView, so that id
    // must name a TextView in the layout.
    target.mShaiXuan = Utils
        .findRequiredViewAsType(source, R.id.iv_shai_xuan, "field 'mShaiXuan'", TextView.class);
    target.rlSearchView = Utils
        .findRequiredViewAsType(source, R.id.rlSearchView, "field 'rlSearchView'", RelativeLayout.class);
    target.llSearch = Utils
        .findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    target.iv_time_xia = Utils.findRequiredViewAsType(source, R.id.iv_time_xia, "field 'iv_time_xia'", ImageView.class);
    target.iv_time_shang = Utils.findRequiredViewAsType(source, R.id.iv_time_shang, "field 'iv_time_shang'", ImageView.class);
    target.iv_grade_xia = Utils.findRequiredViewAsType(source, R.id.iv_grade_xia, "field 'iv_grade_xia'", ImageView.class);
    target.iv_grade_shang = Utils.findRequiredViewAsType(source, R.id.iv_grade_shang, "field 'iv_grade_shang'", ImageView.class);
    target.iv_money_xia = Utils.findRequiredViewAsType(source, R.id.iv_money_xia, "field 'iv_money_xia'", ImageView.class);
    target.iv_money_shang = Utils.findRequiredViewAsType(source, R.id.iv_money_shang, "field 'iv_money_shang'", ImageView.class);
    target.iv_shai_xia = Utils.findRequiredViewAsType(source, R.id.iv_shai_xia, "field 'iv_shai_xia'", ImageView.class);
  }

  @Override
  public void unbind() {
    CurrentMonthKuanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call is caught by the
    // check above.
    this.target = null;

    // Nulling each field drops the activity's references to these views, so the views are not kept
    // alive through the activity after unbinding.
    target.tvCallBack = null;
    target.tvTitle = null;
    target.scroll_view = null;
    target.llLayout = null;
    target.rlTite = null;
    target.recyItems = null;
    target.ll_choose_bottom = null;
    target.btnChoose = null;
    target.btnHuJiao = null;
    target.tv_time_text = null;
    target.tv_grade_text = null;
    target.tv_money_text = null;
    target.mShaiXuan = null;
    target.rlSearchView = null;
    target.llSearch = null;
    target.tv_choose = null;
    target.iv_time_xia = null;
    target.iv_time_shang = null;
    target.iv_grade_xia = null;
    target.iv_grade_shang = null;
    target.iv_money_xia = null;
    target.iv_money_shang = null;
    target.iv_shai_xia = null;
  }
}
