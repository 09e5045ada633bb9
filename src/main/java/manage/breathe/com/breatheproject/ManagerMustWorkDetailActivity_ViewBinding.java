/*
 * Binds the seven @BindView fields of ManagerMustWorkDetailActivity and later clears them. The
 * one-argument constructor passes the activity window's decor view as the source to the
 * two-argument one, which resolves each id with findRequiredViewAsType. A missing id, or a view of
 * a different class, throws, and the message carries the quoted field name. unbind nulls target
 * first and then each field, so the activity drops its view references.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ManagerMustWorkDetailActivity_ViewBinding implements Unbinder {
  private ManagerMustWorkDetailActivity target;

  public ManagerMustWorkDetailActivity_ViewBinding(ManagerMustWorkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerMustWorkDetailActivity_ViewBinding(ManagerMustWorkDetailActivity target,
      View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_time_diantance = Utils.findRequiredViewAsType(source, R.id.tv_time_diantance, "field 'tv_time_diantance'", TextView.class);
    target.tv_task_text = Utils.findRequiredViewAsType(source, R.id.tv_task_text, "field 'tv_task_text'", TextView.class);
    target.tv_person_time_diantance = Utils.findRequiredViewAsType(source, R.id.tv_person_time_diantance, "field 'tv_person_time_diantance'", TextView.class);
    target.tv_anpai = Utils.findRequiredViewAsType(source, R.id.tv_anpai, "field 'tv_anpai'", TextView.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManagerMustWorkDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.tv_time_diantance = null;
    target.tv_task_text = null;
    target.tv_person_time_diantance = null;
    target.tv_anpai = null;
    target.recyItems = null;
  }
}
