/*
 * Connects CommentWorkersActivity's seven view fields to their views by id, and clears them again
 * in unbind.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommentWorkersActivity_ViewBinding implements Unbinder {
  private CommentWorkersActivity target;

  public CommentWorkersActivity_ViewBinding(CommentWorkersActivity target) {
    // Uses the window's decor view as the lookup root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  public CommentWorkersActivity_ViewBinding(CommentWorkersActivity target, View source) {
    this.target = target;

    // Each call throws when a view with the id is missing or has another type, so the layout must
    // hold all seven, ll_choose_time included.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etComent = Utils.findRequiredViewAsType(source, R.id.etComent, "field 'etComent'", EditText.class);
    target.tv_text_count = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tv_text_count'", TextView.class);
    target.ll_choose_time = Utils.findRequiredViewAsType(source, R.id.ll_choose_time, "field 'll_choose_time'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentWorkersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw IllegalStateException. The fields are
    // then set to null so the activity no longer holds the views.
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.etComent = null;
    target.tv_text_count = null;
    target.ll_choose_time = null;
    target.tv_time = null;
    target.ll_submit = null;
  }
}
