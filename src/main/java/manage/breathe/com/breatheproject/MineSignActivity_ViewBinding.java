/*
 * Binds MineSignActivity's back icon, title, etSign input, submit button and tv_text_count text
 * from a root view. unbind() clears the five fields and forgets the activity.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineSignActivity_ViewBinding implements Unbinder {
  private MineSignActivity target;

  public MineSignActivity_ViewBinding(MineSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup checks both presence and class. A layout whose etSign is not an EditText, or whose
   * btn_submit is not a Button, fails here rather than later in the activity.
   */
  public MineSignActivity_ViewBinding(MineSignActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etSign = Utils.findRequiredViewAsType(source, R.id.etSign, "field 'etSign'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.tv_text_count = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tv_text_count'", TextView.class);
  }

  @Override
  public void unbind() {
    MineSignActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.etSign = null;
    target.btn_submit = null;
    target.tv_text_count = null;
  }
}
