/*
 * Finds each view that MineManagerActivity marks with @BindView inside a root view and assigns it
 * to the matching field; unbind later clears them all. The one-argument constructor uses the
 * activity window's decor view as that root, while the two-argument form takes any root. Every
 * lookup is required, so a missing id or a view of the wrong type fails at binding time rather
 * than later, when the field is used.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second call to unbind is
   * detected.
   */
  private MineManagerActivity target;

  public MineManagerActivity_ViewBinding(MineManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineManagerActivity_ViewBinding(MineManagerActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error message if the id is missing or the view has the
    // wrong class.
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.cvZhangHao_one_manager = Utils.findRequiredViewAsType(source, R.id.cvZhangHao_one_manager, "field 'cvZhangHao_one_manager'", CardView.class);
    // The field name and the id differ here and at rlZong_Bank, so the id, not the field name,
    // decides which view is found.
    target.rlZhangHao = Utils.findRequiredViewAsType(source, R.id.rlZhangHao_one_manager, "field 'rlZhangHao'", RelativeLayout.class);
    target.rlGuanHu = Utils.findRequiredViewAsType(source, R.id.rlGuanHu, "field 'rlGuanHu'", RelativeLayout.class);
    target.rlHenJiData = Utils.findRequiredViewAsType(source, R.id.rlHenJiData, "field 'rlHenJiData'", RelativeLayout.class);
    target.rlWorkLook = Utils.findRequiredViewAsType(source, R.id.rlWorkLook, "field 'rlWorkLook'", RelativeLayout.class);
    target.rlDinaPing = Utils.findRequiredViewAsType(source, R.id.rlDinaPing, "field 'rlDinaPing'", RelativeLayout.class);
    target.rlLearnState = Utils.findRequiredViewAsType(source, R.id.rlLearnState, "field 'rlLearnState'", RelativeLayout.class);
    target.rlJiFen = Utils.findRequiredViewAsType(source, R.id.rlJiFen, "field 'rlJiFen'", RelativeLayout.class);
    target.rlZong_Bank = Utils.findRequiredViewAsType(source, R.id.rlZong_Bank_one_manager, "field 'rlZong_Bank'", CardView.class);
    target.cardView_BranchBankTask = Utils.findRequiredViewAsType(source, R.id.cardView_BranchBankTask, "field 'cardView_BranchBankTask'", CardView.class);
    target.iv_task_plan_point = Utils.findRequiredViewAsType(source, R.id.iv_task_plan_point, "field 'iv_task_plan_point'", ImageView.class);
    target.cv_must_work_check = Utils.findRequiredViewAsType(source, R.id.cv_must_work_check, "field 'cv_must_work_check'", CardView.class);
    target.iv_must_work_check_point = Utils.findRequiredViewAsType(source, R.id.iv_must_work_check_point, "field 'iv_must_work_check_point'", ImageView.class);
    target.cv_BranchBankWorkHe_two_manager = Utils.findRequiredViewAsType(source, R.id.cv_BranchBankWorkHe_two_manager, "field 'cv_BranchBankWorkHe_two_manager'", CardView.class);
    target.iv_task_check_point = Utils.findRequiredViewAsType(source, R.id.iv_task_check_point, "field 'iv_task_check_point'", ImageView.class);
    target.rlBranchBankWorkHe = Utils.findRequiredViewAsType(source, R.id.rlBranchBankWorkHe, "field 'rlBranchBankWorkHe'", RelativeLayout.class);
    target.rl_call_HenJi = Utils.findRequiredViewAsType(source, R.id.rl_call_HenJi, "field 'rl_call_HenJi'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineManagerActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity holds no view references after unbinding;
    // the views must not be used after this point.
    target.tvCallBack = null;
    target.tvTitle = null;
    target.cvZhangHao_one_manager = null;
    target.rlZhangHao = null;
    target.rlGuanHu = null;
    target.rlHenJiData = null;
    target.rlWorkLook = null;
    target.rlDinaPing = null;
    target.rlLearnState = null;
    target.rlJiFen = null;
    target.rlZong_Bank = null;
    target.cardView_BranchBankTask = null;
    target.iv_task_plan_point = null;
    target.cv_must_work_check = null;
    target.iv_must_work_check_point = null;
    target.cv_BranchBankWorkHe_two_manager = null;
    target.iv_task_check_point = null;
    target.rlBranchBankWorkHe = null;
    target.rl_call_HenJi = null;
  }
}
