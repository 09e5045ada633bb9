/*
 * Connects BranchBankTaskDetailActivity's annotated fields to views in its layout by id, and
 * clears those fields again when unbound. The one-argument constructor uses the window's decor
 * view as the search root.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BranchBankTaskDetailActivity_ViewBinding implements Unbinder {
  private BranchBankTaskDetailActivity target;

  public BranchBankTaskDetailActivity_ViewBinding(BranchBankTaskDetailActivity target) {
    // Uses the activity's decor view as the root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public BranchBankTaskDetailActivity_ViewBinding(BranchBankTaskDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if a view with that id is absent or is not of
    // the stated class; the quoted text names the field in that message.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_send_user = Utils.findRequiredViewAsType(source, R.id.tv_send_user, "field 'tv_send_user'", TextView.class);
    target.tv_send_record = Utils.findRequiredViewAsType(source, R.id.tv_send_record, "field 'tv_send_record'", TextView.class);
    target.tv_user_time = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tv_user_time'", TextView.class);
    target.tv_user_task = Utils.findRequiredViewAsType(source, R.id.tv_user_task, "field 'tv_user_task'", TextView.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BranchBankTaskDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind call throws instead of quietly
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.tv_send_user = null;
    target.tv_send_record = null;
    target.tv_user_time = null;
    target.tv_user_task = null;
    target.recyItems = null;
  }
}
