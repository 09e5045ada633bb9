/*
 * Copies three views from a TodayWorkCheckFragment layout into the fragment's fields, and later
 * clears them. The constructor looks up each id inside the given source view using ButterKnife's
 * Utils.findRequiredViewAsType. unbind sets those fields back to null and can succeed only once
 * per binding.
 */
package manage.breathe.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;

public class TodayWorkCheckFragment_ViewBinding implements Unbinder {
  private TodayWorkCheckFragment target;

  public TodayWorkCheckFragment_ViewBinding(TodayWorkCheckFragment target, View source) {
    this.target = target;

    target.ll_choose_bottom = Utils.findRequiredViewAsType(source, R.id.ll_choose_bottom, "field 'll_choose_bottom'", LinearLayout.class);
    target.btnChoose_more = Utils.findRequiredViewAsType(source, R.id.btnChoose_more, "field 'btnChoose_more'", Button.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TodayWorkCheckFragment target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_choose_bottom = null;
    target.btnChoose_more = null;
    target.recyItems = null;
  }
}
