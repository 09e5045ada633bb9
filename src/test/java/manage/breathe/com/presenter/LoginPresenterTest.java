/*
 * Drives LoginPresenter and RequestUtils against the stub server and checks what each path reports
 * to the view and what it leaves in SPLoginUtils. Each test gets a fresh server seed and default
 * EventBus from Backend.start, plus a new presenter whose view records every callback. Login tests
 * wait on the recorded callbacks, input-check tests read them at once, and the stale-token test
 * listens on EventBus for the posted ReturnResult.
 */
package manage.breathe.com.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import manage.breathe.com.Backend;
import manage.breathe.com.bean.LoginBean;
import manage.breathe.com.contract.LoginContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.SPLoginUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** LoginPresenter → RequestUtils → Retrofit → LogInterceptor → stub server (seed: 13800000004 / abc12345, urank 3;
 *  13800000005 / init1234 must reset its password). */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    /**
     * Callback names in the order they arrive; a failure carries the server's message after
     * "failed:".
     */
    private final List<String> calls = new ArrayList<>();
    private LoginPresenter presenter;

    @Before
    public void setUp() {
        Backend.start();
        presenter = new LoginPresenter(new LoginContract.View() {
            public void onStartLogin() { calls.add("start"); }
            public void onLoginSuccess(LoginBean b) { calls.add("success"); }
            public void onLoginResetPwd(LoginBean b) { calls.add("reset"); }
            public void onLoginFailed(String e) { calls.add("failed:" + e); }
            public void onPhoneError() { calls.add("phone"); }
            public void onPwdError() { calls.add("pwd"); }
            public void onAgreeYinSi() { calls.add("consent"); }
        });
    }

    private void loginAndWait(String phone, String pwd) {
        presenter.login(phone, pwd, true);
        // More than one entry is needed because onStartLogin records "start" before the answer
        // comes back, so the second entry is the outcome.
        Backend.await(() -> calls.size() > 1);
    }

    @Test
    public void rightPasswordStoresTheSession() {
        loginAndWait("13800000004", "abc12345");
        assertEquals("[start, success]", calls.toString());
        // The seed user 13800000004 has urank 3, the employee level in BaseFragment's ranking.
        assertEquals(3, SPLoginUtils.getInt("urank", 0));
        assertTrue(!SPLoginUtils.getString("user_token", "").isEmpty());
        assertTrue(!SPLoginUtils.getString("user_id", "").isEmpty());
        assertTrue(!SPLoginUtils.getString("bankid", "").isEmpty());
    }

    @Test
    public void firstLoginWithIsPwdAsksForANewPassword() {
        loginAndWait("13800000005", "init1234");
        assertEquals("[start, reset]", calls.toString());
    }

    @Test
    public void wrongPasswordReportsTheServersMessageAndStoresNothing() {
        loginAndWait("13800000004", "wrong999");
        assertEquals("[start, failed:密码错误]", calls.toString());
        // A null default tells an absent key apart from a stored empty token.
        assertNull(SPLoginUtils.getString("user_token", null));
    }

    @Test
    public void inputChecksStopBeforeAnyRequest() {
        // There is no await here, so each check must report before any request is made: empty
        // phone, then empty password, then false for the consent flag.
        presenter.login("", "abc12345", true);
        presenter.login("13800000004", "", true);
        presenter.login("13800000004", "abc12345", false);
        assertEquals("[phone, pwd, consent]", calls.toString());
    }

    @Test
    public void staleTokenClearsTheSessionAndPostsTokenInvalid() {
        // The stale session is stored first so the test can see it being cleared.
        SPLoginUtils.setString("user_id", "3");
        SPLoginUtils.setString("user_token", "stale");
        Events subscriber = new Events();
        EventBus.getDefault().register(subscriber);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "3");
        map.put("token", "stale");
        List<Object> done = new ArrayList<>();
        RequestUtils.refreshMine(map, new Observer<LoginBean>() {
            public void onSubscribe(Disposable d) {}
            public void onNext(LoginBean b) { done.add(b.code); }
            public void onError(Throwable e) { done.add(e); }
            public void onComplete() {}
        });
        // Either onNext or onError ends the wait; the assertions check only the posted event and
        // the stored token.
        Backend.await(() -> !done.isEmpty());
        // Unregistering before asserting keeps this subscriber from hearing events after the test.
        EventBus.getDefault().unregister(subscriber);
        assertEquals("[token失效]", subscriber.seen.toString());
        assertNull(SPLoginUtils.getString("user_token", null));
    }

    /** EventBus calls subscribers by reflection: the class must be public. */
    public static class Events {
        /**
         * Status of each ReturnResult received, in order.
         */
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(ReturnResult r) { seen.add(r.getStatus()); }
    }
}
