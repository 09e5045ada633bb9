/*
 * Looks up each view that ImportGradeActivity uses from a root view, assigns it to the matching
 * activity field, and clears those fields again on unbind. The one-argument constructor takes the
 * window's decor view as the root, so it must run only after the activity's content view is set.
 * The two-argument constructor does the lookups and throws an IllegalStateException naming the
 * field if an id is absent or has the wrong view type. Only one unbind per binding is allowed.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.SmartScrollView;

public class ImportGradeActivity_ViewBinding implements Unbinder {
  private ImportGradeActivity target;

  /**
   * Delegates with the decor view as root, so every id below is searched in the whole window.
   */
  public ImportGradeActivity_ViewBinding(ImportGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImportGradeActivity_ViewBinding(ImportGradeActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", SmartScrollView.class);
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    // The field name and the id differ here: mRecyCustomer is filled from R.id.recyItems, so
    // renaming either side must keep this pairing.
    target.mRecyCustomer = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'mRecyCustomer'", RecyclerView.class);
    target.rlSearchView = Utils.findRequiredViewAsType(source, R.id.rlSearchView, "field 'rlSearchView'", RelativeLayout.class);
    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btnChoose, "field 'btnChoose'", Button.class);
    target.btnHuJiao = Utils.findRequiredViewAsType(source, R.id.btnHuJiao, "field 'btnHuJiao'", Button.class);
    target.ll_choose_bottom = Utils.findRequiredViewAsType(source, R.id.ll_choose_bottom, "field 'll_choose_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImportGradeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity even if a later step fails.
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.scroll_view = null;
    target.tv_choose = null;
    target.mRecyCustomer = null;
    target.rlSearchView = null;
    target.btnChoose = null;
    target.btnHuJiao = null;
    target.ll_choose_bottom = null;
  }
}
