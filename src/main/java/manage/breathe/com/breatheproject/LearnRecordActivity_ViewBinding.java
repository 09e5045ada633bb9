/*
 * Connects eight LearnRecordActivity views to its fields, found by id under a given root: back
 * icon, title, a RoundImageView, name, two count texts, time text and the recyItems list. unbind()
 * reverses this and leaves every field null.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.RoundImageView;

public class LearnRecordActivity_ViewBinding implements Unbinder {
  private LearnRecordActivity target;

  public LearnRecordActivity_ViewBinding(LearnRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnRecordActivity_ViewBinding(LearnRecordActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // iv_Img is typed as the project's RoundImageView. The layout element with id iv_Img must be
    // that widget or a subclass, or the type check in findRequiredViewAsType fails.
    target.iv_Img = Utils.findRequiredViewAsType(source, R.id.iv_Img, "field 'iv_Img'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_study_count = Utils.findRequiredViewAsType(source, R.id.tv_study_count, "field 'tv_study_count'", TextView.class);
    target.tv_stay_study_count = Utils.findRequiredViewAsType(source, R.id.tv_stay_study_count, "field 'tv_stay_study_count'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first, so the fields below can still be nulled after this.target is reset.
    LearnRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.iv_Img = null;
    target.tv_name = null;
    target.tv_study_count = null;
    target.tv_stay_study_count = null;
    target.tv_time = null;
    target.recyItems = null;
  }
}
