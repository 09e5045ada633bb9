/*
 * ButterKnife binding for WorkReviewActivity. The constructors look up each bound id in the given
 * view tree and assign it to the activity's field, and unbind clears those fields again. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * already be set.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkReviewActivity_ViewBinding implements Unbinder {
  private WorkReviewActivity target;

  public WorkReviewActivity_ViewBinding(WorkReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkReviewActivity_ViewBinding(WorkReviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // class; the quoted field text is used in that error.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyReviewItems = Utils.findRequiredViewAsType(source, R.id.recyReviewItems, "field 'recyReviewItems'", RecyclerView.class);
    target.rl_yuan_gong_loading = Utils.findRequiredViewAsType(source, R.id.rl_yuan_gong_loading, "field 'rl_yuan_gong_loading'", RelativeLayout.class);
    target.tv_finish_loading = Utils.findRequiredViewAsType(source, R.id.tv_finish_loading, "field 'tv_finish_loading'", TextView.class);
    target.tv_today_work_count = Utils.findRequiredViewAsType(source, R.id.tv_today_work_count, "field 'tv_today_work_count'", TextView.class);
    target.tv_finish_count = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'tv_finish_count'", TextView.class);
    target.tv_no_finish_count = Utils.findRequiredViewAsType(source, R.id.tv_no_finish_count, "field 'tv_no_finish_count'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkReviewActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.tvCallBack = null;
    target.tvTitle = null;
    target.recyReviewItems = null;
    target.rl_yuan_gong_loading = null;
    target.tv_finish_loading = null;
    target.tv_today_work_count = null;
    target.tv_finish_count = null;
    target.tv_no_finish_count = null;
  }
}
