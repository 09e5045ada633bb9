/*
 * Lets the user confirm the bound phone number before changing it. The send button generates a
 * four-digit code, and the next button opens AlterBindPhoneActivity only when the typed code
 * matches it. The code lives in the smsCode field: the send handler fills it, the next handler
 * reads it, and the TimeCount timer clears it when its 60 seconds run out. The same code is also
 * written to SPUtils under "code". The timer drives the send button as well, disabling it with a
 * seconds countdown and re-enabling it at the end, and onDestroy cancels it.
 */
package manage.breathe.com.breatheproject;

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

public class AlterPhoneActivity extends BaseActivity {

    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * Created once in init and reused for every send; btnSend is not clickable while it runs.
     */
    TimeCount timeco; //倒计时
    /**
     * The code currently expected. Empty means no valid code, and the next-button check rejects
     * that even when the input is also empty.
     */
    String smsCode = "";



    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("更改绑定手机号");

        timeco = new TimeCount(60 * 1000, 1000);//60s倒计时

        String phone = SPLoginUtils.getString("phone","");

        if(!TextUtils.isEmpty(phone)){
            // Keeps the first three characters and everything from index 7 on, and hides the four
            // in between, so an 11-digit number shows 3 digits, ****, then 4 digits. The stored
            // number must have at least 7 characters or substring throws.
            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            tv_phone.setText("请输入" + phone + "收到的短信验证码");
        }

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored number again on each click rather than using the masked copy
                // built in init.
                if (TextUtils.isEmpty(SPLoginUtils.getString("phone", ""))) {
                    ToastUtils.showRoundRectToast("手机号为空");
                    return;
                }

                // The code is only generated after READ_PHONE_STATE is granted. On denial nothing
                // changes and the toast lists the refused permissions.
                Acp.getInstance(context).request(new AcpOptions.Builder()
                        .setPermissions("android.permission.READ_PHONE_STATE").build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // Reset first because the loop appends. Each of the 4 draws is 0 to 9, so
                        // codes run from 0000 to 9999 and keep leading zeros as text.
                        smsCode = "";
                        SecureRandom random = new SecureRandom();
                        for (int i = 0; i < 4; i++) { //生成随机数
                            int num = random.nextInt(10);
                            smsCode += num + "";
                        }
                        // Replaces any earlier code stored under the same key.
                        SPUtils.getInstance().remove("code");
                        SPUtils.getInstance().putString("code", smsCode);
                        timeco.start();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showRoundRectToast(permissions.toString() + getString(R.string.perssion_no_toast));
                    }

                });
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString().trim();
                // Exact string match after trimming. A code already emptied by onFinish fails even
                // if the user typed it correctly.
                if (TextUtils.isEmpty(code) || TextUtils.isEmpty(smsCode) || !code.equals(smsCode)) {
                    ToastUtils.showRoundRectToast("验证码有误");
                    return;
                }
                Intent intent = new Intent(context, AlterBindPhoneActivity.class);
                startActivity(intent);
            }
        });


    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs when the 60 s elapse: the code is cleared so it can no longer be used, and the
         * button is enabled again.
         */
        public void onFinish() {
            smsCode = "";
            setButtonInfo("重新获取", "#2DC62A", true);
        }

        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated, so 59400 ms shows 59.
            String value = millisUntilFinished / 1000 + "秒后重发";
            setButtonInfo(value, "#c1c1c1", false);
        }
    }

    /**
     * 设置按钮状态
     */
    private void setButtonInfo(String value, String color, boolean clickable) {
        btnSend.setText(value);
        btnSend.setClickable(clickable);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so onTick and onFinish no longer update btnSend after the activity
        // is gone.
        if (timeco != null) {
            timeco.cancel();
        }
        super.onDestroy();
    }




}
