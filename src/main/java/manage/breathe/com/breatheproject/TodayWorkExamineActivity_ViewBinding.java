/*
 * Binds the six view fields of TodayWorkExamineActivity, both RecyclerViews included, by id and
 * nulls them again on unbind. Unbinding works only once per binding.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TodayWorkExamineActivity_ViewBinding implements Unbinder {
  private TodayWorkExamineActivity target;

  @UiThread
  public TodayWorkExamineActivity_ViewBinding(TodayWorkExamineActivity target) {
    // Searches from the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayWorkExamineActivity_ViewBinding(TodayWorkExamineActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or the view type differs; the quoted text names the field in that
    // error.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyShenHe = Utils.findRequiredViewAsType(source, R.id.recyShenHe, "field 'recyShenHe'", RecyclerView.class);
    target.tv_add_count = Utils.findRequiredViewAsType(source, R.id.tv_add_count, "field 'tv_add_count'", TextView.class);
    target.recy_voucher = Utils.findRequiredViewAsType(source, R.id.recy_voucher, "field 'recy_voucher'", RecyclerView.class);
    target.tv_zheng_count = Utils.findRequiredViewAsType(source, R.id.tv_zheng_count, "field 'tv_zheng_count'", TextView.class);
  }

  @Override
  public void unbind() {
    TodayWorkExamineActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    // After this, activity code that touches recyShenHe or recy_voucher gets null.
    target.recyShenHe = null;
    target.tv_add_count = null;
    target.recy_voucher = null;
    target.tv_zheng_count = null;
  }
}
