/*
 * Connects BranchBankWorkHeActivity's six view fields to the views with matching ids, searching
 * the window's decor view unless a source view is given, and clears those fields again on unbind.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BranchBankWorkHeActivity_ViewBinding implements Unbinder {
  private BranchBankWorkHeActivity target;

  public BranchBankWorkHeActivity_ViewBinding(BranchBankWorkHeActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BranchBankWorkHeActivity_ViewBinding(BranchBankWorkHeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the
    // requested type.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_record_count = Utils.findRequiredViewAsType(source, R.id.tv_record_count, "field 'tv_record_count'", TextView.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
    target.tv_customer_count = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'tv_customer_count'", TextView.class);
    target.recyCustomerItems = Utils.findRequiredViewAsType(source, R.id.recyCustomerItems, "field 'recyCustomerItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BranchBankWorkHeActivity target = this.target;
    // unbind works only once; target was nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.tv_record_count = null;
    target.recyItems = null;
    target.tv_customer_count = null;
    target.recyCustomerItems = null;
  }
}
