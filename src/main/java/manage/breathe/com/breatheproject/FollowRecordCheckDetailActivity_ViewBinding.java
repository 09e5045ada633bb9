/*
 * Connects each of FollowRecordCheckDetailActivity's 16 bound view fields to its view, looked up
 * by id under a root view and checked for the expected type. unbind clears the link and all of
 * those fields; a second unbind call throws.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FollowRecordCheckDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private FollowRecordCheckDetailActivity target;

    public FollowRecordCheckDetailActivity_ViewBinding(FollowRecordCheckDetailActivity target) {
        // With no explicit root, the lookup searches the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FollowRecordCheckDetailActivity_ViewBinding(FollowRecordCheckDetailActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup throw, with the quoted field
        // description in the message.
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
        target.comment_text = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'comment_text'", TextView.class);
        target.other_comment_user = Utils.findRequiredViewAsType(source, R.id.other_comment_user, "field 'other_comment_user'", TextView.class);
        target.other_comment_text = Utils.findRequiredViewAsType(source, R.id.other_comment_text, "field 'other_comment_text'", TextView.class);
        target.tvcheck = Utils.findRequiredViewAsType(source, R.id.tvcheck, "field 'tvcheck'", TextView.class);
        target.check_pass = Utils.findRequiredViewAsType(source, R.id.check_pass, "field 'check_pass'", CheckBox.class);
        target.check_no_pass = Utils.findRequiredViewAsType(source, R.id.check_no_pass, "field 'check_no_pass'", CheckBox.class);
    }

    @Override
    public void unbind() {
        FollowRecordCheckDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The link is cleared before the fields, so even an exception later in unbind leaves this
        // binding marked as unbound.
        this.target = null;

        // After this, every bound view field on the activity is null, so any callback that still
        // runs and touches these views would fail.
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
        target.comment_text = null;
        target.other_comment_user = null;
        target.other_comment_text = null;
        target.tvcheck = null;
        target.check_pass = null;
        target.check_no_pass = null;
    }
}
