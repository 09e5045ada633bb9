/*
 * Asks the user to re-enter the login password in a dialog-sized window. The submit button rejects
 * empty input, shows the progress dialog and calls checkPwd, which posts the token, user id and
 * password to user_check_password through OkHttp. Both OkHttp callbacks switch back to the UI
 * thread before touching the dialog or showing toasts. On code 200 the current time is saved under
 * check_out_time and the activity finishes; any other result shows a message and keeps the user on
 * this screen.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.net.HttpUrlTool;
import manage.breathe.com.net.NetWork;
import manage.breathe.com.utils.DensityUtil;
import manage.breathe.com.utils.SPTimeOutUtils;
import manage.breathe.com.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

public class CheckTimeDiglogActivity extends BaseActivity {

    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.et_pwd)
    EditText et_pwd;

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    Map<String, String> maps;
    /**
     * One client per activity instance, reused for every submit.
     */
    OkHttpClient client = new OkHttpClient();

    @Override
    protected void init(Bundle savedInstanceState) {
        /*
        获得Window
         */
        Window window = getWindow();
        // The window is sized in code: 85% of the width that DensityUtil reports, with the height
        // wrapped to content and the window centred.
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = DensityUtil.getWith(context);
        // The cast truncates, so a 1081 px width gives 918.85 and then 918.
        lp.width = (int) (screenWidth * 0.85f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = et_pwd.getText().toString().trim();
                // The input is trimmed first, so a password made only of spaces counts as empty
                // and nothing is sent.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showRoundRectToast("请输入登录密码");
                    return;
                }
                cloudProgressDialog.show();
                checkPwd(pwd);
            }
        });

    }

    private void checkPwd(String pwd) {
        // The map is rebuilt on each call, so each attempt sends only the current password.
        maps = new HashMap<>();
        maps.put("token", getToken());
        maps.put("user_id", getUserId_2());
        maps.put("password", pwd);

        // OkHttp runs Callback methods on its own worker threads, which is why both handlers below
        // wrap their UI work in runOnUiThread.
        NetWork.doPost(client, HttpUrlTool.BASE_URL + HttpUrlTool.user_check_password, maps, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure closes the dialog and shows the IOException's message,
                        // leaving the user free to try again.
                        cloudProgressDialog.dismiss();
                        ToastUtils.showRoundRectToast(e.getMessage());
                    }
                });


            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cloudProgressDialog.dismiss();
                        try {
                            // The body is read once as a string; a non-JSON body or a missing code
                            // or msg key throws and lands in the catch below.
                            JSONObject object = new JSONObject(response.body().string());
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            if (code == 200) {
                                // The time is stored as milliseconds since the epoch, written as
                                // decimal text.
                                long time = Calendar.getInstance().getTime().getTime();
                                SPTimeOutUtils.setString("check_out_time", time + "");
                                ToastUtils.showRoundRectToast("欢迎回来!");
                                // The activity finishes only on success, so this screen stays open
                                // until a correct password is confirmed.
                                finish();
                            } else {
                                ToastUtils.showRoundRectToast(msg);
                            }
                        } catch (Exception e) {
                            ToastUtils.showRoundRectToast(e.getMessage());
                        }
                    }
                });
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_time_diglog;
    }
}
