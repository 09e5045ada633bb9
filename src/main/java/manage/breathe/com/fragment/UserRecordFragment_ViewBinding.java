/*
 * Copies the two record-action layouts, the detail layout and the recycler view from a
 * UserRecordFragment layout into the fragment's fields. Each lookup uses ButterKnife's
 * Utils.findRequiredViewAsType on the source view. unbind nulls the same four fields and throws on
 * a second call, because target has already been cleared.
 */
package manage.breathe.com.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;

public class UserRecordFragment_ViewBinding implements Unbinder {
  private UserRecordFragment target;

  public UserRecordFragment_ViewBinding(UserRecordFragment target, View source) {
    this.target = target;

    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
    target.add_record = Utils.findRequiredViewAsType(source, R.id.add_record, "field 'add_record'", LinearLayout.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_record = null;
    target.add_record = null;
    target.ll_detail = null;
    target.recyItems = null;
  }
}
