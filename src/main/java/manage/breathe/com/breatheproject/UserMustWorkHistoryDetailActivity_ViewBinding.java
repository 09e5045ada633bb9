/*
 * Finds the six views that UserMustWorkHistoryDetailActivity uses by resource id, assigns them to
 * its fields, and sets them to null on unbind. With one argument the activity's decor view is the
 * search root, so the content view must be set first. findRequiredViewAsType throws if a view is
 * missing or not of the requested class, and the message names the field.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserMustWorkHistoryDetailActivity_ViewBinding implements Unbinder {
  private UserMustWorkHistoryDetailActivity target;

  public UserMustWorkHistoryDetailActivity_ViewBinding(UserMustWorkHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserMustWorkHistoryDetailActivity_ViewBinding(UserMustWorkHistoryDetailActivity target,
      View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_time_diantance = Utils.findRequiredViewAsType(source, R.id.tv_time_diantance, "field 'tv_time_diantance'", TextView.class);
    target.tv_task_text = Utils.findRequiredViewAsType(source, R.id.tv_task_text, "field 'tv_task_text'", TextView.class);
    target.tv_person_time_diantance = Utils.findRequiredViewAsType(source, R.id.tv_person_time_diantance, "field 'tv_person_time_diantance'", TextView.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserMustWorkHistoryDetailActivity target = this.target;
    // Calling unbind a second time throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.tv_time_diantance = null;
    target.tv_task_text = null;
    target.tv_person_time_diantance = null;
    target.recyItems = null;
  }
}
