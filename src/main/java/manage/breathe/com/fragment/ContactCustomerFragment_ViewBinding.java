/*
 * Assigns ContactCustomerFragment's refresh layout and RecyclerView from the inflated view and
 * nulls both on unbind. Each lookup throws when the id is missing or the view has the wrong class,
 * and unbind throws if it is called a second time.
 */
package manage.breathe.com.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;
import manage.breathe.com.widgt.ArrowRefreshLayout;

public class ContactCustomerFragment_ViewBinding implements Unbinder {
  private ContactCustomerFragment target;

  public ContactCustomerFragment_ViewBinding(ContactCustomerFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", ArrowRefreshLayout.class);
    target.recyViewItems = Utils.findRequiredViewAsType(source, R.id.recyViewItems, "field 'recyViewItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.recyViewItems = null;
  }
}
