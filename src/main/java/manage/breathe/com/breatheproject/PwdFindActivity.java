/*
 * First step of password recovery. init shows the stored phone number in masked form. After
 * READ_PHONE_STATE is granted, the send button builds a four-digit code, keeps it in smsCode,
 * stores it under "code_pwd" in SPUtils and starts a 60-second TimeCount that locks the button.
 * The next button compares the entered code with smsCode and opens PwdFindBindActivity on a match.
 * When the countdown ends, smsCode is cleared and the button unlocks.
 */
package manage.breathe.com.breatheproject;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.security.SecureRandom;
import java.util.List;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.utils.SPLoginUtils;
import manage.breathe.com.utils.SPUtils;
import manage.breathe.com.utils.ToastUtils;

public class PwdFindActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.btnSend)
    Button btnSend;

    @BindView(R.id.btn_next)
    Button btn_next;

    @BindView(R.id.etCode)
    EditText etCode;

    /**
     * Created once in init, started on each granted send, and cancelled in onDestroy.
     */
    TimeCount timeco;

    /**
     * Empty means no valid code; the next button rejects input while it is empty.
     */
    String smsCode = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_find;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tvTitle.setText("密码找回");
        // The total is 60,000 ms with a tick every 1,000 ms, so the button counts down in
        // one-second steps before onFinish.
        timeco = new TimeCount(60 * 1000, 1000);
        String phone = SPLoginUtils.getString("phone", "");
        if (!TextUtils.isEmpty(phone)) {
            // Keeps the first three characters and everything from index 7 on; for example,
            // "12345678901" becomes "123****8901".
            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            tv_phone.setText("请输入" + phone + "收到的短信验证码");
        }
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again at click time, so a change in the stored phone after init is
                // respected.
                String phone = SPLoginUtils.getString("phone", "");
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showRoundRectToast("手机号为空");
                    return;
                }

                Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(Manifest.permission.READ_PHONE_STATE).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // Reset before the loop, so the code is exactly four characters,
                                // each a digit from 0 to 9, with leading zeros kept; for example,
                                // draws 0, 7, 3, 9 give "0739".
                                smsCode ="";
                                SecureRandom random = new SecureRandom();
                                for (int i =0;i<4;i++){

                                    int m = random.nextInt(10);
                                    smsCode+=m;

                                }
                                // The stored entry is replaced with the new code, so only the
                                // latest code is kept under "code_pwd".
                                SPUtils.getInstance().remove("code_pwd");
                                SPUtils.getInstance().putString("code_pwd", smsCode);
                                timeco.start();

                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                // The denied permissions are listed by the list's toString, for
                                // example "[android.permission.READ_PHONE_STATE]", and the shared
                                // denial text is appended.
                                String str = permissions.toString();
                                ToastUtils.showRoundRectToast(str + getString(R.string.perssion_no_toast));
                            }
                        });


            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String code = etCode.getText().toString().trim();
                // The empty check matters: before a send or after expiry both strings can be "",
                // and without it an empty input would pass.
                if (TextUtils.isEmpty(smsCode) || !smsCode.equals(code)) {
                    ToastUtils.showRoundRectToast("验证码有误");
                    return;
                }
                Intent intent = new Intent(context,PwdFindBindActivity.class);
                startActivity(intent);

            }
        });


    }





    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating the button after the activity is destroyed.
        if (timeco != null) {
            timeco.cancel();
        }
        super.onDestroy();
    }

    /**
     * color is passed in but not applied; only the text and clickability change.
     */
    private void setButtonInfo(String value, String color, boolean clickable) {
        btnSend.setText(value);
        btnSend.setClickable(clickable);
    }


    /**
     * Drives the send button's countdown label and clears the code when time runs out; it reads
     * and writes the outer activity's smsCode and btnSend.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clearing smsCode ends the current code's value in this activity once the countdown is
            // over.
            smsCode ="";
            // Re-enables the send button so a new code can be requested.
            setButtonInfo("重新获取", "#2DC62A", true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the seconds; for example, 59,500 ms left shows 59.
            String btnText = millisUntilFinished / 1000 + "秒后重发";
            String color = "#c1c1c1";
            setButtonInfo(btnText, color, false);
        }

    }
}
