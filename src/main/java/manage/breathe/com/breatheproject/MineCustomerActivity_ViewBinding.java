/*
 * Looks up the views of MineCustomerActivity in a given root view and stores them in its fields,
 * then sets each of those fields to null on unbind. The constructor fills 23 fields, and unbind
 * clears the same 23 and can run only once.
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

public class MineCustomerActivity_ViewBinding implements Unbinder {
  private MineCustomerActivity target;

  public MineCustomerActivity_ViewBinding(MineCustomerActivity target) {
    // The single-argument form searches the window's decor view, which contains the activity's
    // whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public MineCustomerActivity_ViewBinding(MineCustomerActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the id is missing from the
    // layout or has a different view class. A layout change that drops or retypes one of these ids
    // therefore breaks here rather than later.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // scroll_view is bound as the project's SmartScrollView, so the layout element must be that
    // class or a subclass of it.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", SmartScrollView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
    target.rlTite = Utils.findRequiredViewAsType(source, R.id.rlTite, "field 'rlTite'", RelativeLayout.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
    target.ll_choose_bottom = Utils.findRequiredViewAsType(source, R.id.ll_choose_bottom, "field 'll_choose_bottom'", LinearLayout.class);
    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btnChoose, "field 'btnChoose'", Button.class);
    target.btnHuJiao = Utils.findRequiredViewAsType(source, R.id.btnHuJiao, "field 'btnHuJiao'", Button.class);
    target.tv_time_text = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tv_time_text'", TextView.class);
    target.tv_grade_text = Utils.findRequiredViewAsType(source, R.id.tv_grade_text, "field 'tv_grade_text'", TextView.class);
    target.tv_money_text = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tv_money_text'", TextView.class);
    // This is the only binding where the field name differs from the id: id iv_shai_xuan goes into
    // mShaiXuan, and it is typed as a TextView.
    target.mShaiXuan = Utils.findRequiredViewAsType(source, R.id.iv_shai_xuan, "field 'mShaiXuan'", TextView.class);
    target.rlSearchView = Utils.findRequiredViewAsType(source, R.id.rlSearchView, "field 'rlSearchView'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    // The time, grade and money ids come in _xia and _shang pairs. iv_shai_xia is the only one
    // without a _shang partner.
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
    MineCustomerActivity target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbind. Every
    // field set in the constructor is cleared here.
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
