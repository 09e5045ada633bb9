/*
 * Changes the login password, or resets it when the launching intent carries a non-empty "set_pwd"
 * extra. The submit handler validates the three fields in order; once all pass, it shows the
 * progress dialog and calls alterPwd, which sends user_id, token, old and new password through
 * RequestUtils.alter_pwd. The JSON reply's code decides the outcome. On 200 in reset mode it
 * clears the stored "is_pwd" flag and opens MainActivity; on 200 in change mode it toasts and
 * closes; any other code toasts the server message. In reset mode, leaving by the back arrow or
 * the back key ends the whole process instead of returning to an earlier screen.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.SPLoginUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AlterPwdActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etCurrentPwd)
    EditText etCurrentPwd;//当前密码
    @BindView(R.id.etsetPwd)
    EditText etNewPwd;//新密码
    @BindView(R.id.etrepeatPwd)
    EditText etrepeatPwd;//重复输入新密码
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    String userId;
    String token;
    /**
     * Non-empty only in reset mode. It is read in init and checked again by both back handlers and
     * the success branch.
     */
    String set_pwd;
    /**
     * Rebuilt on every alterPwd call, so no entry from an earlier request carries over.
     */
    Map<String, String> maps;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_pwd;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(set_pwd)) {//重置密码后退出本界面退出
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } else {
                    finish();
                }
            }
        });

        set_pwd = getIntent().getStringExtra("set_pwd");
        if(!TextUtils.isEmpty(set_pwd)){
            tvTitle.setText("密码重置");
        }else {
            tvTitle.setText("密码修改");
        }
        // Token and user id are read once here and reused for every submit.
        token = getToken();
        userId = getUserId_2();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and stop at the first failure, so each tap shows at
                // most one toast. The progress dialog appears only after all of them pass.
                String currentPwd = etCurrentPwd.getText().toString().trim();
                String newPwd = etNewPwd.getText().toString().trim();
                String repeatPwd = etrepeatPwd.getText().toString().trim();
                if (TextUtils.isEmpty(currentPwd)) {
                    ToastUtils.showRoundRectToast("请输入原登录密码");
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.showRoundRectToast("请输入新登录密码");
                    return;
                }
                // Tools.isNumOrLetter decides the format rule; the toast text is what the user
                // sees when it fails.
                if (!Tools.isNumOrLetter(newPwd)) {
                    ToastUtils.showRoundRectToast("密码格式必须包含字母和数字、且密码长度不低于8位");
                    return;
                }
                if (TextUtils.isEmpty(repeatPwd)) {
                    ToastUtils.showRoundRectToast("请重新输入新登录密码");
                    return;
                }
                // Both values are compared after trimming, so entries that differ only in
                // surrounding spaces count as a match.
                if (!repeatPwd.equals(newPwd)) {
                    ToastUtils.showRoundRectToast("重复密码和设置密码不一致");
                    return;
                }

                // Dismissed in the error, non-200 and change-mode success paths. The reset-mode
                // success path finishes the activity instead.
                cloudProgressDialog.show();

                alterPwd(currentPwd, newPwd);
            }
        });
    }

    private void alterPwd(String currentPwd, String newPwd) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);

        maps.put("old_pwd", currentPwd);
        maps.put("new_pwd", newPwd);

        RequestUtils.alter_pwd(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // code and msg are both read before branching. A body that is not JSON, or
                    // lacks either key, throws into the catch, which shows the generic data error.
                    JSONObject loginObj = new JSONObject(responseBody.string());
                    int code = loginObj.getInt("code");
                    String msg = loginObj.getString("msg");
                    if (code == 200) {
                        // Reset mode: is_pwd becomes 0, and MainActivity is opened with action
                        // "action_main" and the anim_no transition on both sides.
                        if(!TextUtils.isEmpty(set_pwd)){
                            SPLoginUtils.setInt("is_pwd", 0);
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.setAction("action_main");
                            startActivity(intent);
                            overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                            finish();
                        }else {
                            // Posted with runOnUiThread so the toast, the dialog and finish run on
                            // the main thread, whichever thread delivers the response.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cloudProgressDialog.dismiss();
                                    ToastUtils.showRoundRectToast(msg);
                                    finish();
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showRoundRectToast(msg);
                                cloudProgressDialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showRoundRectToast(getString(R.string.data_error));
                            cloudProgressDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showRoundRectToast(getString(R.string.data_error));
                        cloudProgressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super runs first and finishes the activity as usual. In reset mode the process is then
        // killed, so the app does not fall back to a screen behind this one.
        super.onBackPressed();
        if (!TextUtils.isEmpty(set_pwd)) {//重置密码后退出本界面退出
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
