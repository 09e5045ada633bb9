package manage.breathe.com;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import manage.breathe.com.bean.LoginBean;
import manage.breathe.com.contract.LoginContract;
import manage.breathe.com.presenter.LoginPresenter;

import stubserver.StubServer;

/** One stub server per test JVM (one JVM per test class), started before the app reads its address. */
public final class Backend {
    private static StubServer server;

    private Backend() {}

    /** Starts the server (once) with fresh seed state and points the app at it. */
    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("breathe.base_url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until cond holds (the IO thread answers meanwhile); fails after 10 s. */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** Logs in through the app's LoginPresenter, which stores the session as after a real login. */
    public static void loginAs(String phone, String password) {
        start();
        List<String> result = new ArrayList<>();
        new LoginPresenter(new LoginContract.View() {
            public void onStartLogin() {}
            public void onLoginSuccess(LoginBean b) { result.add("ok"); }
            public void onLoginResetPwd(LoginBean b) { result.add("reset"); }
            public void onLoginFailed(String e) { result.add(e); }
            public void onPhoneError() { result.add("phone"); }
            public void onPwdError() { result.add("pwd"); }
            public void onAgreeYinSi() { result.add("consent"); }
        }).login(phone, password, true);
        await(() -> !result.isEmpty());
    }

    /** Every visible text under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
