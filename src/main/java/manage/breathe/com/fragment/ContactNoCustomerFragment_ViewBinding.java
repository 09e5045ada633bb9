/*
 * Binds the fragment's refresh layout and RecyclerView by resource id from its inflated view, and
 * clears both fields again on unbind.
 */
package manage.breathe.com.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;
import manage.breathe.com.widgt.ArrowRefreshLayout;

public class ContactNoCustomerFragment_ViewBinding implements Unbinder {
    private ContactNoCustomerFragment target;

    public ContactNoCustomerFragment_ViewBinding(ContactNoCustomerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // absent or the view has another type.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", ArrowRefreshLayout.class);
        target.recyViewItems = Utils.findRequiredViewAsType(source, R.id.recyViewItems, "field 'recyViewItems'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContactNoCustomerFragment target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.recyViewItems = null;
    }
}
