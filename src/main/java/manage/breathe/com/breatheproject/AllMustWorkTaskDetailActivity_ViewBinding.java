/*
 * Finds the seven views of AllMustWorkTaskDetailActivity by resource id and stores them in its
 * fields. unbind sets them back to null and detaches the binding from the activity. Each lookup
 * throws if the id is missing from the searched hierarchy or if the view has a different type.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllMustWorkTaskDetailActivity_ViewBinding implements Unbinder {
  private AllMustWorkTaskDetailActivity target;

  public AllMustWorkTaskDetailActivity_ViewBinding(AllMustWorkTaskDetailActivity target) {
    // Uses the decor view so lookups cover the whole window. This requires the activity's content
    // view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public AllMustWorkTaskDetailActivity_ViewBinding(AllMustWorkTaskDetailActivity target,
      View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_send_bank = Utils.findRequiredViewAsType(source, R.id.tv_send_bank, "field 'tv_send_bank'", TextView.class);
    target.tv_time_diantance = Utils.findRequiredViewAsType(source, R.id.tv_time_diantance, "field 'tv_time_diantance'", TextView.class);
    target.tv_user_task = Utils.findRequiredViewAsType(source, R.id.tv_user_task, "field 'tv_user_task'", TextView.class);
    target.tv_send_record = Utils.findRequiredViewAsType(source, R.id.tv_send_record, "field 'tv_send_record'", TextView.class);
    // recyItems must be a RecyclerView, because the activity gives it a layout manager and an
    // adapter.
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllMustWorkTaskDetailActivity target = this.target;
    // Guards against a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.tv_send_bank = null;
    target.tv_time_diantance = null;
    target.tv_user_task = null;
    target.tv_send_record = null;
    target.recyItems = null;
  }
}
