/*
 * Binds OtherBankCommentFragment's recyItems to the RecyclerView with that id under the given
 * root, throwing if the view is missing or of another type. unbind nulls the field, and a second
 * unbind throws because target is already null.
 */
package manage.breathe.com.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;

public class OtherBankCommentFragment_ViewBinding implements Unbinder {
  private OtherBankCommentFragment target;

  public OtherBankCommentFragment_ViewBinding(OtherBankCommentFragment target, View source) {
    this.target = target;

    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OtherBankCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyItems = null;
  }
}
