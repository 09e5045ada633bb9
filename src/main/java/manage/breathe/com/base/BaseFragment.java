package manage.breathe.com.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import manage.breathe.com.dialog.MyZLoadingDialog;
import manage.breathe.com.utils.SPLoginUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every fragment. onCreateView inflates getRootViewId() under a status-bar placeholder
 * (mStatusBarView), binds the @BindView fields and sets context and the loading dialog; once the
 * view exists initUI() and then initData() run. The session getters read what LoginPresenter
 * stored in SPLoginUtils ("Login_data").
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected MyZLoadingDialog cloudProgressDialog;
    /** Fills the space under a see-through status bar; height 0 when the bar is opaque. */
    protected View mStatusBarView;
    private Unbinder unbinder;

    public abstract int getRootViewId();

    public abstract void initUI();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        LinearLayout rootLayout = new LinearLayout(inflater.getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mStatusBarView = new View(inflater.getContext());
        rootLayout.addView(mStatusBarView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarPlaceholderHeight()));

        View content = inflater.inflate(getRootViewId(), rootLayout, false);
        rootLayout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, rootLayout);
        if (cloudProgressDialog == null) {
            cloudProgressDialog = new MyZLoadingDialog(context);
        }
        return rootLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
        initData();
    }

    /**
     * The host draws under the status bar when it has a translucent status bar
     * (AlexStatusBarUtils.setCollapsingToolbar); then the placeholder takes the bar's height.
     */
    private int statusBarPlaceholderHeight() {
        Activity activity = getActivity();
        if (activity == null || activity.getWindow() == null) {
            return 0;
        }
        int flags = activity.getWindow().getAttributes().flags;
        if ((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == 0) {
            return 0;
        }
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    public String getToken() {
        return SPLoginUtils.getString("user_token", "");
    }

    public String getUserId() {
        return SPLoginUtils.getString("user_id", "");
    }

    public String getBankId() {
        return SPLoginUtils.getString("bankid", "");
    }

    /**
     * 用户级别：1 总行，2 支行，3 员工
     */
    public int getUrank() {
        return SPLoginUtils.getInt("urank", 0);
    }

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
    public void onDestroy() {
        if (cloudProgressDialog != null && cloudProgressDialog.isShowing()) {
            cloudProgressDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
