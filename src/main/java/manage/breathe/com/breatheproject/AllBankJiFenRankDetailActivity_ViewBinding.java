/*
 * Finds each of the activity's view fields by id under a root view and assigns it to the activity,
 * then sets the same fields back to null in unbind. The one-argument constructor uses the activity
 * window's decor view as the root. Utils.findRequiredViewAsType throws if an id is missing or has
 * the wrong view type, and the field description passed with each lookup goes into that error
 * message. After unbind, the binding cannot be used again.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.RoundImageView;

public class AllBankJiFenRankDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null means the bindings have already been
   * cleared.
   */
  private AllBankJiFenRankDetailActivity target;

  public AllBankJiFenRankDetailActivity_ViewBinding(AllBankJiFenRankDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AllBankJiFenRankDetailActivity_ViewBinding(AllBankJiFenRankDetailActivity target,
      View source) {
    this.target = target;

    // Each assignment fills the matching @BindView field of the activity, and these fields must
    // not be private for this direct access to work.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_guize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tv_guize'", TextView.class);
    target.iv_Img = Utils.findRequiredViewAsType(source, R.id.iv_Img, "field 'iv_Img'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_branch_bank = Utils.findRequiredViewAsType(source, R.id.tv_branch_bank, "field 'tv_branch_bank'", TextView.class);
    target.rl_choose_time = Utils.findRequiredViewAsType(source, R.id.rl_choose_time, "field 'rl_choose_time'", RelativeLayout.class);
    target.tv_jifen_count = Utils.findRequiredViewAsType(source, R.id.tv_jifen_count, "field 'tv_jifen_count'", TextView.class);
    target.tv_time_diantance = Utils.findRequiredViewAsType(source, R.id.tv_time_diantance, "field 'tv_time_diantance'", TextView.class);
    target.rl_over_time = Utils.findRequiredViewAsType(source, R.id.rl_over_time, "field 'rl_over_time'", RelativeLayout.class);
    target.tv_over_time = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
    target.rl_leiji_jifen = Utils.findRequiredViewAsType(source, R.id.rl_leiji_jifen, "field 'rl_leiji_jifen'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllBankJiFenRankDetailActivity target = this.target;
    // A second call throws instead of doing nothing, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.tv_guize = null;
    target.iv_Img = null;
    target.tv_name = null;
    target.tv_branch_bank = null;
    target.rl_choose_time = null;
    target.tv_jifen_count = null;
    target.tv_time_diantance = null;
    target.rl_over_time = null;
    target.tv_over_time = null;
    target.recyItems = null;
    target.rl_leiji_jifen = null;
  }
}
