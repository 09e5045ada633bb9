/*
 * Drives the app under Robolectric from its splash screen into the work tab, then checks call
 * scheduling both on screen and in the stub server's records. Each test calls app(), which starts
 * a fresh StubServer, logs in and follows the launch into MainActivity. The tests then move
 * between activities with Backend.follow and the CallScreens helpers. Server replies arrive
 * asynchronously, so screen text is polled with Backend.await before it is asserted. Afterwards
 * the "kehu_arrange" records are read through calls and callOf to confirm what the app sent. A
 * phone call is simulated with granted permissions, a fake call-log provider, and a telephony
 * state change from off-hook to idle.
 */
package manage.breathe.com.jobs;

import static manage.breathe.com.jobs.CallScreens.callOf;
import static manage.breathe.com.jobs.CallScreens.calls;
import static manage.breathe.com.jobs.CallScreens.clickInDialog;
import static manage.breathe.com.jobs.CallScreens.dayCell;
import static manage.breathe.com.jobs.CallScreens.dayFromToday;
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
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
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
import manage.breathe.com.fragment.CallManagerFragment;
import manage.breathe.com.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Rec;
import stubserver.StubServer;

/**
 * The work tab's calls, from the app's start as staff member 张三 (13800000004 / abc12345,
 * urank 3: today 陈二 called, 孙三 and 吴五 to call; yesterday 刘一 and 郑六 done; one must-do item open).
 */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {
    /**
     * Login phone used by every test; the seed data gives this staff member user_id "4", which is
     * the id the calls(server, "4", ...) checks filter on.
     */
    static final String STAFF = "13800000004";
    /**
     * ISO yyyy-MM-dd form of today, the same form the server's this_date fields hold, so callOf
     * and calls can match on it directly.
     */
    static final String TODAY = LocalDate.now().toString();

    /**
     * Assigned in app(), so each test reads the records of the server it started itself; it is
     * null until app() has run.
     */
    StubServer server;

    @org.junit.After
    public void tearDown() {
    }

    /** The app started as the launcher starts it, logged in as phone. */
    MainActivity app(String phone) {
        // The server is started before loginAs and before the splash activity is created, so the
        // login and the launch both run against this test's own state.
        server = Backend.start();
        Backend.loginAs(phone, "abc12345");
        // Stored before SplashActivity is set up, so the flag is already true when the launch flow
        // runs.
        SPUtils.getInstance().putBoolean("APP_CHECK_DEAL", true);
        // Creates the splash activity and waits until it has started MainActivity; the returned
        // main activity is the one every later step navigates from.
        MainActivity main = Backend.follow(Robolectric.setupActivity(SplashActivity.class), MainActivity.class);
        Backend.await(() -> true);
        return main;
    }

    ManagerToDayCallActivity todayCalls(MainActivity main) {
        // Tapping the today-calls entry on the work tab starts ManagerToDayCallActivity, which
        // follow then picks up from main.
        workTab(main).getView().findViewById(R.id.ll_today_call).performClick();
        ManagerToDayCallActivity today = Backend.follow(main, ManagerToDayCallActivity.class);
        // The heading only gets its "(n)" count once the list has loaded from the server, so
        // waiting on its prefix makes the counts and rows readable afterwards.
        Backend.await(() -> text(today, R.id.tv_call_phone_count).startsWith("今日电话拜访 ("));
        return today;
    }

    @Test
    public void workDashboardShowsWeatherTodaysCountsAndTheMustDoDot() {
        MainActivity main = app(STAFF);
        View tab = workTab(main).getView();

        // the weather comes in its own request, which may answer after the counts
        Backend.await(() -> "天气舒适，适合外出拜访客户".equals(text(tab, R.id.tv_weather_text)));
        assertEquals("本市", text(tab, R.id.tv_city));
        assertEquals("18~26℃", text(tab, R.id.tv_du));
        assertTrue(text(tab, R.id.tv_week).startsWith("星期"));
        // The seed has three calls arranged for today; tv_call_count shows 2 because one of them
        // is already marked called (3 − 1 = 2).
        assertEquals("亲，您今天安排了 3 通电话拜访咯！", text(tab, R.id.tv_plan_call));
        assertEquals("2", text(tab, R.id.tv_call_count));   // calls still to make
        assertEquals("3", text(tab, R.id.tv_work_count));
        // Awaited rather than asserted, like the weather, because the dot for the one open must-do
        // item may only turn visible after the counts have loaded.
        Backend.await(() -> tab.findViewById(R.id.tv_must_point).getVisibility() == View.VISIBLE);
    }

    @Test
    public void arrangeACustomerCallThenDeleteIt() {
        MainActivity main = app(STAFF);
        CallManagerFragment work = workTab(main);
        // Opens the call-arrangement screen; its count of 3 matches the three calls seeded for
        // today.
        work.getView().findViewById(R.id.ll_call_anpai).performClick();
        CallArrangeActivity arrange = Backend.follow(main, CallArrangeActivity.class);
        Backend.await(() -> "3".equals(text(arrange, R.id.tv_call_count)));
        RecyclerView day = arrange.findViewById(R.id.recy_call);
        assertTrue(rowTexts(day).containsAll(Arrays.asList("陈二", "孙三", "吴五")));

        arrange.findViewById(R.id.ivAdd).performClick();
        MineCustomerActivity mine = Backend.follow(arrange, MineCustomerActivity.class);
        RecyclerView customers = mine.findViewById(R.id.recyItems);
        Backend.await(() -> customers.getAdapter().getItemCount() > 0);
        // tv_choose switches the customer list into select mode, which shows the row checkboxes
        // that the next line ticks.
        mine.findViewById(R.id.tv_choose).performClick();
        rowWith(customers, "刘一").findViewById(R.id.cb_check).performClick();
        // The button label counts the ticked customers, so a single tick turns it into "(1)".
        assertEquals("呼叫安排(1)", text(mine, R.id.btnHuJiao));
        mine.findViewById(R.id.btnHuJiao).performClick();
        // Confirming the date dialog unchanged keeps today as the arranged day, and this is why
        // the next checks use TODAY.
        clickInDialog("确定");                                // the date picker, on today
        Backend.await(mine::isFinishing);

        // One more arrangement for user 4 today gives 3 + 1 = 4; status 0 on the new record means
        // not yet done.
        assertEquals(4, calls(server, "4", TODAY).size());
        assertEquals(0, callOf(server, "1", TODAY).i("status"));
        Backend.await(() -> "4".equals(text(arrange, R.id.tv_call_count)));
        assertTrue(rowTexts(day).contains("刘一"));
        // The work tab is a different screen, so its plan text is polled until it shows the new
        // total of 4.
        Backend.await(() -> text(work.getView(), R.id.tv_plan_call).contains(" 4 "));

        rowWith(day, "刘一").findViewById(R.id.tv_delete).performClick();
        // Deleting first opens a confirmation dialog; until it is confirmed, the server still
        // holds all 4 arrangements, as the next line checks.
        assertNotNull("asks first", dialogWith("删除安排？"));
        assertEquals(4, calls(server, "4", TODAY).size());
        clickInDialog("删除");
        // After confirming, the count drops back to 3 and the record is gone from the server, not
        // just hidden from the list.
        Backend.await(() -> "3".equals(text(arrange, R.id.tv_call_count)));
        assertNull(callOf(server, "1", TODAY));
        assertFalse(rowTexts(day).contains("刘一"));
        assertEquals("删除成功", Backend.toast());
    }

    @Test
    public void addACustomerForTodayThenCallAndLogIt() {
        MainActivity main = app(STAFF);
        ManagerToDayCallActivity today = todayCalls(main);
        // Today's list starts at 3 arranged, 1 finished and 2 not finished, the same seed state
        // the dashboard reports.
        assertEquals("今日电话拜访 (3)", text(today, R.id.tv_call_phone_count));
        assertEquals("1", text(today, R.id.tv_finish_count));
        assertEquals("2", text(today, R.id.tv_no_finish_ount));
        RecyclerView list = today.findViewById(R.id.recyItems);

        // adding 刘一 for today
        today.findViewById(R.id.ivAdd).performClick();
        CallArrangeAddActivity add = Backend.follow(today, CallArrangeAddActivity.class);
        RecyclerView customers = add.findViewById(R.id.recyItems);
        Backend.await(() -> customers.getAdapter().getItemCount() > 0);
        View box = rowWith(customers, "刘一").findViewById(R.id.cb_check);
        box.performClick();
        // a sort moves the rows; the tick stays with 刘一
        List<String> before = rowTexts(customers);
        // Tapping the money column header re-sorts the customers; the wait makes sure the order
        // has really changed before the tick is checked.
        add.findViewById(R.id.tv_money_text).performClick();
        Backend.await(() -> !rowTexts(customers).equals(before));
        // Each row's checkbox must be ticked exactly when that row shows the chosen customer, so
        // the tick follows the customer rather than the row position.
        for (int i = 0; i < customers.getAdapter().getItemCount(); i++) {
            View r = CallScreens.row(customers, i);
            assertEquals(Backend.findText(r, "刘一") != null, ((android.widget.CheckBox) r.findViewById(R.id.cb_check)).isChecked());
        }
        add.findViewById(R.id.ll_submit).performClick();
        Backend.await(add::isFinishing);
        // Adding one customer raises the total to 4 and the not-finished count from 2 to 3.
        Backend.await(() -> "今日电话拜访 (4)".equals(text(today, R.id.tv_call_phone_count)));
        assertEquals("3", text(today, R.id.tv_no_finish_ount));
        assertTrue(rowTexts(list).contains("刘一"));

        // calling 孙三: the call connects for 42 s
        Application app = RuntimeEnvironment.getApplication();
        // Call and call-log permissions are granted up front, so the call path runs without the
        // app asking for them.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG);
        rowWith(list, "孙三").findViewById(R.id.iv_call).performClick();
        Backend.await(() -> dialogWith("是否联系客户 ？") != null);
        clickInDialog("呼叫");
        // Confirming the dialog starts an ACTION_CALL intent for the customer's number; the shadow
        // records it instead of dialling.
        Intent dial = shadowOf(today).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());

        // The fake call log holds one 42-second outgoing call to that number; going OFFHOOK then
        // IDLE signals that the call has ended, and the app then reads its length.
        CallScreens.callLog("13900000003", 42);
        TelephonyManager tm = (TelephonyManager) today.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);

        // The app marks the arrangement as called (is_call 1), done (status 1) and 42 seconds
        // long; with 4 arranged, finished becomes 2 and not finished stays 2.
        Backend.await(() -> callOf(server, "3", TODAY).i("status") == 1);
        Rec call = callOf(server, "3", TODAY);
        assertEquals(1, call.i("is_call"));
        assertEquals(42, call.i("tel_time"));
        Backend.await(() -> "2".equals(text(today, R.id.tv_finish_count)));
        assertEquals("2", text(today, R.id.tv_no_finish_ount));
        // Once the call is logged, the app opens the follow-up record screen itself, so the test
        // waits for that started activity before following it.
        Backend.await(() -> shadowOf(today).peekNextStartedActivity() != null);
        FollowRecordActivity record = Backend.follow(today, FollowRecordActivity.class);

        // after a call the record goes without a photo, and completes the same call
        ((EditText) record.findViewById(R.id.etText)).setText("客户同意下周面谈");
        record.findViewById(R.id.ll_submit_add).performClick();
        Backend.await(record::isFinishing);
        // The remark lands on the same arrangement, its 42 seconds are kept, and the total stays
        // at 4, so the record adds no new call.
        assertEquals("客户同意下周面谈", callOf(server, "3", TODAY).s("remark"));
        assertEquals(42, callOf(server, "3", TODAY).i("tel_time"));
        assertEquals(4, calls(server, "4", TODAY).size());
    }

    @Test
    public void recordAMaintenanceVisitWithRemarkNextDateAndPhoto() throws Exception {
        MainActivity main = app(STAFF);
        ManagerToDayCallActivity today = todayCalls(main);
        RecyclerView list = today.findViewById(R.id.recyItems);
        // The row's point icon opens a popup menu; its first item, tv_1, leads to the follow-up
        // record form for that customer.
        rowWith(list, "吴五").findViewById(R.id.iv_point).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_1).performClick();
        FollowRecordActivity record = Backend.follow(today, FollowRecordActivity.class);
        TextView keeper = record.findViewById(R.id.et_Name);
        assertEquals("张三", keeper.getText().toString());
        // The first child of the name field's parent is its label, which confirms that the form
        // shows the customer's keeper.
        assertEquals("维护人", ((TextView) ((ViewGroup) keeper.getParent()).getChildAt(0)).getText().toString());

        ((EditText) record.findViewById(R.id.etText)).setText("上门介绍定期存款续存");
        record.findViewById(R.id.rlTime).performClick();
        Dialog picker = dialogWith("确定");
        // Takes the first visible NumberPicker in the date dialog as the year, so adding 1 and
        // confirming gives today's date one year on, in ISO form.
        NumberPicker year = firstPicker(picker.getWindow().getDecorView());
        year.setValue(year.getValue() + 1);
        clickInDialog("确定");
        String next = text(record, R.id.tvTime);
        assertEquals(LocalDate.now().plusYears(1).toString(), next);

        // one photo from the picker
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView photos = record.findViewById(R.id.rv_image);
        // Row 0 of the image list is the choose-photo cell; its click starts the picker for a
        // result, which the test then answers.
        CallScreens.row(photos, 0).findViewById(R.id.choose_pic).performClick();
        Intent pick = shadowOf(record).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("visit", ".png");
        // A few fixed bytes are written so that the upload can later be compared byte for byte
        // with what the server stored.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        ArrayList<String> chosen = new ArrayList<>(Arrays.asList(photo.getPath()));
        // The picker's reply carries the chosen paths under "select_result"; one chosen photo
        // makes the list hold two items.
        shadowOf(record).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        assertEquals(2, photos.getAdapter().getItemCount());

        record.findViewById(R.id.ll_submit_add).performClick();
        Backend.await(record::isFinishing);
        assertEquals("提交成功", Backend.toast());
        // The visit completes the arrangement (status 1) but stays a non-call (is_call 0), and its
        // remark and next date are saved with it.
        Rec visit = callOf(server, "5", TODAY);
        assertEquals(1, visit.i("status"));
        assertEquals(0, visit.i("is_call"));
        assertEquals("上门介绍定期存款续存", visit.s("remark"));
        assertEquals(next, visit.s("next_date"));
        List<String> images = visit.strings("images");
        assertEquals(1, images.size());
        // The single stored image must equal the temp file's bytes, so the upload carried the
        // photo unchanged.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.state().file(images.get(0)).bytes);
        // Saving with a next date also arranges a new visit for the same customer on that day.
        assertNotNull("the next visit is arranged", callOf(server, "5", next));
        // today's list counts it
        Backend.await(() -> "2".equals(text(today, R.id.tv_finish_count)));
        // Today's totals become 2 finished and 1 not finished of 3; the next visit is on another
        // day, so today's count does not grow.
        assertEquals("1", text(today, R.id.tv_no_finish_ount));
    }

    @Test
    public void reviewYesterdaysCalls() {
        MainActivity main = app(STAFF);
        workTab(main).getView().findViewById(R.id.ll_call_review).performClick();
        ManagerCallReviewActivity review = Backend.follow(main, ManagerCallReviewActivity.class);
        // The review opens on today: 3 arranged, 1 called and 2 not finished, matching the seed.
        Backend.await(() -> "安排电话拜访量 (3)".equals(text(review, R.id.tv_call_phone_count)));
        assertEquals("1", text(review, R.id.tv_call_count));
        assertEquals("2", text(review, R.id.tv_no_finish_count));

        CalendarView calendar = review.findViewById(R.id.calendar);
        // Yesterday has 2 arranged calls and both are done, so the counts read 2 and 0.
        dayCell(calendar, dayFromToday(-1)).performClick();
        Backend.await(() -> "安排电话拜访量 (2)".equals(text(review, R.id.tv_call_phone_count)));
        assertEquals("2", text(review, R.id.tv_call_count));
        assertEquals("0", text(review, R.id.tv_no_finish_count));

        review.findViewById(R.id.ll_finish_call).performClick();
        ManagerCallPlanReviewActivity plan = Backend.follow(review, ManagerCallPlanReviewActivity.class);
        String yesterday = LocalDate.now().minusDays(1).toString();
        // The plan screen is titled with the chosen day's ISO date followed by the count, and it
        // lists only that day's customers.
        Backend.await(() -> (yesterday + "日电话拜访 (2)").equals(text(plan, R.id.tv_call_phone_count)));
        assertEquals("2", text(plan, R.id.tv_finish_count));
        assertEquals("0", text(plan, R.id.tv_no_finish_ount));
        List<String> rows = rowTexts(plan.findViewById(R.id.recyItems));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("刘一", "郑六")));
        assertFalse(rows.contains("孙三"));

        // the review pages back before this month
        LocalDate earlier = LocalDate.now().minusMonths(1).withDayOfMonth(15);
        // Pages the calendar back one month; the title change is what shows the page has moved
        // before its day cell is clicked.
        review.lastMonth(null);
        Backend.await(() -> (earlier.getYear() + "年" + earlier.getMonthValue() + "月").equals(text(review, R.id.tv_day_title)));
        dayCell(calendar, new int[]{earlier.getYear(), earlier.getMonthValue(), 15}).performClick();
        Backend.await(() -> "安排电话拜访量 (0)".equals(text(review, R.id.tv_call_phone_count)));
    }

    /**
     * Searches depth-first in child order and returns the first NumberPicker that is VISIBLE,
     * skipping hidden ones; it returns null if none is found.
     */
    static NumberPicker firstPicker(View v) {
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) {
            return (NumberPicker) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = firstPicker(((android.view.ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
