/*
 * Binds each view field of a MineFragment to the view with the matching resource id inside the
 * given root, then clears those same fields on unbind. The constructor looks up every view with
 * Butter Knife's Utils.findRequiredViewAsType, which throws an exception naming the field when an
 * id is absent or the view has a different type, so the layout must contain all of them. unbind
 * may run only once: a second call throws because the stored target has already been set to null.
 */
package manage.breathe.com.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import manage.breathe.com.breatheproject.R;
import manage.breathe.com.pullrefresh.PullRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is kept only so unbind can null those fields, and
   * it is set to null there to mark the bindings as cleared.
   */
  private MineFragment target;

  /**
   * source is the inflated root view that every id is searched under. All lookups run eagerly
   * here, so the fields are usable as soon as the constructor returns.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PullRefreshLayout.class);
    target.rlManager = Utils.findRequiredViewAsType(source, R.id.rlManager, "field 'rlManager'", RelativeLayout.class);
    target.tv_one_text = Utils.findRequiredViewAsType(source, R.id.tv_one_text, "field 'tv_one_text'", TextView.class);
    target.civIcon = Utils.findRequiredViewAsType(source, R.id.civIcon, "field 'civIcon'", CircleImageView.class);
    // Field name and resource id differ here: iv_editSign is bound to the view whose id is
    // iv_edit.
    target.iv_editSign = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_editSign'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.conJiFen = Utils.findRequiredViewAsType(source, R.id.conJiFen, "field 'conJiFen'", ConstraintLayout.class);
    target.rlJiFen = Utils.findRequiredViewAsType(source, R.id.rlJiFen, "field 'rlJiFen'", RelativeLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rlPhone, "field 'rlPhone'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rlPwd, "field 'rlPwd'", RelativeLayout.class);
    target.rlPwdFind = Utils.findRequiredViewAsType(source, R.id.rlPwdFind, "field 'rlPwdFind'", RelativeLayout.class);
    target.rlExit = Utils.findRequiredViewAsType(source, R.id.rlExit, "field 'rlExit'", RelativeLayout.class);
    target.conLeaderComment = Utils.findRequiredViewAsType(source, R.id.conLeaderComment, "field 'conLeaderComment'", ConstraintLayout.class);
    target.rlLeaderComment = Utils.findRequiredViewAsType(source, R.id.rlLeaderComment, "field 'rlLeaderComment'", RelativeLayout.class);
    target.iv_Leader_comment_point = Utils.findRequiredViewAsType(source, R.id.iv_Leader_comment_point, "field 'iv_Leader_comment_point'", ImageView.class);
    target.conLeader_kui = Utils.findRequiredViewAsType(source, R.id.conLeader_kui, "field 'conLeader_kui'", ConstraintLayout.class);
    target.rlLeader_kui = Utils.findRequiredViewAsType(source, R.id.rlLeader_kui, "field 'rlLeader_kui'", RelativeLayout.class);
    target.iv_shenhe_point = Utils.findRequiredViewAsType(source, R.id.iv_shenhe_point, "field 'iv_shenhe_point'", ImageView.class);
    target.rlIdea = Utils.findRequiredViewAsType(source, R.id.rlIdea, "field 'rlIdea'", RelativeLayout.class);
    target.rlPolicy = Utils.findRequiredViewAsType(source, R.id.rlPolicy, "field 'rlPolicy'", RelativeLayout.class);
    target.rlAgreement = Utils.findRequiredViewAsType(source, R.id.rlAgreement, "field 'rlAgreement'", RelativeLayout.class);
    // Likewise, mIvPoint is bound to id iv_mine_manger_point rather than to an id named after the
    // field.
    target.mIvPoint = Utils.findRequiredViewAsType(source, R.id.iv_mine_manger_point, "field 'mIvPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local lets this.target be nulled before the fields are reset, so any repeated
    // call is caught by the null check below.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the set of fields the constructor assigned, so the fragment keeps no
    // references to these views after unbinding.
    target.mRefresh = null;
    target.rlManager = null;
    target.tv_one_text = null;
    target.civIcon = null;
    target.iv_editSign = null;
    target.tv_user_name = null;
    target.tv_address = null;
    target.conJiFen = null;
    target.rlJiFen = null;
    target.rlPhone = null;
    target.tvPhone = null;
    target.iv_level = null;
    target.rlPwd = null;
    target.rlPwdFind = null;
    target.rlExit = null;
    target.conLeaderComment = null;
    target.rlLeaderComment = null;
    target.iv_Leader_comment_point = null;
    target.conLeader_kui = null;
    target.rlLeader_kui = null;
    target.iv_shenhe_point = null;
    target.rlIdea = null;
    target.rlPolicy = null;
    target.rlAgreement = null;
    target.mIvPoint = null;
  }
}
