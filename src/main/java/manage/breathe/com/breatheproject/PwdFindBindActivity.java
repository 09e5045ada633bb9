/*
 * Second step of password recovery. It collects a new password and its repeat and checks them when
 * the submit button is tapped, showing a toast for the first rule that fails.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.utils.ToastUtils;

public class PwdFindBindActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    @BindView(R.id.et_repeat_pwd)
    EditText et_repeat_pwd;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_find_bind;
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


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both values are trimmed, so leading and trailing spaces are ignored and input
                // made only of spaces counts as empty.
                String newPwd = et_new_pwd.getText().toString().trim();
                String rePwd = et_repeat_pwd.getText().toString().trim();
                // Checks run in order: new password present, repeat present, then equality. Only
                // the first failure is reported.
                if (TextUtils.isEmpty(newPwd)){
                    ToastUtils.showRoundRectToast("请输入新登录密码");
                    return;
                }
                if (TextUtils.isEmpty(rePwd)){
                    ToastUtils.showRoundRectToast("请输入重复密码");
                    return;
                }
                // equals is an exact, case-sensitive comparison of the trimmed strings.
                if (!rePwd.equals(newPwd)){
                    ToastUtils.showRoundRectToast("重复密码与新密码不一致");
                }



            }
        });


    }
}
