/*
 * Shows the privacy-policy dialog only until the user has accepted it once, then hands off to
 * SplashPrensenter to check the login state. The presenter answers through the SplashContract.View
 * callbacks onNoLogIn and onLogIn. Each of those opens exactly one next screen and closes this
 * one.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.contract.SplashContract;
import manage.breathe.com.dialog.UserDealDialog;
import manage.breathe.com.eventBus.RefreshInitEvent;
import manage.breathe.com.presenter.SplashPrensenter;
import manage.breathe.com.utils.AcManager;
import manage.breathe.com.utils.SPLoginUtils;
import manage.breathe.com.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity implements SplashContract.View {

    private SplashPrensenter presenter;
    /**
     * Copy of the stored "APP_CHECK_DEAL" flag, read once in policyDiglog; nothing updates it
     * after that.
     */
    private Boolean isCheckDeal=false;

    @Override
    protected void init(Bundle savedInstanceState) {
        presenter = new SplashPrensenter(this);
        policyDiglog();

    }

    /**
     * 隐私政策
     */
    private void policyDiglog() {
        UserDealDialog dialog = new UserDealDialog(getResources().getString(R.string.user_deal_title), new UserDealDialog.DialogClick() {
            @Override
            public void leftClick() {
                // Declining stores false, so the dialog shows again on the next launch; the app is
                // then closed and the process killed.
                SPUtils.getInstance().putBoolean("APP_CHECK_DEAL",false);
                AcManager.getInstance().exitApp();
                System.exit(0);
            }

            @Override
            public void rightCLick() {
                // Accepting starts the login check before the flag is saved. The RefreshInitEvent
                // goes to any EventBus subscribers.
                presenter.checkLoginStateus();
                SPUtils.getInstance().putBoolean("APP_CHECK_DEAL",true);
                EventBus.getDefault().post(new RefreshInitEvent(true));
            }
        });
        // A missing key defaults to false, so a first launch always shows the dialog; once
        // accepted, the login check runs right away.
        isCheckDeal=SPUtils.getInstance().getBoolean("APP_CHECK_DEAL",false);
        if (!isCheckDeal) {
            dialog.show(getFragmentManager(), "userDealDialog");
        } else {
            presenter.checkLoginStateus();
        }

    }

    @Override
    public void onNoLogIn() {
        startActivity(new Intent(context, LoginActivity.class));
        finish();
    }

    @Override
    public void onLogIn() {
        // Even when logged in, a stored "is_pwd" of 1 sends the user back to LoginActivity; any
        // other value, including the default 0, opens MainActivity.
        if(SPLoginUtils.getInt("is_pwd",0)==1){
            startActivity(new Intent(context,LoginActivity.class));
            finish();
        }else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

}
