package manage.breathe.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import manage.breathe.com.bean.LoginBean;
import manage.breathe.com.contract.LoginContract;
import manage.breathe.com.breatheproject.MainActivity;
import manage.breathe.com.breatheproject.SplashActivity;
import manage.breathe.com.presenter.LoginPresenter;
import manage.breathe.com.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** One stub server per test JVM (one JVM per test class), started before the app reads its address. */
public final class Backend {
    private static StubServer server;

    private Backend() {}

    /** Starts the server with fresh seed state (same port for the whole JVM) and points the app at it;
     *  also gives the test a new default EventBus, so screens of an earlier test hear nothing more. */
    public static synchronized StubServer start() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("breathe.base_url", server.baseUrl());
        } else {
            int port = server.port();
            server.stop();
            server = StubServer.start(port);
        }
        return server;
    }

    /** The running stub server (its state can be read and seeded). */
    public static StubServer server() {
        return server;
    }

    /** The app as a user starts it: consent given, logged in as phone/password, MainActivity open. */
    public static MainActivity startApp(String phone, String password) {
        start();
        loginAs(phone, password);
        SPUtils.getInstance().putBoolean("APP_CHECK_DEAL", true);
        MainActivity main = follow(Robolectric.setupActivity(SplashActivity.class), MainActivity.class);
        await(() -> true);
        return main;
    }

    /** Starts the activity that from started last, checking its class, and returns it set up. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        await(() -> true);
        return activity;
    }

    /** Text of the last toast shown. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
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
        if (server == null) {
            start();
        }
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

    /** The first visible TextView under root whose text is exactly text, or null. */
    public static TextView findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView hit = findText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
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
