/*
 * Connects the fragment's recyItems field to the RecyclerView with that id in the given root view,
 * and clears the field on unbind.
 */
package manage.breathe.com.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;

public class AlreadyLearnFragment_ViewBinding implements Unbinder {
  private AlreadyLearnFragment target;

  public AlreadyLearnFragment_ViewBinding(AlreadyLearnFragment target, View source) {
    this.target = target;

    // Throws if the view is missing from the layout or is not a RecyclerView.
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlreadyLearnFragment target = this.target;
    // Unbinding can happen only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyItems = null;
  }
}
