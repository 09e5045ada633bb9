/*
 * Binds CallReviewFragment's single RecyclerView field from the inflated view and clears it on
 * unbind. The lookup throws if recyReview is missing or is not a RecyclerView, and unbind throws
 * if called twice.
 */
package manage.breathe.com.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;

public class CallReviewFragment_ViewBinding implements Unbinder {
  private CallReviewFragment target;

  public CallReviewFragment_ViewBinding(CallReviewFragment target, View source) {
    this.target = target;

    target.recyReview = Utils.findRequiredViewAsType(source, R.id.recyReview, "field 'recyReview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CallReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyReview = null;
  }
}
