/*
 * Shows a logout screen whose back arrow closes it and whose exit row asks, in a dialog, whether
 * to log out. Confirming clears the stored login and time data through the two preference helpers
 * and then opens LoginActivity. Cancelling runs an empty handler.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.SPLoginUtils;
import manage.breathe.com.utils.SPTimeOutUtils;

public class ExitActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_exit)
    LinearLayout ll_exit;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("注销");
        ll_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitLogin();
            }
        });
    }

    private void exitLogin() {
        // The confirm action is attached to the negative-button slot and the cancel label to the
        // positive-button slot. Swapping them changes which handler each label runs.
        DialogShowUtils.showMyAlertDialog(context).builder()
                .setTitle("温馨提示")
                .setMsg("退出登录？")
                .setNegativeButton("确认退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the two stored records, under the keys Login_data and time_data,
                        // before the login screen is started.
                        SPLoginUtils.clearData(context, "Login_data");
                        SPTimeOutUtils.clearData(context, "time_data");
                        // No flags are set on this intent, and this activity is not finished here.
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                    }
                })
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain tvCallBack, tvTitle and ll_exit, the three ids the @BindView
        // fields above require.
        return R.layout.activity_exit;
    }
}
