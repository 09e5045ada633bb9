/*
 * Tests the splash screen's first-launch flow against the stub server. Before accepting, the user
 * must tick the consent box. The two agreement links open the in-app browser screen with a URL
 * extra. Once accepted, the app goes to MainActivity when a session exists and to the login screen
 * when none does. acceptTerms performs the accept step for the two tests that need it to succeed.
 */
package manage.breathe.com.breatheproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import manage.breathe.com.Backend;
import manage.breathe.com.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's start: consent dialog, then the login check (seed account 13800000004 / abc12345). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // Each test gets fresh seed data on the server and a new default EventBus, so earlier
        // screens hear nothing.
        Backend.start();
    }

    /**
     * Asserts that the dialog is present, which holds only while consent is not yet stored. It
     * then ticks cb_yinsi before pressing tv_right, the order the accept check needs, and returns
     * the dialog's root view.
     */
    private View acceptTerms(SplashActivity splash) {
        DialogFragment dialog = (DialogFragment) splash.getFragmentManager().findFragmentByTag("userDealDialog");
        assertNotNull("consent dialog shows on a first launch", dialog);
        View root = dialog.getView();
        ((CheckBox) root.findViewById(R.id.cb_yinsi)).setChecked(true);
        root.findViewById(R.id.tv_right).performClick();
        return root;
    }

    @Test
    public void acceptingWithASessionOpensTheFiveTabs() {
        // The login happens before the splash screen starts, so a stored session already exists
        // when the splash screen checks for one.
        Backend.loginAs("13800000004", "abc12345");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        acceptTerms(splash);
        assertTrue(SPUtils.getInstance().getBoolean("APP_CHECK_DEAL", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the exact intent the splash screen started, so any extras it
        // carries reach the activity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        Backend.await(() -> true);
        View bar = main.get().findViewById(R.id.navigationBar);
        // containsAll only requires the five tab labels to be present, so any other texts in the
        // bar do not fail the check.
        assertTrue(Backend.texts(bar).containsAll(java.util.Arrays.asList("首页", "工作", "客户", "学习", "我的")));
    }

    /** Declining (tv_left) stores false and then calls System.exit(0), which would end the test JVM: not run here. */
    @Test
    public void acceptingNeedsTheTickAndTheLinksOpenTheAgreements() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        DialogFragment dialog = (DialogFragment) splash.getFragmentManager().findFragmentByTag("userDealDialog");
        View root = dialog.getView();
        // Accepting without the tick must leave everything unchanged: a toast appears, the dialog
        // stays added, the consent flag stays false and no activity starts.
        root.findViewById(R.id.tv_right).performClick();
        assertEquals("请同意勾选用户协议和隐私政策", Backend.toast());
        assertTrue(dialog.isAdded());
        assertFalse(SPUtils.getInstance().getBoolean("APP_CHECK_DEAL", false));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Each link starts the in-app browser screen. The first check covers the class and the URL
        // extra; the second covers only the URL.
        root.findViewById(R.id.tv_xieyi).performClick();
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(X5TbsWebViewPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://agreements.example/index.php/index/agreement/fwxy", page.getStringExtra("URL"));
        root.findViewById(R.id.tv_yinsi_ce).performClick();
        assertEquals("http://agreements.example/index.php/index/Agreement/ysxy",
                shadowOf(splash).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void acceptingWithoutASessionOpensLogin() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        acceptTerms(splash);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
