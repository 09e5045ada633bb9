/*
 * Connects BranchBankCommentDetailActivity's annotated view fields to the views in its layout and
 * releases them again. The one-argument constructor uses the activity's decor view as the root and
 * hands over to the two-argument one. That constructor looks up each required id under the root,
 * checks its type and assigns it. unbind nulls the same six fields so the activity no longer holds
 * its views.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.ArrowRefreshLayout;

public class BranchBankCommentDetailActivity_ViewBinding implements Unbinder {
  private BranchBankCommentDetailActivity target;

  public BranchBankCommentDetailActivity_ViewBinding(BranchBankCommentDetailActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public BranchBankCommentDetailActivity_ViewBinding(BranchBankCommentDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different class, so a
    // layout change shows up at bind time.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyComements = Utils.findRequiredViewAsType(source, R.id.recyComements, "field 'recyComements'", RecyclerView.class);
    target.tv_branch_bank = Utils.findRequiredViewAsType(source, R.id.tv_branch_bank, "field 'tv_branch_bank'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", ArrowRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BranchBankCommentDetailActivity target = this.target;
    // Unbinding may happen only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.recyComements = null;
    target.tv_branch_bank = null;
    target.ll_data = null;
    target.mRefresh = null;
  }
}
