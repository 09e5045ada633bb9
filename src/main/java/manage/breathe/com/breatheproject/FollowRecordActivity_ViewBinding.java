/*
 * Looks up the eight views FollowRecordActivity uses by id and stores them on its fields: back
 * icon, title, time text and row, name text, image list, text input and submit row. unbind() nulls
 * the same fields, so the activity stops holding the views. Binding must come after the layout is
 * set. Each lookup is required, so a missing id or a view of another type makes the constructor
 * throw.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FollowRecordActivity_ViewBinding implements Unbinder {
  private FollowRecordActivity target;

  public FollowRecordActivity_ViewBinding(FollowRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowRecordActivity_ViewBinding(FollowRecordActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // et_Name is looked up as a TextView, not an EditText, so the field's declared type must
    // accept a TextView.
    target.et_Name = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'et_Name'", TextView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.etText, "field 'etText'", EditText.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
    target.ll_submit_add = Utils.findRequiredViewAsType(source, R.id.ll_submit_add, "field 'll_submit_add'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FollowRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any second unbind() fail at the null check.
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.et_Name = null;
    target.rv_image = null;
    target.etText = null;
    target.rlTime = null;
    target.ll_submit_add = null;
  }
}
