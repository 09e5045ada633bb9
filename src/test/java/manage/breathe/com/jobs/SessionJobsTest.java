/*
 * Drives the app's account screens under Robolectric against the stub server, from splash through
 * login, password reset and change, the idle lock, logout, the profile tab and its sub-screens.
 * Each test starts a fresh server through startApp or openLogin, then clicks real views and types
 * into them. Checks made on the device run at once and are asserted straight away, while server
 * answers are waited for with Backend.await. Results are checked on three sides: toasts, the saved
 * session in SPLoginUtils and SPUtils, and the server's tables read through server.state(). Every
 * activity and fragment a helper hands back is recorded, so the EventBus can be cleaned up after
 * each test.
 */
package manage.breathe.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import manage.breathe.com.Backend;
import manage.breathe.com.breatheproject.AlterBindPhoneActivity;
import manage.breathe.com.breatheproject.AlterPhoneActivity;
import manage.breathe.com.breatheproject.AlterPwdActivity;
import manage.breathe.com.breatheproject.CheckTimeDiglogActivity;
import manage.breathe.com.breatheproject.IdeaBackActivity;
import manage.breathe.com.breatheproject.LoginActivity;
import manage.breathe.com.breatheproject.MainActivity;
import manage.breathe.com.breatheproject.MineSignActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.SplashActivity;
import manage.breathe.com.breatheproject.X5TbsWebViewPageActivity;
import manage.breathe.com.fragment.MineFragment;
import manage.breathe.com.service.BadgeIntentService;
import manage.breathe.com.utils.SPLoginUtils;
import manage.breathe.com.utils.SPTimeOutUtils;
import manage.breathe.com.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Rec;
import stubserver.StubServer;

/**
 * Session and account, from the app's start (SplashActivity) against the stub server; the first start is in
 * SplashActivityTest. Seed accounts: 13800000004 / abc12345 (张三, urank 3), 13800000001 / abc12345 (王总, urank 1),
 * 13800000005 / init1234 (is_pwd = 1).
 */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
    /**
     * Holds every MainActivity and MineFragment the helpers return, plus the MainActivity built by
     * hand in the login test, so that dropSubscribers can take each off the EventBus.
     */
    private final List<Object> subscribers = new ArrayList<>();
    /**
     * Set again by each call to startApp or openLogin, so a second start inside one test replaces
     * it and later state() reads see only the newest server.
     */
    private StubServer server;

    /** EventBus is a JVM-wide static: the screens of one test must not hear the next test's events. */
    @After
    public void dropSubscribers() {
        // The isRegistered check skips objects that never registered, or that already unregistered
        // when their screen closed.
        for (Object o : subscribers) {
            if (EventBus.getDefault().isRegistered(o)) {
                EventBus.getDefault().unregister(o);
            }
        }
    }

    /** As Backend.startApp, keeping the server handle for looking at its state. */
    private MainActivity startApp(String phone, String pwd) {
        // The server must be up before loginAs seeds a session. APP_CHECK_DEAL must be stored
        // before SplashActivity is created, so that splash moves straight on to the screen it
        // routes to.
        server = Backend.start();
        Backend.loginAs(phone, pwd);
        SPUtils.getInstance().putBoolean("APP_CHECK_DEAL", true);
        MainActivity main = Backend.follow(Robolectric.setupActivity(SplashActivity.class), MainActivity.class);
        subscribers.add(main);
        return main;
    }

    /** The app started without a session (consent already given): Splash → LoginActivity. */
    private LoginActivity openLogin() {
        server = Backend.start();
        SPUtils.getInstance().putBoolean("APP_CHECK_DEAL", true);
        return Backend.follow(Robolectric.setupActivity(SplashActivity.class), LoginActivity.class);
    }

    /**
     * Sets the phone, the password and the consent box, then clicks, without waiting. Local
     * validation toasts can be read at once, but a server answer needs Backend.await afterwards.
     */
    private static void login(LoginActivity login, String phone, String pwd, boolean consent) {
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPwd, pwd);
        ((CheckBox) login.findViewById(R.id.cb_yinsi)).setChecked(consent);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** Clicks the 我的 tab and returns its fragment. */
    private MineFragment mine(MainActivity main) {
        // The tab is clicked first so the fragment exists. The fragment is then recorded as a
        // subscriber, because the profile reacts to EventBus events such as the signature change.
        clickText(main.findViewById(R.id.navigationBar), "我的");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                subscribers.add(f);
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no MineFragment");
    }

    /**
     * Works only after the fragment's view has been created, which mine() ensures by selecting the
     * tab.
     */
    private static View view(MineFragment mine, int id) {
        return mine.getView().findViewById(id);
    }

    @Test
    public void loginChecksItsInputThenOpensTheFiveTabs() {
        LoginActivity login = openLogin();
        // Three local checks run in this order: empty phone, empty password, then the unticked
        // consent box. Their toasts show without a server round trip, so they are asserted without
        // awaiting.
        login(login, "", "abc12345", true);
        assertEquals("手机号不能为空", Backend.toast());
        login(login, "13800000004", "", true);
        assertEquals("密码不能为空", Backend.toast());
        login(login, "13800000004", "abc12345", false);
        assertEquals("请同意勾选用户协议和隐私政策", Backend.toast());
        login(login, "13800000004", "wrong999", true);
        Backend.await(() -> "密码错误".equals(Backend.toast()));
        assertFalse(login.isFinishing());

        login(login, "13800000004", "abc12345", true);
        // A good login finishes the login screen and starts MainActivity by the action
        // "action_main" rather than by a class. That is why the next intent is read by hand and
        // MainActivity is built from it.
        Backend.await(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals("action_main", next.getAction());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        subscribers.add(main);
        // An await on a condition that is always true only lets queued main-thread and network
        // work run, so the tabs are in place before their texts are read.
        Backend.await(() -> true);
        assertTrue(Backend.texts(main.findViewById(R.id.navigationBar))
                .containsAll(Arrays.asList("首页", "工作", "客户", "学习", "我的")));
        assertEquals("张三", SPLoginUtils.getString("name", ""));
    }

    @Test
    public void firstLoginForcesAResetAndTheNewPasswordWorksNextTime() {
        // Account 5 is seeded with is_pwd = 1, so a good login goes to AlterPwdActivity titled
        // 密码重置 instead of to the main screen.
        LoginActivity login = openLogin();
        login(login, "13800000005", "init1234", true);
        Backend.await(login::isFinishing);
        AlterPwdActivity reset = Backend.follow(login, AlterPwdActivity.class);
        assertEquals("密码重置", ((TextView) reset.findViewById(R.id.tvTitle)).getText().toString());

        changePassword(reset, "init1234", "newpass88", "newpass88");
        Backend.await(reset::isFinishing);
        // After the reset, is_pwd is stored as 0. The default of 1 makes the assertion fail if the
        // key is missing. The server row now holds the new password.
        assertEquals(0, SPLoginUtils.getInt("is_pwd", 1));
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("newpass88", server.state().user("5").s("password"));

        // The next start logs in with the new password; the old one is refused.
        SPLoginUtils.clearData(reset, "Login_data");
        LoginActivity second = Backend.follow(Robolectric.setupActivity(SplashActivity.class), LoginActivity.class);
        login(second, "13800000005", "init1234", true);
        Backend.await(() -> "密码错误".equals(Backend.toast()));
        login(second, "13800000005", "newpass88", true);
        Backend.await(second::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePasswordChecksEachRuleThenSaves() {
        MainActivity main = startApp("13800000004", "abc12345");
        MineFragment mine = mine(main);
        mine.getView().findViewById(R.id.rlPwd).performClick();
        AlterPwdActivity alter = Backend.follow(main, AlterPwdActivity.class);
        assertEquals("密码修改", ((TextView) alter.findViewById(R.id.tvTitle)).getText().toString());

        // The rules run in this order: empty current password, empty new password, format, empty
        // repeat, mismatch, and last the server's check of the current password.
        changePassword(alter, "", "abcd1234", "abcd1234");
        assertEquals("请输入原登录密码", Backend.toast());
        changePassword(alter, "abc12345", "", "");
        assertEquals("请输入新登录密码", Backend.toast());
        // Each case breaks one part of the format rule: letters only, digits only, seven
        // characters, and an underscore mixed in. The weak value is passed as the assertion
        // message so a failure names the case.
        for (String weak : new String[]{"abcdefgh", "12345678", "abc1234", "abcd_1234"}) {
            changePassword(alter, "abc12345", weak, weak);
            assertEquals(weak, "密码格式必须包含字母和数字、且密码长度不低于8位", Backend.toast());
        }
        changePassword(alter, "abc12345", "abcd1234", "");
        assertEquals("请重新输入新登录密码", Backend.toast());
        changePassword(alter, "abc12345", "abcd1234", "abcd1235");
        assertEquals("重复密码和设置密码不一致", Backend.toast());
        changePassword(alter, "wrong999", "abcd1234", "abcd1234");
        Backend.await(() -> "原密码错误".equals(Backend.toast()));
        assertFalse(alter.isFinishing());

        changePassword(alter, "abc12345", "abcd1234", "abcd1234");
        Backend.await(alter::isFinishing);
        assertEquals("密码修改成功", Backend.toast());
        assertEquals("abcd1234", server.state().user("4").s("password"));
    }

    @Test
    public void idleTimeoutLocksTheAppUntilTheRightPassword() {
        MainActivity main = startApp("13800000004", "abc12345");
        // Clears activities that startApp left queued, so the assertNull below sees only what the
        // tab switch starts.
        shadowOf(main).clearNextStartedActivities();
        // 29 minutes since the last check: calls go through and nothing locks.
        SPTimeOutUtils.setString("check_out_time", minutesAgo(29));
        MineFragment mine = mine(main);
        Backend.await(() -> "张三".equals(text(mine, R.id.tv_user_name)));
        assertNull(shadowOf(main).getNextStartedActivity());

        // 30 minutes: the next answered call posts "时间过期" and MainActivity opens the lock screen.
        SPTimeOutUtils.setString("check_out_time", minutesAgo(30));
        clickText(main.findViewById(R.id.navigationBar), "学习");
        // At 30 minutes the next server answer brings on the lock screen. Switching tabs only
        // triggers a call, so the test waits until an activity has been started.
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        CheckTimeDiglogActivity lock = Backend.follow(main, CheckTimeDiglogActivity.class);

        lock.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入登录密码", Backend.toast());
        type(lock, R.id.et_pwd, "wrong999");
        lock.findViewById(R.id.btnSubmit).performClick();
        Backend.await(() -> "密码错误".equals(Backend.toast()));
        assertFalse(lock.isFinishing());

        type(lock, R.id.et_pwd, "abc12345");
        lock.findViewById(R.id.btnSubmit).performClick();
        Backend.await(lock::isFinishing);
        assertEquals("欢迎回来!", Backend.toast());
        // A good password stamps check_out_time again. Here since is now minus that stamp, and it
        // must be under 60_000 ms, one minute.
        long since = System.currentTimeMillis() - Long.parseLong(SPTimeOutUtils.getString("check_out_time", "0"));
        assertTrue(since < 60_000);
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        MainActivity main = startApp("13800000004", "abc12345");
        MineFragment mine = mine(main);
        mine.getView().findViewById(R.id.rlExit).performClick();
        // Logout asks first in a dialog. Clicking 确定 empties user_id and user_token, and then
        // LoginActivity is started.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Backend.texts(dialog).contains("是否退出登录？"));
        clickText(dialog, "确定");
        assertEquals("", SPLoginUtils.getString("user_id", ""));
        assertEquals("", SPLoginUtils.getString("user_token", ""));
        Backend.follow(main, LoginActivity.class);
    }

    @Test
    public void profileShowsTheAccountItsRedDotsAndTheLauncherBadge() {
        // The brand is set before startApp so it is already in place when MainActivity starts and
        // launches BadgeIntentService.
        ShadowBuild.setBrand("Xiaomi");
        MainActivity main = startApp("13800000004", "abc12345");
        Intent badge = shadowOf(main).getNextStartedService();
        assertEquals(BadgeIntentService.class.getName(), badge.getComponent().getClassName());
        // index/icon_reddot for 张三: 2 calls still open today + 2 open must-do items + 1 unread comment.
        assertEquals(5, badge.getIntExtra("badgeCount", -1));

        MineFragment mine = mine(main);
        Backend.await(() -> "张三".equals(text(mine, R.id.tv_user_name)));
        // The phone is shown masked: 13800000004 keeps its first three and last four digits,
        // giving 138****0004.
        assertEquals("138****0004", text(mine, R.id.tvPhone));
        assertEquals(server.state().bankName("2"), text(mine, R.id.tv_address));
        assertEquals("今天也要加油", text(mine, R.id.tv_one_text));
        assertEquals(View.VISIBLE, view(mine, R.id.conJiFen).getVisibility());
        assertEquals(View.GONE, view(mine, R.id.iv_mine_manger_point).getVisibility());
        // Staff see the comment dot (one unread comment) and the review-result dot (unseen approvals).
        assertEquals(View.VISIBLE, view(mine, R.id.iv_Leader_comment_point).getVisibility());
        assertEquals(View.VISIBLE, view(mine, R.id.iv_shenhe_point).getVisibility());

        // A second start inside the same test replaces server and the session, this time with the
        // head-office account of urank 1. Its profile hides the comment, kui and points sections.
        MainActivity head = startApp("13800000001", "abc12345");
        MineFragment top = mine(head);
        Backend.await(() -> "王总".equals(text(top, R.id.tv_user_name)));
        assertEquals(View.GONE, view(top, R.id.conLeaderComment).getVisibility());
        assertEquals(View.GONE, view(top, R.id.conLeader_kui).getVisibility());
        assertEquals(View.GONE, view(top, R.id.conJiFen).getVisibility());
        // Head office: nothing waits for approval or distribution, so no work dot.
        assertEquals(View.GONE, view(top, R.id.iv_mine_manger_point).getVisibility());
    }

    @Test
    public void avatarFromTheGalleryIsUploadedAndShown() throws Exception {
        MainActivity main = startApp("13800000004", "abc12345");
        // The permissions are granted first, so tapping the avatar opens the photo-source dialog
        // instead of a permission request.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        MineFragment mine = mine(main);
        view(mine, R.id.civIcon).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File photo = new File(main.getCacheDir(), "me.jpg");
        // A real 40×30 JPEG is written to the cache directory, so the upload has actual bytes to
        // send.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the gallery pick with the file's URI, as the system picker would.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Rec me = server.state().user("4");
        // The wait ends only when the user row's headimg has moved off the seed value head4.png
        // and the success toast is showing.
        Backend.await(() -> !me.s("headimg").equals("head4.png") && "头像修改成功".equals(Backend.toast()));

        String url = server.state().url(me.s("headimg"));
        assertTrue(server.state().file(me.s("headimg")).bytes.length > 0);
        Backend.await(() -> url.equals(SPLoginUtils.getString("headimg", "")));
        // Glide keeps its request in a view tag. Its private model field, read by reflection,
        // shows which URL the avatar view is loading.
        Object request = view(mine, R.id.civIcon).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(url, model.get(request));
    }

    @Test
    public void signatureEditIsSavedAndShownOnTheProfile() {
        MainActivity main = startApp("13800000004", "abc12345");
        MineFragment mine = mine(main);
        view(mine, R.id.iv_edit).performClick();
        MineSignActivity sign = Backend.follow(main, MineSignActivity.class);
        EditText et = sign.findViewById(R.id.etSign);
        assertEquals("今天也要加油", et.getText().toString());

        // A value made only of spaces is refused as if it were empty.
        et.setText("  ");
        sign.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的签名", Backend.toast());
        et.setText("每天进步一点");
        // The counter shows the character count: 每天进步一点 has six characters, so it reads 6.
        assertEquals("6", ((TextView) sign.findViewById(R.id.tv_text_count)).getText().toString());
        sign.findViewById(R.id.btn_submit).performClick();
        Backend.await(sign::isFinishing);
        assertEquals("签名修改成功", Backend.toast());
        assertEquals("每天进步一点", server.state().user("4").s("sentence"));
        // The "修改签名" event makes the profile reload it from login/refresh_user.
        Backend.await(() -> "每天进步一点".equals(text(mine, R.id.tv_one_text)));
        assertEquals("每天进步一点", SPLoginUtils.getString("sentence", ""));
    }

    @Test
    public void bindPhoneChecksTheLocallyMadeCode() {
        MainActivity main = startApp("13800000004", "abc12345");
        shadowOf(main.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        MineFragment mine = mine(main);
        view(mine, R.id.rlPhone).performClick();
        AlterPhoneActivity alter = Backend.follow(main, AlterPhoneActivity.class);
        assertEquals("请输入138****0004收到的短信验证码", ((TextView) alter.findViewById(R.id.tv_phone)).getText().toString());
        // Sending makes a 4-digit code on the device and stores it under the SPUtils key code. The
        // send button then stops being clickable.
        alter.findViewById(R.id.btnSend).performClick();
        Backend.await(() -> true);
        assertTrue(SPUtils.getInstance().getString("code").matches("\\d{4}"));
        assertFalse(alter.findViewById(R.id.btnSend).isClickable());
        // performClick calls the listener even on a button that is not clickable, so this reaches
        // the check for an empty stored phone.
        SPLoginUtils.setString("phone", "");
        alter.findViewById(R.id.btnSend).performClick();
        assertEquals("手机号为空", Backend.toast());

        // The code field is still empty, so the check fails and no next screen is started.
        alter.findViewById(R.id.btn_next).performClick();
        assertEquals("验证码有误", Backend.toast());
        assertNull(shadowOf(alter).peekNextStartedActivity());
        type(alter, R.id.etCode, SPUtils.getInstance().getString("code"));
        alter.findViewById(R.id.btn_next).performClick();
        AlterBindPhoneActivity bind = Backend.follow(alter, AlterBindPhoneActivity.class);
        bind.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入手机号码", Backend.toast());
        type(bind, R.id.et_new_phone, "13911112222");
        bind.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入验证码", Backend.toast());
        bind.findViewById(R.id.btnSend).performClick();
        String code = SPUtils.getInstance().getString("code_bind");
        assertTrue(code.matches("\\d{4}"));
        // Picks a code that surely differs from the real one: 1111 when the real code is 0000, and
        // 0000 in every other case.
        type(bind, R.id.etCode, code.equals("0000") ? "1111" : "0000");
        bind.findViewById(R.id.btnSubmit).performClick();
        assertEquals("验证码有误", Backend.toast());
        // A correct code must show no new toast, so the toast count is taken before the submit and
        // compared after it.
        int toasts = ShadowToast.shownToastCount();
        type(bind, R.id.etCode, code);
        bind.findViewById(R.id.btnSubmit).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void feedbackIsSentAndStored() {
        MainActivity main = startApp("13800000004", "abc12345");
        MineFragment mine = mine(main);
        view(mine, R.id.rlIdea).performClick();
        IdeaBackActivity idea = Backend.follow(main, IdeaBackActivity.class);
        idea.findViewById(R.id.btn_idea).performClick();
        assertEquals("请输入您要反馈的内容", Backend.toast());
        type(idea, R.id.et_idea, "客户列表希望能按到期日排序");
        idea.findViewById(R.id.btn_idea).performClick();
        Backend.await(idea::isFinishing);
        assertEquals("感谢您的反馈", Backend.toast());
        // The newest feedback row is the last one in the table. It must hold the typed text and
        // user_id 4.
        Rec stored = server.state().t("feedback").get(server.state().t("feedback").size() - 1);
        assertEquals("客户列表希望能按到期日排序", stored.s("text"));
        assertEquals("4", stored.s("user_id"));
    }

    @Test
    public void agreementAndPrivacyOpenInTheWebPageScreen() {
        MainActivity main = startApp("13800000004", "abc12345");
        MineFragment mine = mine(main);
        view(mine, R.id.rlAgreement).performClick();
        X5TbsWebViewPageActivity page = Backend.follow(main, X5TbsWebViewPageActivity.class);
        // The agreement URL is read from the WebView that the page screen loaded. The policy URL
        // is read from the intent that starts the page screen. The profile links use one host, the
        // login screen's links another.
        assertEquals("http://app-host.example/index.php/index/agreement/fwxy", loadedUrl(page.findViewById(R.id.mX5WebView)));
        view(mine, R.id.rlPolicy).performClick();
        assertEquals("http://app-host.example/index.php/index/Agreement/ysxy", webUrl(main));

        // Dropping the session lets a fresh splash lead to LoginActivity, whose own agreement
        // links are checked next.
        SPLoginUtils.clearData(main, "Login_data");
        LoginActivity login = Backend.follow(Robolectric.setupActivity(SplashActivity.class), LoginActivity.class);
        login.findViewById(R.id.tv_xieyi).performClick();
        assertEquals("http://portal.example/index.php/index/agreement/fwxy", webUrl(login));
        login.findViewById(R.id.tv_yinsi_ce).performClick();
        assertEquals("http://portal.example/index.php/index/Agreement/ysxy", webUrl(login));
    }

    private static String minutesAgo(int minutes) {
        // For example, 30 minutes gives now minus 1_800_000 ms, as a decimal string. The 60_000L
        // makes the product a long.
        return (Calendar.getInstance().getTimeInMillis() - minutes * 60_000L) + "";
    }

    private static String webUrl(Activity from) {
        // Takes the next started intent off the queue, checks that it opens the web page screen,
        // and returns its URL extra.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(X5TbsWebViewPageActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("URL");
    }

    /** The URL the system WebView inside the X5 view was asked to load. */
    private static String loadedUrl(View v) {
        // Searches the view tree depth first and returns the first WebView with a loaded URL.
        // Returns null when no WebView is found.
        if (v instanceof android.webkit.WebView) {
            return shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String url = loadedUrl(((ViewGroup) v).getChildAt(i));
                if (url != null) {
                    return url;
                }
            }
        }
        return null;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Clicks the clickable view that holds the visible text under root. */
    private static void clickText(View root, String text) {
        View v = Backend.findText(root, text);
        assertNotNull("no view showing " + text, v);
        // The text usually sits in a child of the clickable row or tab, so the loop walks up the
        // parents until one is clickable. If none is, the top view reached is clicked.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Lets the click's queued work and any server answer run before the caller checks the
        // result.
        Backend.await(() -> true);
    }

    /** Fills the three fields of AlterPwdActivity and submits. */
    private static void changePassword(Activity alter, String current, String pwd, String repeat) {
        // All three fields are set on every call, empty ones included, so values from an earlier
        // attempt don't carry over.
        type(alter, R.id.etCurrentPwd, current);
        type(alter, R.id.etsetPwd, pwd);
        type(alter, R.id.etrepeatPwd, repeat);
        alter.findViewById(R.id.btnSubmit).performClick();
    }
}
