/*
 * Checks the rules behind the call-visit features by driving the real screens against the stub
 * server. Most tests begin with app(), which stores the running server in a field. They then move
 * from the work tab to the screen under test with Backend.follow, act on its views, and assert on
 * toasts, dialogs, screen texts and the calls the server holds, read through CallScreens helpers.
 * Server lookups rely on app() having run first in the same test. The calendar test alone runs on
 * a bare Activity with no server.
 */
package manage.breathe.com.jobs;

import static manage.breathe.com.jobs.CallScreens.callOf;
import static manage.breathe.com.jobs.CallScreens.calls;
import static manage.breathe.com.jobs.CallScreens.clickInDialog;
import static manage.breathe.com.jobs.CallScreens.dayCell;
import static manage.breathe.com.jobs.CallScreens.dialogWith;
import static manage.breathe.com.jobs.CallScreens.rowTexts;
import static manage.breathe.com.jobs.CallScreens.rowWith;
import static manage.breathe.com.jobs.CallScreens.text;
import static manage.breathe.com.jobs.CallScreens.workTab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.Backend;
import manage.breathe.com.breatheproject.CallArrangeActivity;
import manage.breathe.com.breatheproject.CallArrangeAddActivity;
import manage.breathe.com.breatheproject.FollowRecordActivity;
import manage.breathe.com.breatheproject.MainActivity;
import manage.breathe.com.breatheproject.ManagerCallPlanReviewActivity;
import manage.breathe.com.breatheproject.ManagerCallReviewActivity;
import manage.breathe.com.breatheproject.ManagerToDayCallActivity;
import manage.breathe.com.breatheproject.MineCustomerActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.SplashActivity;
import manage.breathe.com.calendar.CalendarView;
import manage.breathe.com.calendar.DateBean;
import manage.breathe.com.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The rules the call jobs rest on: the must-do dot, nobody ticked, delete confirms and refusals, the call
 * permissions, the visit photo, the calendar's selectable range. Staff 张三 (13800000004) unless said.
 */
@RunWith(RobolectricTestRunner.class)
public class CallChecksTest {
    /**
     * Computed once when the class loads, in ISO form such as 2026-03-15. It is both the date key
     * passed to calls and callOf and the prefix of the plan screen's title.
     */
    static final String TODAY = LocalDate.now().toString();
    /**
     * Order matters: assertArrayEquals compares this array element by element with the permissions
     * the screen requested.
     */
    static final String[] CALL_PERMISSIONS = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG};

    /**
     * Set by app(); it stays null in a test that never calls app().
     */
    StubServer server;

    @After
    public void tearDown() {
    }

    /**
     * Restarts the server with seed state and logs in through the app's presenter. It stores the
     * consent flag so the splash screen skips its dialog and forwards straight to MainActivity.
     */
    MainActivity app(String phone) {
        server = Backend.start();
        Backend.loginAs(phone, "abc12345");
        SPUtils.getInstance().putBoolean("APP_CHECK_DEAL", true);
        MainActivity main = Backend.follow(Robolectric.setupActivity(SplashActivity.class), MainActivity.class);
        Backend.await(() -> true);
        return main;
    }

    /**
     * Opens today's calls from the work tab and waits until the title shows three calls, the
     * seeded count for the default account. Callers rely on this load having finished before they
     * touch any rows.
     */
    ManagerToDayCallActivity todayCalls(MainActivity main) {
        workTab(main).getView().findViewById(R.id.ll_today_call).performClick();
        ManagerToDayCallActivity today = Backend.follow(main, ManagerToDayCallActivity.class);
        Backend.await(() -> "今日电话拜访 (3)".equals(text(today, R.id.tv_call_phone_count)));
        return today;
    }

    @Test
    public void dashboardWithNoOpenMustDoShowsNoDot() {
        // 王五 (13800000006): two calls today at another branch, no must-do items
        View tab = workTab(app("13800000006")).getView();
        assertEquals("亲，您今天安排了 2 通电话拜访咯！", text(tab, R.id.tv_plan_call));
        assertEquals("2", text(tab, R.id.tv_call_count));
        // An account with no open must-do items must leave the must-do dot hidden entirely (GONE),
        // not just invisible.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_must_point).getVisibility());
    }

    @Test
    public void arrangingOrAddingWithNobodyTickedIsRefused() {
        MainActivity main = app("13800000004");
        workTab(main).getView().findViewById(R.id.ll_call_anpai).performClick();
        CallArrangeActivity arrange = Backend.follow(main, CallArrangeActivity.class);
        arrange.findViewById(R.id.ivAdd).performClick();
        MineCustomerActivity mine = Backend.follow(arrange, MineCustomerActivity.class);
        // The list loads from the server in the background; waiting for at least one row means the
        // refusal below comes from having nothing ticked, not from an empty list.
        Backend.await(() -> ((RecyclerView) mine.findViewById(R.id.recyItems)).getAdapter().getItemCount() > 0);
        mine.findViewById(R.id.tv_choose).performClick();
        mine.findViewById(R.id.btnHuJiao).performClick();
        assertEquals("请选择您要安排的数量", Backend.toast());
        // No dialog with the confirm button means the date picker never opened after the refusal.
        assertNull("no date picker", dialogWith("确定"));

        ManagerToDayCallActivity today = todayCalls(main);
        today.findViewById(R.id.ivAdd).performClick();
        CallArrangeAddActivity add = Backend.follow(today, CallArrangeAddActivity.class);
        Backend.await(() -> ((RecyclerView) add.findViewById(R.id.recyItems)).getAdapter().getItemCount() > 0);
        add.findViewById(R.id.ll_submit).performClick();
        assertEquals("请选择您要添加的客户", Backend.toast());
        // The add screen stays open and the server still holds three calls for today, so the
        // refused submit added nothing.
        assertFalse(add.isFinishing());
        assertEquals(3, calls(server, "4", TODAY).size());
    }

    @Test
    public void deletingACallAsksFirstAndAMadeCallIsKept() {
        ManagerToDayCallActivity today = todayCalls(app("13800000004"));
        RecyclerView list = today.findViewById(R.id.recyItems);

        rowWith(list, "孙三").findViewById(R.id.tv_delelte).performClick();
        assertNotNull(dialogWith("删除安排？"));
        // Cancelling the confirm dialog must leave the call on the server.
        clickInDialog("取消");
        assertNotNull(callOf(server, "3", TODAY));

        // The server refuses to delete a call that was already made. The toast arrives with the
        // response, so it is awaited; afterwards both the server and the title still count three
        // calls.
        rowWith(list, "陈二").findViewById(R.id.tv_delelte).performClick();   // already called
        clickInDialog("删除");
        Backend.await(() -> "已完成的呼叫不能删除".equals(Backend.toast()));
        assertEquals(3, calls(server, "4", TODAY).size());
        assertEquals("今日电话拜访 (3)", text(today, R.id.tv_call_phone_count));
    }

    @Test
    public void reviewedDayDeletesAfterConfirmAndShowsThatDayAgain() {
        MainActivity main = app("13800000004");
        workTab(main).getView().findViewById(R.id.ll_call_review).performClick();
        ManagerCallReviewActivity review = Backend.follow(main, ManagerCallReviewActivity.class);
        // The review screen reports two unfinished calls once its data has loaded.
        Backend.await(() -> "2".equals(text(review, R.id.tv_no_finish_count)));
        review.findViewById(R.id.ll_no_finish_call).performClick();
        ManagerCallPlanReviewActivity plan = Backend.follow(review, ManagerCallPlanReviewActivity.class);
        Backend.await(() -> (TODAY + "日电话拜访 (3)").equals(text(plan, R.id.tv_call_phone_count)));

        rowWith(plan.findViewById(R.id.recyItems), "吴五").findViewById(R.id.tv_delelte).performClick();
        assertNotNull(dialogWith("删除安排？"));
        // The call exists before the confirm is pressed, so its absence afterwards shows the
        // deletion came from the confirm.
        assertNotNull(callOf(server, "5", TODAY));
        clickInDialog("删除");
        // After the delete the title drops from 3 to 2 calls, and the unfinished count below falls
        // from 2 to 1.
        Backend.await(() -> (TODAY + "日电话拜访 (2)").equals(text(plan, R.id.tv_call_phone_count)));
        assertNull(callOf(server, "5", TODAY));
        assertEquals("1", text(plan, R.id.tv_no_finish_ount));
        assertFalse(rowTexts(plan.findViewById(R.id.recyItems)).contains("吴五"));
    }

    @Test
    public void callingAsksForThePhonePermissionsAndAnUnansweredCallRecordsNothing() {
        ManagerToDayCallActivity today = todayCalls(app("13800000004"));
        RecyclerView list = today.findViewById(R.id.recyItems);

        rowWith(list, "孙三").findViewById(R.id.iv_call).performClick();
        // The permission request is made in the background, so the test waits until one has been
        // recorded.
        Backend.await(() -> shadowOf(today).getLastRequestedPermission() != null);
        assertArrayEquals(CALL_PERMISSIONS, shadowOf(today).getLastRequestedPermission().requestedPermissions);
        // A denial shows the no-permission toast and never reaches the dial confirm dialog.
        answerPermissions(today, PackageManager.PERMISSION_DENIED);
        assertEquals(today.getString(R.string.perssion_no_toast), Backend.toast());
        assertNull("nothing dialled", dialogWith("是否联系客户 ？"));

        rowWith(list, "孙三").findViewById(R.id.iv_call).performClick();
        // The permissions are granted on the shadow application before answering, so the screen's
        // later permission checks pass as well.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALL_PERMISSIONS);
        answerPermissions(today, PackageManager.PERMISSION_GRANTED);
        Backend.await(() -> dialogWith("是否联系客户 ？") != null);

        // the call is not answered: the call log holds it with no length
        clickInDialog("呼叫");
        // started() drains the queue of started intents, so the check at the end sees only intents
        // started after this point.
        assertTrue(started(today).stream().anyMatch(i -> android.content.Intent.ACTION_CALL.equals(i.getAction())));
        // A call-log entry with length 0, followed by the phone going off-hook and then idle,
        // stands for a dialled call that nobody answered.
        CallScreens.callLog("13900000003", 0);
        TelephonyManager tm = (TelephonyManager) today.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        long since = System.currentTimeMillis();
        // Waits over 1.8 s of real time while the looper keeps idling, giving the screen time to
        // react to the idle state before the call's status and the started intents are checked.
        Backend.await(() -> System.currentTimeMillis() - since > 1800);
        assertEquals(0, callOf(server, "3", TODAY).i("status"));
        assertTrue("no record screen", started(today).isEmpty());
    }

    /** The intents the screen started since last asked. */
    static List<android.content.Intent> started(Activity screen) {
        List<android.content.Intent> out = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue and
        // the next call returns only newer intents.
        for (android.content.Intent i = shadowOf(screen).getNextStartedActivity(); i != null; i = shadowOf(screen).getNextStartedActivity()) {
            out.add(i);
        }
        return out;
    }

    /** Android's answer to the permission request the screen made last: every permission as given. */
    static void answerPermissions(Activity screen, int answer) {
        // Robolectric delivers a permission request as a started-for-result intent; the request
        // intent is needed to address the reply.
        Backend.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        android.content.Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        java.util.Arrays.fill(results, answer);
        // The reply uses the platform's extra keys for requested permission names and results,
        // with every permission given the same answer.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new android.content.Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // One idle pass lets the screen's permission callback run before the caller makes its
        // assertions.
        Backend.await(() -> true);
    }

    @Test
    public void aVisitWithoutACallNeedsAPhoto() {
        ManagerToDayCallActivity today = todayCalls(app("13800000004"));
        rowWith(today.findViewById(R.id.recyItems), "吴五").findViewById(R.id.iv_point).performClick();
        // Tapping iv_point opens a popup; its tv_1 item leads to the follow-record screen.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_1).performClick();
        FollowRecordActivity record = Backend.follow(today, FollowRecordActivity.class);
        ((android.widget.EditText) record.findViewById(R.id.etText)).setText("上门拜访");
        // A submit with text but no photo is refused with a toast. The screen stays open and the
        // call's status stays 0.
        record.findViewById(R.id.ll_submit_add).performClick();
        assertEquals("请添加维护凭证", Backend.toast());
        assertFalse(record.isFinishing());
        assertEquals(0, callOf(server, "5", TODAY).i("status"));
    }

    @Test
    public void calendarDaysOutsideTheSelectableRangeCannotBeChosen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarView calendar = new CalendarView(host);
        host.setContentView(calendar);
        // As the assertions show, the dates given to setDisableStartEndDate are the inclusive ends
        // of the days that can be chosen. The days just outside them, 3.9 and 3.21, are disabled,
        // while 3.10 and 3.20 can be picked.
        calendar.setStartEndDate("2026.1", "2026.12")
                .setDisableStartEndDate("2026.3.10", "2026.3.20")
                .setInitDate("2026.3")
                .setSingleDate("2026.3.15").init();
        List<String> chosen = new ArrayList<>();
        // Records each chosen day as month.day, for example 3.10.
        calendar.setOnSingleChooseListener((v, date) -> chosen.add(date.getSolar()[1] + "." + date.getSolar()[2]));

        // Clicking a disabled cell must neither call the listener nor replace the preset single
        // date of 3.15.
        for (int[] outside : new int[][]{{2026, 3, 9}, {2026, 3, 21}, {2026, 2, 28}}) {
            View cell = dayCell(calendar, outside);
            assertFalse(cell.isEnabled());
            cell.performClick();
        }
        assertTrue(chosen.isEmpty());
        assertArrayEquals(new int[]{2026, 3, 15}, calendar.getSingleDate().getSolar());

        dayCell(calendar, new int[]{2026, 3, 10}).performClick();
        // Both ends of the range can be chosen, and the last click becomes the single date.
        dayCell(calendar, new int[]{2026, 3, 20}).performClick();
        assertEquals(java.util.Arrays.asList("3.10", "3.20"), chosen);
        DateBean picked = calendar.getSingleDate();
        assertArrayEquals(new int[]{2026, 3, 20}, picked.getSolar());
    }
}
