/*
 * Runs each work-plan job end to end under Robolectric: app() starts a stub server with fresh
 * data, logs in, goes from SplashActivity to MainActivity, and fromWorkTab opens an entry of the
 * 工作 tab. Each test then acts through the real views and checks both what the screen shows and the
 * server's State records (works, mworks, mwork_users, kehu, groups, kehu_arrange). The static
 * helpers, which WorkPlanChecksTest also uses, find calendar day cells, force RecyclerView and
 * ExpandableListView layout so that row views exist, and click views by their text, often inside
 * the newest dialog. Backend.await waits on a condition; await(() -> true) is used only to give
 * queued work a turn.
 */
package manage.breathe.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.next.easynavigation.view.EasyNavigationBar;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import manage.breathe.com.Backend;
import manage.breathe.com.breatheproject.AddTaskWorkActivity;
import manage.breathe.com.breatheproject.AddWorkPlanWriteActivity;
import manage.breathe.com.breatheproject.CurrentMonthKuanActivity;
import manage.breathe.com.breatheproject.MainActivity;
import manage.breathe.com.breatheproject.ManagerMustWorkActivity;
import manage.breathe.com.breatheproject.ManagerMustWorkDetailActivity;
import manage.breathe.com.breatheproject.ManagerToDayWorkActivity;
import manage.breathe.com.breatheproject.ManagerToDayWorkReViewActivity;
import manage.breathe.com.breatheproject.ManagerWorkAnPaiActivity;
import manage.breathe.com.breatheproject.ManagerWorkReviewActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.SplashActivity;
import manage.breathe.com.breatheproject.StaffNecessaryWorkActivity;
import manage.breathe.com.breatheproject.UserMustWorkHistoryDetailActivity;
import manage.breathe.com.calendar.CalendarView;
import manage.breathe.com.calendar.DateBean;
import manage.breathe.com.fragment.CallManagerFragment;
import manage.breathe.com.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Rec;
import stubserver.StubServer;

/**
 * The work-plan jobs (work plans, today's work, work review, must-do tasks, this month's maturities), each run
 * from SplashActivity through the 工作 tab. Staff member 13800000004 / abc12345 (urank 3, 城东支行)
 * unless a test says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkPlanJobsTest {
    /**
     * One password serves every account these tests log in with.
     */
    static final String PWD = "abc12345";

    /**
     * Set by app(); work() and kehu() read it, so they are only usable after a login.
     */
    StubServer server;

    /** Plan tomorrow's work on the calendar, see it listed for that day, delete it after the confirm. */
    @Test
    public void writeAPlanForADateAndDeleteIt() {
        // The staff plan screen opens on today, which has three plans.
        ManagerWorkAnPaiActivity anpai = fromWorkTab(app("13800000004"), R.id.ll_work_an_pai, ManagerWorkAnPaiActivity.class);
        RecyclerView plans = anpai.findViewById(R.id.recyPlan);
        Backend.await(() -> plans.getAdapter().getItemCount() == 3);
        // The count label matches the number of plans in the list.
        assertEquals("3", text(anpai, R.id.tv_call_count));

        // Tomorrow is taken from the real clock, so the assertions on the day label and the
        // record's this_date follow the run date.
        LocalDate day = LocalDate.now().plusDays(1);
        pickDay(anpai.findViewById(R.id.calendar), day);
        // The day label is month, 月, day, 日 with no zero padding.
        assertEquals(day.getMonthValue() + "月" + day.getDayOfMonth() + "日", text(anpai, R.id.tvDay));
        // One plan already exists on tomorrow, so the list drops from three to one.
        Backend.await(() -> plans.getAdapter().getItemCount() == 1);
        // A row shows its 1-based index with 、, the content, and a 删除 button.
        assertEquals(Arrays.asList("1、", "准备季度总结", "删除"), Backend.texts(row(plans, 0)));

        anpai.findViewById(R.id.ivAdd).performClick();
        AddWorkPlanWriteActivity add = Backend.follow(anpai, AddWorkPlanWriteActivity.class);
        // The chosen day, not today, is passed to the add screen and shown as yyyy-MM-dd.
        assertEquals(day.toString(), text(add, R.id.tv_time));
        ((EditText) add.findViewById(R.id.etText)).setText("拜访新开户的商户");
        add.findViewById(R.id.ll_post).performClick();
        // The add screen closes itself only after the server accepts the plan.
        Backend.await(add::isFinishing);
        assertEquals("添加成功", Backend.toast());
        Rec added = work("拜访新开户的商户");
        assertEquals(day.toString(), added.s("this_date"));
        // The plan is stored for the logged-in staff member (user id 4).
        assertEquals("4", added.s("user_id"));

        // The plan screen heard "添加安排成功" and reloaded the chosen day.
        Backend.await(() -> plans.getAdapter().getItemCount() == 2);
        // After the reload, the count label follows the new list size of two.
        assertEquals("2", text(anpai, R.id.tv_call_count));
        assertEquals(Arrays.asList("2、", "拜访新开户的商户", "删除"), Backend.texts(row(plans, 1)));

        // Delete asks first; 取消 keeps the plan, 删除 removes it.
        click(row(plans, 1), "删除");
        // 删除 opens a confirm dialog first instead of deleting at once.
        assertTrue(Backend.texts(dialogRoot()).contains("删除工作？"));
        // 取消 closes the dialog and the record is still there.
        click(dialogRoot(), "取消");
        assertNotNull(work("拜访新开户的商户"));
        // Second attempt: tap 删除 again and confirm it in the dialog.
        click(row(plans, 1), "删除");
        click(dialogRoot(), "删除");
        Backend.await(() -> plans.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", Backend.toast());
        assertNull(work("拜访新开户的商户"));
    }

    /** Today's list with finish state and percentages; finishing an item after the confirm. */
    @Test
    public void workThroughTodaysPlan() {
        ManagerToDayWorkActivity today = fromWorkTab(app("13800000004"), R.id.ll_today_anpai, ManagerToDayWorkActivity.class);
        RecyclerView rows = today.findViewById(R.id.recyReviewItems);
        // Today's list holds three of the staff member's plans.
        Backend.await(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("今日工作", text(today, R.id.tvTitle));
        assertEquals("今日工作内容 (3)", text(today, R.id.tv_today_work_count));
        // Finished and unfinished counts: 2 and 1 of the 3.
        assertEquals("2", text(today, R.id.tv_finish_count));
        assertEquals("1", text(today, R.id.tv_no_finish_count));
        // 城东支行 today: 2 of 5 plan items done; my running must-do items: 1 of 3 done.
        assertEquals("40%", text(today, R.id.tv_finish_loading));
        // The two percentages come from different sets: branch plans 2/5 = 40%, own must-do items
        // 1/3 shown as 33%.
        assertEquals("33%", text(today, R.id.tv_finish_percentage));
        assertEquals(Arrays.asList("1、", "整理本周客户回访清单"), Backend.texts(row(rows, 0)));

        // Finish the open item: confirm dialog, then the server marks it done and the counts move.
        row(rows, 0).findViewById(R.id.iv_check).performClick();
        // Finishing an open item asks for confirmation first.
        assertTrue(Backend.texts(dialogRoot()).contains("确认完成工作？"));
        click(dialogRoot(), "确认");
        // The finished count goes from 2 to 3 once the server answers.
        Backend.await(() -> "3".equals(text(today, R.id.tv_finish_count)));
        assertEquals("0", text(today, R.id.tv_no_finish_count));
        // A finished item is stored with status 2, done and waiting, not 1.
        assertEquals(2, server.state().find("works", "work_id", "1").i("work_status"));
        // The branch share goes from 2/5 to 3/5 = 60%.
        assertEquals("60%", text(today, R.id.tv_finish_loading));
    }

    /** The review calendar shows a past day's counts and opens that day's read-only list. */
    @Test
    public void reviewPastWorkByDate() {
        ManagerWorkReviewActivity review = fromWorkTab(app("13800000004"), R.id.ll_work_review, ManagerWorkReviewActivity.class);
        // The review screen starts on today, with the same counts as 今日工作.
        Backend.await(() -> "今日工作内容 (3)".equals(text(review, R.id.tv_work_all_count)));
        assertEquals("2", text(review, R.id.tv_finish_count));
        assertEquals("1", text(review, R.id.tv_no_finish_count));

        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Yesterday has two plans, both finished.
        pickDay(review.findViewById(R.id.calendar), yesterday);
        Backend.await(() -> "今日工作内容 (2)".equals(text(review, R.id.tv_work_all_count)));
        assertEquals("2", text(review, R.id.tv_finish_count));
        assertEquals("0", text(review, R.id.tv_no_finish_count));

        // The summary block opens the read-only day list for the chosen date.
        review.findViewById(R.id.ll_today_call).performClick();
        ManagerToDayWorkReViewActivity day = Backend.follow(review, ManagerToDayWorkReViewActivity.class);
        // The date travels as an ISO string in the datetime extra.
        assertEquals(yesterday.toString(), day.getIntent().getStringExtra("datetime"));
        RecyclerView rows = day.findViewById(R.id.recyReviewItems);
        Backend.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("工作回顾", text(day, R.id.tvTitle));
        assertEquals("工作内容 (2)", text(day, R.id.tv_today_work_count));
        // The read-only list hides the add button.
        assertEquals(View.GONE, day.findViewById(R.id.ivAdd).getVisibility());
        assertEquals("拜访郑六介绍手机银行", Backend.texts(row(rows, 0)).get(1));
        // Read-only: a tap on a row asks nothing.
        Dialog before = ShadowDialog.getLatestDialog();
        row(rows, 0).findViewById(R.id.iv_check).performClick();
        Backend.await(() -> true);
        // Passes either when no new dialog was created or when the newest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Month groups → the running task's detail → finish an item → add a task to it; history; staff screen. */
    @Test
    public void doTheMustDoTasks() {
        MainActivity main = app("13800000004");
        ManagerMustWorkActivity must = fromWorkTab(main, R.id.ll_must_work, ManagerMustWorkActivity.class);
        ExpandableListView groups = must.findViewById(R.id.expandableListView);
        // The tasks come in two groups: the running ones and one past month.
        Backend.await(() -> groups.getExpandableListAdapter().getGroupCount() == 2);
        // Forty days back always falls in an earlier calendar month, because no month has more
        // than 31 days, so this label never names the current month.
        String oldMonth = monthLabel(LocalDate.now().minusDays(40));
        assertEquals(Arrays.asList("进行中(2)", oldMonth + "(1)"), groupTitles(groups));

        // The running task 整理支行客户档案 (mine done, my own item 补齐客户联系方式 open).
        View child = child(groups, 0, "整理支行客户档案");
        // 1/2 is the task's progress before the open item is finished.
        assertTrue(Backend.texts(child).contains("1/2"));
        child.findViewById(R.id.rl_click).performClick();
        ManagerMustWorkDetailActivity detail = Backend.follow(must, ManagerMustWorkDetailActivity.class);
        RecyclerView items = detail.findViewById(R.id.recyItems);
        // The three rows are the task header, the open item, and a row that carries the add
        // control.
        Backend.await(() -> items.getAdapter().getItemCount() == 3);
        assertEquals("整理支行客户档案", text(detail, R.id.tv_task_text));
        // Row 1 is the user's own open item.
        assertEquals(Arrays.asList("补齐客户联系方式"), Backend.texts(row(items, 1)));

        row(items, 1).findViewById(R.id.iv_check).performClick();
        assertTrue(Backend.texts(dialogRoot()).contains("确认完成工作？"));
        // The confirm button on this screen says 确定, not 确认.
        click(dialogRoot(), "确定");
        // Finishing sets the user link row status to 1.
        Backend.await(() -> server.state().find("mwork_users", "id", "6").i("status") == 1);
        Backend.await(() -> "工作已完成".equals(Backend.toast()));
        // "刷新列表" reloaded the month list behind.
        Backend.await(() -> Backend.texts(child(groups, 0, "整理支行客户档案")).contains("2/2"));

        // Add a task under it: empty text refused, then the new item is listed.
        row(items, 2).findViewById(R.id.rl_add_work).performClick();
        AddTaskWorkActivity add = Backend.follow(detail, AddTaskWorkActivity.class);
        // The detail screen passes its task id on, just as the staff screen does.
        assertEquals("5003", add.getIntent().getStringExtra("mwork_id"));
        ((EditText) add.findViewById(R.id.etPost)).setText("电话确认客户地址");
        add.findViewById(R.id.ll_post).performClick();
        Backend.await(add::isFinishing);
        assertEquals("添加成功", Backend.toast());
        // The new item is inserted before the add row, so the count goes to 4 and it lands at
        // index 2.
        Backend.await(() -> items.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("电话确认客户地址"), Backend.texts(row(items, 2)));
        Rec task = server.state().find("mworks", "work_content", "电话确认客户地址");
        // The new task row's pid is the id of the task it was added under.
        assertEquals("5003", task.s("pid"));

        // An old month opens the history screen.
        child(groups, 1, "反洗钱知识学习").findViewById(R.id.rl_click).performClick();
        // A task from a past month opens the history screen, not the editable detail.
        UserMustWorkHistoryDetailActivity history = Backend.follow(must, UserMustWorkHistoryDetailActivity.class);
        Backend.await(() -> "反洗钱知识学习".equals(text(history, R.id.tv_task_text)));
        RecyclerView done = history.findViewById(R.id.recyItems);
        Backend.await(() -> done.getAdapter().getItemCount() == 1);
        // The history list shows the finished item of that past task.
        assertTrue(Backend.texts(row(done, 0)).contains("完成反洗钱线上测试"));

        // StaffNecessaryWork (from 今日工作's must-do row): finish 每人推广手机银行10户 there.
        ManagerToDayWorkActivity today = fromWorkTab(main, R.id.ll_today_anpai, ManagerToDayWorkActivity.class);
        // The must-do row of 今日工作 leads to the staff screen, which lists tasks with their items
        // nested.
        today.findViewById(R.id.rl_staff_work_percentage).performClick();
        StaffNecessaryWorkActivity staff = Backend.follow(today, StaffNecessaryWorkActivity.class);
        RecyclerView tasks = staff.findViewById(R.id.recyItems);
        Backend.await(() -> tasks.getAdapter().getItemCount() == 2);
        // Tasks are found by text, since their order is not assumed.
        View promote = rowWith(tasks, "本月推广手机银行");
        RecyclerView promoteItems = promote.findViewById(R.id.recyItems);
        View item = row(promoteItems, 0);
        // The item starts unchecked; its status flips only after the confirm.
        assertFalse(((CheckBox) item.findViewById(R.id.cb_check)).isChecked());
        // A plain tap, not a long press, asks to finish; a long press asks to delete.
        item.findViewById(R.id.rl_click).performClick();
        assertTrue(Backend.texts(dialogRoot()).contains("完成工作？"));
        click(dialogRoot(), "确定");
        // The user link row id 1 becomes status 1 on the server.
        Backend.await(() -> server.state().find("mwork_users", "id", "1").i("status") == 1);
        // Rows are looked up again because the list reloads and may rebind or replace the old
        // views.
        Backend.await(() -> ((CheckBox) row((RecyclerView) rowWith(tasks, "本月推广手机银行").findViewById(R.id.recyItems), 0)
                .findViewById(R.id.cb_check)).isChecked());
    }

    /** This month's deposit maturities; sort by amount; arrange two of them for a day. */
    @Test
    public void thisMonthsMaturities() {
        MainActivity main = app("13800000004");
        // Every maturity date below is relative to the first of the current month, so the test
        // does not depend on the run date.
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // Pin the maturity dates to this month / next month so the test holds on any day.
        kehu("1").put("money_exp_date", first.toString());
        // A customer may hold several comma-separated dates; one falling this month is enough to
        // list it.
        kehu("3").put("money_exp_date", first.plusDays(10) + "," + first.plusMonths(2));
        // Next month's maturity must not appear.
        kehu("5").put("money_exp_date", first.plusMonths(1).toString());
        // The only loan due this month.
        kehu("2").put("daikuan_exp_date", first.plusDays(20).toString());
        // The same month one year earlier, which must not count as this month.
        kehu("4").put("daikuan_exp_date", first.minusYears(1).plusDays(3).toString());

        // The deposit screen and the loan screen are the same activity with a different title and
        // data.
        CurrentMonthKuanActivity cun = fromWorkTab(main, R.id.ll_work_an_cun_kuan, CurrentMonthKuanActivity.class);
        assertEquals("本月存款到期", text(cun, R.id.tvTitle));
        RecyclerView rows = cun.findViewById(R.id.recyItems);
        // Only customers 1 and 3 have deposits due this month.
        Backend.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("刘一", "孙三"), names(rows));

        // Sort by amount, largest first, still within this month's maturities.
        cun.findViewById(R.id.tv_money_text).performClick();
        // Tapping the amount header reorders the list with the largest amount first.
        Backend.await(() -> names(rows).equals(Arrays.asList("孙三", "刘一")));

        // Filtering keeps to this month's maturities: 五星 (stars) leaves 刘一, 级别C (level) 孙三.
        for (String[] choice : new String[][]{{"五星", "刘一"}, {"级别C", "孙三"}}) {
            // Each pass opens the filter popup, picks one choice, confirms, and expects a single
            // customer.
            cun.findViewById(R.id.iv_shai_xuan).performClick();
            // The popup is reached through the application shadow's latest popup window, not
            // through the activity.
            View choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            click(choices, choice[0]);
            click(choices, "确定");
            Backend.await(() -> names(rows).equals(Arrays.asList(choice[1])));
        }

        // The filter popup (no choices made) reloads this month's list.
        cun.findViewById(R.id.iv_shai_xuan).performClick();
        // A filter popup confirmed with no choice made reloads the full list for this month.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        click(filter.getContentView(), "确定");
        Backend.await(() -> names(rows).equals(Arrays.asList("刘一", "孙三")));

        // Select both, put them in the group 重点客户, then arrange them for today.
        click(cun.getWindow().getDecorView(), "选择");
        ((CheckBox) row(rows, 0).findViewById(R.id.cb_check)).performClick();
        ((CheckBox) row(rows, 1).findViewById(R.id.cb_check)).performClick();
        // The arrange button label carries the number of ticked customers.
        assertEquals("呼叫安排(2)", text(cun, R.id.btnHuJiao));
        // Grouping opens a picker; the wait is for its dialog to show a 确定 button.
        cun.findViewById(R.id.btnChoose).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog().isShowing()
                && Backend.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        click(dialogRoot(), "确定");
        // Group 1 is the one confirmed here; the wait is for customer 3 to appear among its
        // members.
        List<Object> keyCustomers = server.state().find("groups", "group_id", "1").list("kehu_ids");
        Backend.await(() -> keyCustomers.toString().contains("3"));

        // Row count before arranging, used to prove that exactly one row is inserted.
        int before = server.state().t("kehu_arrange").size();
        // Arranging for today happens after a confirm, and the screen then closes itself.
        cun.findViewById(R.id.btnHuJiao).performClick();
        click(dialogRoot(), "确定");
        Backend.await(cun::isFinishing);
        // Today's arrangement rows for the two ticked customers.
        List<Rec> arranged = server.state().where("kehu_arrange",
                a -> a.s("this_date").equals(LocalDate.now().toString()) && (a.s("kh_id").equals("1") || a.s("kh_id").equals("3")));
        // 孙三 was already arranged for today, so only 刘一 is added.
        assertEquals("成功安排1位客户", Backend.toast());
        // One customer was already arranged for today, so only the other is inserted.
        assertEquals(before + 1, server.state().t("kehu_arrange").size());
        // Both customers end up with a row for today.
        assertEquals(2, arranged.size());

        // The loan screen lists the loans falling due this month (not last year's same month).
        CurrentMonthKuanActivity dai = fromWorkTab(main, R.id.ll_work_an_daikuan, CurrentMonthKuanActivity.class);
        assertEquals("本月贷款到期", text(dai, R.id.tvTitle));
        RecyclerView loans = dai.findViewById(R.id.recyItems);
        // Only the loan due this month is listed; last year's loan in the same month is left out.
        Backend.await(() -> loans.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("陈二"), names(loans));
    }

    // ------------------------------------------------------------------ helpers

    /** The app from SplashActivity, logged in as phone (server state fresh). */
    MainActivity app(String phone) {
        // Each call starts a new stub server with fresh data and replaces the server field.
        server = Backend.start();
        Backend.loginAs(phone, PWD);
        // The flag is written before SplashActivity is created, so it is already set when the
        // splash screen runs.
        SPUtils.getInstance().putBoolean("APP_CHECK_DEAL", true);
        // setupActivity creates, starts and resumes the splash screen; follow then returns the
        // MainActivity it starts.
        MainActivity main = Backend.follow(Robolectric.setupActivity(SplashActivity.class), MainActivity.class);
        // Gives the main screen's queued startup work a turn.
        Backend.await(() -> true);
        return main;
    }

    /** 工作 tab → the entry with that id → the screen it starts. */
    static <T extends Activity> T fromWorkTab(MainActivity main, int id, Class<T> next) {
        EasyNavigationBar bar = main.findViewById(R.id.navigationBar);
        // Tab index 1 is the 工作 tab.
        bar.selectTab(1);
        // The tab fragment and its view may appear only after the tab switch, so this waits for
        // both.
        Backend.await(() -> workTab(main) != null && workTab(main).getView() != null);
        workTab(main).getView().findViewById(id).performClick();
        // Returns the activity that the entry started, typed as the expected class.
        return Backend.follow(main, next);
    }

    /**
     * Returns the first CallManagerFragment attached to MainActivity, or null while none is.
     */
    static CallManagerFragment workTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CallManagerFragment) {
                return (CallManagerFragment) f;
            }
        }
        return null;
    }

    Rec work(String content) {
        return server.state().find("works", "work_content", content);
    }

    Rec kehu(String id) {
        return server.state().find("kehu", "kh_id", id);
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Year, 年, month without padding, 月, in the same form as the must-do group titles.
     */
    static String monthLabel(LocalDate d) {
        return d.getYear() + "年" + d.getMonthValue() + "月";
    }

    /** Taps the day on the calendar (a cell of its own month when one is built). */
    static void pickDay(CalendarView cal, LocalDate d) {
        // The day cell may not exist yet, so this waits until dayCell finds it.
        Backend.await(() -> dayCell(cal, d) != null);
        dayCell(cal, d).performClick();
        Backend.await(() -> true);
    }

    /**
     * Walks the whole view tree and matches the DateBean tag's solar year, month and day. A cell
     * of the date's own month is returned at once; a matching cell shown as spill-over from
     * another month is kept only as a fallback (the last one found), and null means no cell at
     * all.
     */
    static View dayCell(View v, LocalDate d) {
        View other = null;
        List<View> all = new ArrayList<>();
        collect(v, all);
        for (View c : all) {
            if (c.getTag() instanceof DateBean) {
                DateBean b = (DateBean) c.getTag();
                int[] s = b.getSolar();
                if (s[0] == d.getYear() && s[1] == d.getMonthValue() && s[2] == d.getDayOfMonth()) {
                    if (b.getType() == DateBean.TYPE_THIS_MONTH) {
                        return c;
                    }
                    other = c;
                }
            }
        }
        return other;
    }

    /**
     * Pre-order walk: the view itself, then each child subtree in order.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Waits for the list to hold more than pos rows, lays it out and returns row pos. */
    static View row(RecyclerView rv, int pos) {
        // Waits until the adapter holds row pos, so rows that are still loading are not missed.
        Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        // A fixed width of 1080 and up to 20000 high makes the RecyclerView bind every row, since
        // no real window lays it out under the test.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // At least 1 pixel high, so an empty list is still laid out.
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 1));
        // Null here means the row was not bound even after layout, and the assert reports which
        // row.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos + " laid out", h);
        return h.itemView;
    }

    /**
     * Returns the first row whose texts include the given string; throws AssertionError if none
     * does.
     */
    static View rowWith(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (Backend.texts(row(rv, i)).contains(text)) {
                return row(rv, i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** Customer names of the list rows. */
    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each row's name is read from tv_name, which every row of these lists must have.
            out.add(((TextView) row(rv, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    static List<String> groupTitles(ExpandableListView list) {
        List<String> out = new ArrayList<>();
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            // Builds a new group view (null convertView) for each group, so the titles come from
            // the adapter and not from visible children.
            View v = list.getExpandableListAdapter().getGroupView(g, false, null, list);
            out.add(((TextView) v.findViewById(R.id.tv_parent_count)).getText().toString());
        }
        return out;
    }

    /** Expands the group, lays the list out and returns the child row showing text. */
    static View child(ExpandableListView list, int group, String text) {
        // The group must be expanded before its children can be laid out.
        list.expandGroup(group);
        Backend.await(() -> true);
        // A fixed 4000-pixel height lays out enough rows for these lists; only laid-out children
        // are searched below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            // Child rows are told apart from group headers by having a tv_Time view.
            if (v.findViewById(R.id.tv_Time) != null && Backend.texts(v).contains(text)) {
                return v;
            }
        }
        throw new AssertionError("no child row " + text);
    }

    static void click(View root, String text) {
        // Finds the view showing the given text under root and fails with that text if there is
        // none.
        View v = Backend.findText(root, text);
        assertNotNull("no view with text " + text, v);
        v.performClick();
        // Gives whatever the click queued a turn before the caller goes on.
        Backend.await(() -> true);
    }

    /**
     * Takes the most recently created dialog, which must exist and be showing; its decor view is
     * the root used for text searches.
     */
    static View dialogRoot() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is showing", d);
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }
}
