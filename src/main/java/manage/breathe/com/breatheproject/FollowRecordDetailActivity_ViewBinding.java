/*
 * Binds the views of FollowRecordDetailActivity by resource id and clears them again, following
 * ButterKnife's Unbinder contract. The two-argument constructor looks up each required view under
 * the given source view and assigns it to the matching field of the activity. unbind nulls the
 * same fields and works only once, since it clears the stored target before releasing them.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FollowRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private FollowRecordDetailActivity target;

  public FollowRecordDetailActivity_ViewBinding(FollowRecordDetailActivity target) {
    // For an activity the lookup root is the window's decor view, so every id must already be in
    // the content layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FollowRecordDetailActivity_ViewBinding(FollowRecordDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id, casts it to the given class and names the
    // quoted field in the error raised when the view is missing.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.etNetTime = Utils.findRequiredViewAsType(source, R.id.etNetTime, "field 'etNetTime'", TextView.class);
    target.recyImgs = Utils.findRequiredViewAsType(source, R.id.recyImgs, "field 'recyImgs'", RecyclerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.comment_user = Utils.findRequiredViewAsType(source, R.id.comment_user, "field 'comment_user'", TextView.class);
    target.ll_huifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'll_huifu'", LinearLayout.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
    target.comment_text = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'comment_text'", TextView.class);
    target.other_comment_user = Utils.findRequiredViewAsType(source, R.id.other_comment_user, "field 'other_comment_user'", TextView.class);
    target.other_comment_text = Utils.findRequiredViewAsType(source, R.id.other_comment_text, "field 'other_comment_text'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowRecordDetailActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.etNetTime = null;
    target.recyImgs = null;
    target.tv_content = null;
    target.ll_comment = null;
    target.comment_user = null;
    target.ll_huifu = null;
    target.ll_record = null;
    target.comment_text = null;
    target.other_comment_user = null;
    target.other_comment_text = null;
  }
}
