/*
 * Connects BankWorkerCommentActivity's view fields to its layout and later disconnects them. Each
 * constructor looks up the six views by id under a root view and assigns them to the activity. The
 * one-argument form uses the window's decor view as that root, so the layout must already be set
 * when it runs. unbind nulls every field and the stored target, and a second call throws
 * IllegalStateException.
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

public class BankWorkerCommentActivity_ViewBinding implements Unbinder {
  private BankWorkerCommentActivity target;

  public BankWorkerCommentActivity_ViewBinding(BankWorkerCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankWorkerCommentActivity_ViewBinding(BankWorkerCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type; the quoted text names the field in that error message.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", ArrowRefreshLayout.class);
    target.tv_branch_bank = Utils.findRequiredViewAsType(source, R.id.tv_branch_bank, "field 'tv_branch_bank'", TextView.class);
    target.recyComements = Utils.findRequiredViewAsType(source, R.id.recyComements, "field 'recyComements'", RecyclerView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BankWorkerCommentActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.mRefresh = null;
    target.tv_branch_bank = null;
    target.recyComements = null;
    target.ll_data = null;
  }
}
