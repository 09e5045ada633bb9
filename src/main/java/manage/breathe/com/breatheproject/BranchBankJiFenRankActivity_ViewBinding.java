/*
 * Connects BranchBankJiFenRankActivity's annotated view fields to the views in its layout and
 * releases them again. The one-argument constructor takes the activity's decor view as the root
 * and hands over to the two-argument constructor. That constructor looks up all seven required
 * ids, checks each view's class and assigns it. unbind clears the same seven fields and may be
 * called only once.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BranchBankJiFenRankActivity_ViewBinding implements Unbinder {
  private BranchBankJiFenRankActivity target;

  public BranchBankJiFenRankActivity_ViewBinding(BranchBankJiFenRankActivity target) {
    // Searching from the decor view reaches every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public BranchBankJiFenRankActivity_ViewBinding(BranchBankJiFenRankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or its view has another class, so a
    // mismatch with the layout fails at bind time.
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
    BranchBankJiFenRankActivity target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding onto its views after unbinding.
    target.tvCallBack = null;
    target.tvTitle = null;
    target.rl_choose_time = null;
    target.tv_time_diantance = null;
    target.rl_over_time = null;
    target.tv_over_time = null;
    target.recyItems = null;
  }
}
