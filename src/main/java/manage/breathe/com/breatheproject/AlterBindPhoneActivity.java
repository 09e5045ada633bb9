/*
 * Screen for entering a new phone number and a four-digit code. The send button builds a random
 * code, stores it in SPUtils under code_bind and starts a 60-second TimeCount. While the timer
 * runs, the button is disabled and shows the seconds left; it is enabled again when the timer
 * ends. The submit button checks that both fields are filled, compares the entered code with the
 * stored one and shows an error toast when they differ. onDestroy cancels the timer.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.security.SecureRandom;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.utils.SPUtils;
import manage.breathe.com.utils.ToastUtils;

public class AlterBindPhoneActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_new_phone)
    EditText et_new_phone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    TimeCount timeco;
    /**
     * Rebuilt on each send and emptied when the countdown ends. The submit check reads the stored
     * copy, not this field.
     */
    String smsCode="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_bind_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("更改绑定手机号");
        // 60,000 ms in total with 1,000 ms ticks, which gives one update about every second.
        timeco = new TimeCount(60 * 1000, 1000);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Phone = et_new_phone.getText().toString().trim();
                if (TextUtils.isEmpty(Phone)){
                    ToastUtils.showRoundRectToast("请输入手机号码");
                    return;
                }
                smsCode = "";
                SecureRandom random = new SecureRandom();
                // Appends four draws of nextInt(10) as text, so the code has four digits and may
                // start with 0. For example, the draws 0, 7, 3 and 9 give "0739".
                for (int i = 0; i < 4; i++) {
                    int t = random.nextInt(10);
                    smsCode += t;
                }
                // Removing and then writing replaces any earlier code stored under the same key.
                SPUtils.getInstance().remove("code_bind");
                SPUtils.getInstance().putString("code_bind",smsCode);
                timeco.start();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Phone = et_new_phone.getText().toString().trim();
                if (TextUtils.isEmpty(Phone)){
                    ToastUtils.showRoundRectToast("请输入手机号码");
                    return;
                }
                // Unlike the phone field, this value is not trimmed, so surrounding spaces make
                // the comparison fail.
                String codestr = etCode.getText().toString();
                if (TextUtils.isEmpty(codestr)) {
                    ToastUtils.showRoundRectToast("请输入验证码");
                    return;
                }
                String code_bind = SPUtils.getInstance().getString("code_bind");
                // Compared against the stored value, which stays until the next send overwrites
                // it.
                if (!codestr.equals(code_bind)) {
                    ToastUtils.showRoundRectToast("验证码有误");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls once the activity is being destroyed.
        if (timeco != null) {
            timeco.cancel();
        }
        super.onDestroy();
    }

    /**
     * 按钮展示
     */
    private void setButtonInfo(String value, String color, boolean clickable) {
        // Sets the send button's label and whether it can be clicked.
        btnSend.setText(value);
        btnSend.setClickable(clickable);
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Clears the in-memory code and makes the button clickable again, so a new code can be
            // requested.
            smsCode = "";
            setButtonInfo("重新获取", "#2DC62A", true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Whole seconds left, using integer division; for example, 59,400 ms shows as 59.
            String timenum = millisUntilFinished / 1000 + "秒后重发";
            setButtonInfo(timenum, "#c1c1c1", false);
        }
    }
}
