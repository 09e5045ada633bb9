/*
 * Every screen goes through the same sequence. onCreate registers the activity with AcManager,
 * sets the layout, binds views, sets context and the loading dialog, then calls init. onDestroy
 * dismisses the dialog, unbinds the views and removes the activity from ActivityCollector and
 * AcManager. EventBus registration is opt-in through ebRegister and ebUnRegister.
 */
package manage.breathe.com.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import manage.breathe.com.dialog.MyZLoadingDialog;
import manage.breathe.com.utils.AcManager;
import manage.breathe.com.utils.ActivityCollector;
import manage.breathe.com.utils.SPLoginUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen. onCreate inflates getLayoutId(), binds the @BindView fields, sets
 * context and the loading dialog, then hands over to init(). The session getters read what
 * LoginPresenter stored in SPLoginUtils ("Login_data").
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected MyZLoadingDialog cloudProgressDialog;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AcManager.getInstance().addActivity(this);
        // setContentView must come before ButterKnife.bind, which looks up the @BindView ids in
        // the inflated layout.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        context = this;
        cloudProgressDialog = new MyZLoadingDialog(this);
        // init runs last, so subclasses can use bound views, context and cloudProgressDialog
        // inside it.
        init(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    public Context getContext() {
        return this;
    }

    /**
     * 登录时保存的token
     */
    public String getToken() {
        return SPLoginUtils.getString("user_token", "");
    }

    /**
     * 登录时保存的用户id
     */
    public String getUserId_2() {
        return SPLoginUtils.getString("user_id", "");
    }

    /**
     * 用户级别：1 总行，2 支行，3 员工
     */
    public int getUrank() {
        // 0 is returned when no rank is stored, which matches none of the three levels.
        return SPLoginUtils.getInt("urank", 0);
    }

    public String getBankId() {
        return SPLoginUtils.getString("bankid", "");
    }

    /**
     * The isRegistered check makes a repeated call harmless, since EventBus throws when the same
     * subscriber registers twice.
     */
    public void ebRegister() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void ebUnRegister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the activity is destroyed avoids a
        // leaked-window error.
        if (cloudProgressDialog != null && cloudProgressDialog.isShowing()) {
            cloudProgressDialog.dismiss();
        }
        // Unbinding releases the bound view fields, and nulling unbinder keeps a second onDestroy
        // pass from unbinding again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        ActivityCollector.removeActivity(this);
        AcManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
