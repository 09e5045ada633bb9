/*
 * Runs the login screen: it blurs the background image, then on each button tap passes the trimmed
 * phone, password and agreement checkbox state to LoginPresenter. The presenter reports back
 * through the error callbacks, onStartLogin, and one of onLoginSuccess, onLoginResetPwd or
 * onLoginFailed. Success opens MainActivity with action "action_main", and a required password
 * reset opens AlterPwdActivity. Both paths finish this screen. The two agreement labels open web
 * pages, and pressing back twice within two seconds sends the app to the background.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.LoginBean;
import manage.breathe.com.contract.LoginContract;
import manage.breathe.com.presenter.LoginPresenter;
import manage.breathe.com.utils.ActivityJumpTool;
import manage.breathe.com.utils.AlexStatusBarUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etPwd)
    EditText etPwd;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.iv_bg_back)
    ImageView iv_bg_back;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;

    @BindView(R.id.cb_yinsi)
    CheckBox cb_yinsi;

    @BindView(R.id.tv_yinsi_ce)
    TextView tv_yinsi_ce;


    LoginPresenter presenter;

    /**
     * This holds the time of the last back press that showed the hint. It starts at 0, so the
     * first press always shows the hint.
     */
    private long exitTime;


    @Override
    protected void init(Bundle savedInstanceState) {

        /*****************全屏模式**************/
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setTheme(R.style.NullTheme);

        AlexStatusBarUtils.setCollapsingToolbar(this);

        /**
         * 这里的操作是对图片进行高斯模糊
         */
        Bitmap b = ((BitmapDrawable) iv_bg_back.getDrawable()).getBitmap();
        Tools.blurBitmap(context, b);

        presenter = new LoginPresenter(this);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Input is only trimmed here, so whitespace-only input becomes empty. Validation,
                // including the checkbox, is left to the presenter.
                String phone = etPhone.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                boolean checked = cb_yinsi.isChecked();

                presenter.login(phone, pwd, checked);

            }
        });


        tv_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This opens the user agreement page in the web view activity with its title; the
                // last argument is left empty.
                ActivityJumpTool.startWebViewActivity(getContext(), "http://portal.example/index.php/index/agreement/fwxy", "用户协议", "");

            }
        });

        tv_yinsi_ce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpTool.startWebViewActivity(getContext(), "http://portal.example/index.php/index/Agreement/ysxy", "隐私政策", "");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onPhoneError() {
        ToastUtils.showRoundRectToast("手机号不能为空");
    }

    @Override
    public void onPwdError() {
        ToastUtils.showRoundRectToast("密码不能为空");
    }

    @Override
    public void onAgreeYinSi() {
        ToastUtils.showRoundRectToast("请同意勾选用户协议和隐私政策");
    }

    @Override
    public void onStartLogin() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        cloudProgressDialog.dismiss();
        Intent intent = new Intent(context, MainActivity.class);
        // MainActivity checks for this action in onNewIntent before posting its login event.
        intent.setAction("action_main");
        startActivity(intent);
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
        // Finishing removes the login screen, so back from the main screen does not return here.
        finish();
    }

    @Override
    public void onLoginResetPwd(LoginBean bean) {
        cloudProgressDialog.dismiss();
        Intent intent = new Intent(context, AlterPwdActivity.class);
        // The "set_pwd" extra marks that AlterPwdActivity was reached from a login that needs a
        // password reset.
        intent.putExtra("set_pwd", "set_pwd");
        startActivity(intent);
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
        finish();
    }

    @Override
    public void onLoginFailed(String errorMsg) {
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(errorMsg);
    }


    @Override
    public void onBackPressed() {
        // Example: with exitTime 0, a press at 10000 ms is more than 2000 ms later, so it shows
        // the hint and stores 10000. A second press at 11500 differs by 1500 and moves the task to
        // the background instead of finishing the activity.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showRoundRectToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
        }
    }
}
