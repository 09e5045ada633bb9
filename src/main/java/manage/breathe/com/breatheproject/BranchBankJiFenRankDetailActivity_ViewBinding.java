/*
 * ButterKnife binding for BranchBankJiFenRankDetailActivity: it looks up each of the activity's
 * ten @BindView fields in a view tree and nulls them again on unbind. The one-argument constructor
 * uses the window's decor view as the root. findRequiredViewAsType throws, naming the quoted field
 * in its message, when an id is missing or its view has another type.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BranchBankJiFenRankDetailActivity_ViewBinding implements Unbinder {
  /**
   * target is held until unbind; setting it to null marks the binding as cleared.
   */
  private BranchBankJiFenRankDetailActivity target;

  public BranchBankJiFenRankDetailActivity_ViewBinding(BranchBankJiFenRankDetailActivity target) {
    // The decor view is the root of the whole window, so every id is searched in the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BranchBankJiFenRankDetailActivity_ViewBinding(BranchBankJiFenRankDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup casts to the field's declared type; the layout must give each id that view type.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_choose_time = Utils.findRequiredViewAsType(source, R.id.rl_choose_time, "field 'rl_choose_time'", RelativeLayout.class);
    target.tv_time_diantance = Utils.findRequiredViewAsType(source, R.id.tv_time_diantance, "field 'tv_time_diantance'", TextView.class);
    target.rl_over_time = Utils.findRequiredViewAsType(source, R.id.rl_over_time, "field 'rl_over_time'", RelativeLayout.class);
    target.tv_over_time = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
    target.tv_user_count = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tv_user_count'", TextView.class);
    target.tv_user_jun_count = Utils.findRequiredViewAsType(source, R.id.tv_user_jun_count, "field 'tv_user_jun_count'", TextView.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BranchBankJiFenRankDetailActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated call fails at the check
    // above.
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.rl_choose_time = null;
    target.tv_time_diantance = null;
    target.rl_over_time = null;
    target.tv_over_time = null;
    target.tv_total_count = null;
    target.tv_user_count = null;
    target.tv_user_jun_count = null;
    target.recyItems = null;
  }
}
