/*
 * Looks up each of the fragment's eleven annotated views by resource id when the binding is
 * created, and assigns it to the matching field. unbind detaches the target and nulls every one of
 * those fields.
 */
package manage.breathe.com.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;
import manage.breathe.com.pullrefresh.PullRefreshLayout;

public class CustomerManagerFragment_ViewBinding implements Unbinder {
    private CustomerManagerFragment target;

    public CustomerManagerFragment_ViewBinding(CustomerManagerFragment target, View source) {
        this.target = target;

        target.ivAddCustomer = Utils.findRequiredViewAsType(source, R.id.ivAddCustomer, "field 'ivAddCustomer'", ImageView.class);
        // The field mRefresh is bound to the refreshLayout id, so the field name and id differ;
        // the quoted string names the field in the error if the lookup fails.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PullRefreshLayout.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
        target.ll_lianxi = Utils.findRequiredViewAsType(source, R.id.ll_lianxi, "field 'll_lianxi'", LinearLayout.class);
        target.ll_no_lianxi = Utils.findRequiredViewAsType(source, R.id.ll_no_lianxi, "field 'll_no_lianxi'", LinearLayout.class);
        target.ll_important = Utils.findRequiredViewAsType(source, R.id.ll_important, "field 'll_important'", LinearLayout.class);
        // Likewise, mMineCustomer is bound to the llMIneCustomer id.
        target.mMineCustomer = Utils.findRequiredViewAsType(source, R.id.llMIneCustomer, "field 'mMineCustomer'", LinearLayout.class);
        target.ll_huodong = Utils.findRequiredViewAsType(source, R.id.ll_huodong, "field 'll_huodong'", LinearLayout.class);
        target.tv_mine_customer = Utils.findRequiredViewAsType(source, R.id.tv_mine_customer, "field 'tv_mine_customer'", TextView.class);
        target.recyCustomers = Utils.findRequiredViewAsType(source, R.id.recyCustomers, "field 'recyCustomers'", RecyclerView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CustomerManagerFragment target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the view hierarchy, so the views
        // can be released while the fragment object lives on.
        target.ivAddCustomer = null;
        target.mRefresh = null;
        target.scroll_view = null;
        target.ll_lianxi = null;
        target.ll_no_lianxi = null;
        target.ll_important = null;
        target.mMineCustomer = null;
        target.ll_huodong = null;
        target.tv_mine_customer = null;
        target.recyCustomers = null;
        target.rlSearch = null;
    }
}
