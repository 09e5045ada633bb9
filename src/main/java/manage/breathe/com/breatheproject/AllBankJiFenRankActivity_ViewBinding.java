/*
 * Butter Knife binding that finds each annotated view of AllBankJiFenRankActivity by id, assigns
 * it to the matching field, and clears those fields again on unbind.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllBankJiFenRankActivity_ViewBinding implements Unbinder {
  private AllBankJiFenRankActivity target;

  public AllBankJiFenRankActivity_ViewBinding(AllBankJiFenRankActivity target) {
    // Without an explicit source view, the search runs over the activity window's decor view, so
    // the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllBankJiFenRankActivity_ViewBinding(AllBankJiFenRankActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // appears in that error.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_choose_time = Utils.findRequiredViewAsType(source, R.id.rl_choose_time, "field 'rl_choose_time'", RelativeLayout.class);
    target.tv_time_diantance = Utils.findRequiredViewAsType(source, R.id.tv_time_diantance, "field 'tv_time_diantance'", TextView.class);
    target.rl_over_time = Utils.findRequiredViewAsType(source, R.id.rl_over_time, "field 'rl_over_time'", RelativeLayout.class);
    target.tv_over_time = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllBankJiFenRankActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be garbage-collected while the activity object lives on.
    target.tvCallBack = null;
    target.tvTitle = null;
    target.rl_choose_time = null;
    target.tv_time_diantance = null;
    target.rl_over_time = null;
    target.tv_over_time = null;
    target.recyItems = null;
  }
}
