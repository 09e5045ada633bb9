/*
 * Binds MustWorkCheckFragment's bottom selection bar, batch button and list view from the inflated
 * root. It throws if any id is missing or has another type, and it nulls the three fields on
 * unbind. A second unbind throws because target has already been cleared.
 */
package manage.breathe.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;

public class MustWorkCheckFragment_ViewBinding implements Unbinder {
  private MustWorkCheckFragment target;

  public MustWorkCheckFragment_ViewBinding(MustWorkCheckFragment target, View source) {
    this.target = target;

    target.ll_choose_bottom = Utils.findRequiredViewAsType(source, R.id.ll_choose_bottom, "field 'll_choose_bottom'", LinearLayout.class);
    target.btnChoose_more = Utils.findRequiredViewAsType(source, R.id.btnChoose_more, "field 'btnChoose_more'", Button.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MustWorkCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call fail the check above.
    this.target = null;

    target.ll_choose_bottom = null;
    target.btnChoose_more = null;
    target.recyItems = null;
  }
}
