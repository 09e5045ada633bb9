/*
 * Binds seventeen CallArrangeAddActivity view fields to layout views by id and nulls them all
 * again on unbind, following ButterKnife's Unbinder contract. The constructor does every lookup
 * eagerly, so one missing or mistyped view stops the whole binding.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CallArrangeAddActivity_ViewBinding implements Unbinder {
  private CallArrangeAddActivity target;

  public CallArrangeAddActivity_ViewBinding(CallArrangeAddActivity target) {
    // Searches from the window's decor view, which requires the activity's content view to be set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public CallArrangeAddActivity_ViewBinding(CallArrangeAddActivity target, View source) {
    // Kept so unbind can reach the same activity later; it is the only state this class holds.
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description when the id is missing or
    // the view is of another class, so layout ids and field types must stay in step.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_time_text = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tv_time_text'", TextView.class);
    target.tv_grade_text = Utils.findRequiredViewAsType(source, R.id.tv_grade_text, "field 'tv_grade_text'", TextView.class);
    target.tv_money_text = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tv_money_text'", TextView.class);
    // The view with id iv_shai_xuan is requested as a TextView, so the layout must place a
    // TextView or subclass under that id.
    target.mShaiXuan = Utils.findRequiredViewAsType(source, R.id.iv_shai_xuan, "field 'mShaiXuan'", TextView.class);
    target.rlSearchView = Utils.findRequiredViewAsType(source, R.id.rlSearchView, "field 'rlSearchView'", RelativeLayout.class);
    target.rlTite = Utils.findRequiredViewAsType(source, R.id.rlTite, "field 'rlTite'", RelativeLayout.class);
    // recyItems is requested as a plain RecyclerView.
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
    target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
    // The time, grade and money groups each bind an _xia and an _shang ImageView; iv_shai_xia is
    // bound alone with no _shang partner.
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
    CallArrangeAddActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there needs a matching line
    // in this list.
    target.tvCallBack = null;
    target.tvTitle = null;
    target.tv_time_text = null;
    target.tv_grade_text = null;
    target.tv_money_text = null;
    target.mShaiXuan = null;
    target.rlSearchView = null;
    target.rlTite = null;
    target.recyItems = null;
    target.ll_submit = null;
    target.iv_time_xia = null;
    target.iv_time_shang = null;
    target.iv_grade_xia = null;
    target.iv_grade_shang = null;
    target.iv_money_xia = null;
    target.iv_money_shang = null;
    target.iv_shai_xia = null;
  }
}
