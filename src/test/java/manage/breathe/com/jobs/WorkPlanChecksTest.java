/*
 * Checks the rules the work-plan jobs enforce by driving the real screens under Robolectric and
 * then reading the stub server's State to prove what was or was not sent. It borrows a
 * WorkPlanJobsTest instance for app(), which starts a fresh server and logs in, and reuses that
 * class's static helpers to open 工作-tab entries, lay out list rows and click buttons in the newest
 * dialog. The calls to Backend.await(() -> true) give queued work a turn before an assertion that
 * something did not happen. The last test calls TimeUtils directly on fixed local times.
 */
package manage.breathe.com.jobs;

import static manage.breathe.com.jobs.WorkPlanJobsTest.click;
import static manage.breathe.com.jobs.WorkPlanJobsTest.dialogRoot;
import static manage.breathe.com.jobs.WorkPlanJobsTest.fromWorkTab;
import static manage.breathe.com.jobs.WorkPlanJobsTest.row;
import static manage.breathe.com.jobs.WorkPlanJobsTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;

import manage.breathe.com.Backend;
import manage.breathe.com.breatheproject.AddTaskWorkActivity;
import manage.breathe.com.breatheproject.AddWorkPlanWriteActivity;
import manage.breathe.com.breatheproject.BranchBankWorkLoadActivity;
import manage.breathe.com.breatheproject.CurrentMonthKuanActivity;
import manage.breathe.com.breatheproject.MainActivity;
import manage.breathe.com.breatheproject.ManagerToDayWorkActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.StaffNecessaryWorkActivity;
import manage.breathe.com.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Rec;
import stubserver.State;

/** The rules the work-plan jobs rest on: refused input, confirm dialogs, which rows each rank sees, and TimeUtils' date rules. */
@RunWith(RobolectricTestRunner.class)
public class WorkPlanChecksTest {
    /**
     * Helper instance whose server field is replaced on every app() call, so app.server must be
     * read after the login it belongs to.
     */
    private final WorkPlanJobsTest app = new WorkPlanJobsTest();

    /** Empty text is refused on both add screens and nothing reaches the server. */
    @Test
    public void emptyPlanOrTaskTextIsRefused() {
        MainActivity main = app.app("13800000004");
        // Taken once per test; the later finds on it see the server's changes, because the same
        // State is read again after each action.
        State st = app.server.state();
        ManagerToDayWorkActivity today = fromWorkTab(main, R.id.ll_today_anpai, ManagerToDayWorkActivity.class);
        today.findViewById(R.id.ivAdd).performClick();
        AddWorkPlanWriteActivity plan = Backend.follow(today, AddWorkPlanWriteActivity.class);
        // An add screen opened from 今日工作 is preset to TimeUtils.getCurrentTime(), so the plan goes
        // to today unless a day is chosen.
        assertEquals(TimeUtils.getCurrentTime(), ((android.widget.TextView) plan.findViewById(R.id.tv_time)).getText().toString());
        ((EditText) plan.findViewById(R.id.etText)).setText("   ");
        // The text is only spaces, so this tap shows that blank input is refused like empty input.
        plan.findViewById(R.id.ll_post).performClick();
        // Lets any queued request run, so an unchanged row count below really means nothing was
        // sent.
        Backend.await(() -> true);
        assertEquals("请输入您要发布的内容", Backend.toast());
        assertFalse(plan.isFinishing());
        // The works table keeps its 10 starting rows, so no plan was inserted.
        assertEquals(10, st.t("works").size());

        today.findViewById(R.id.rl_staff_work_percentage).performClick();
        StaffNecessaryWorkActivity staff = Backend.follow(today, StaffNecessaryWorkActivity.class);
        RecyclerView tasks = staff.findViewById(R.id.recyItems);
        // The staff account has two running must-do tasks; the row is found by text because the
        // order is not assumed.
        Backend.await(() -> tasks.getAdapter().getItemCount() == 2);
        rowWith(tasks, "整理支行客户档案").findViewById(R.id.iv_add_task).performClick();
        AddTaskWorkActivity add = Backend.follow(staff, AddTaskWorkActivity.class);
        // The tapped task's id reaches the add screen as the mwork_id extra, and the new item will
        // hang under it.
        assertEquals("5003", add.getIntent().getStringExtra("mwork_id"));
        // The text field is left untouched here, so the empty case is the one tested.
        add.findViewById(R.id.ll_post).performClick();
        Backend.await(() -> true);
        assertEquals("请输入你要工作的内容", Backend.toast());
        assertFalse(add.isFinishing());
        // mworks still holds its 6 starting rows.
        assertEquals(6, st.t("mworks").size());
    }

    /** Only open (0) and done-waiting (2) items ask; 取消 keeps the item; confirming a done item reopens it. */
    @Test
    public void onlyOpenOrWaitingItemsToggleAfterTheConfirm() {
        MainActivity main = app.app("13800000004");
        State st = app.server.state();
        ManagerToDayWorkActivity today = fromWorkTab(main, R.id.ll_today_anpai, ManagerToDayWorkActivity.class);
        RecyclerView rows = today.findViewById(R.id.recyReviewItems);
        // Today's list holds three plans, one for each status the test needs: open (0),
        // done-waiting (2) and approved (1).
        Backend.await(() -> rows.getAdapter().getItemCount() == 3);

        // 参加早会 is approved (1): no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        // Row 2 is approved; the same Dialog object before and after the tap proves that no
        // confirm dialog opened.
        row(rows, 2).findViewById(R.id.iv_check).performClick();
        Backend.await(() -> true);
        assertTrue(ShadowDialog.getLatestDialog() == before);

        // 整理本周客户回访清单 (0): 取消 sends nothing.
        row(rows, 0).findViewById(R.id.iv_check).performClick();
        // 取消 closes the dialog without a request, so work 1 must keep status 0.
        click(dialogRoot(), "取消");
        assertEquals(0, st.find("works", "work_id", "1").i("work_status"));

        // 完成三位客户的电话回访 (2): asks to cancel the finish, and the server reopens it.
        row(rows, 1).findViewById(R.id.iv_check).performClick();
        // A done-waiting item asks whether to undo the finish instead of asking to finish it.
        assertTrue(Backend.texts(dialogRoot()).contains("取消完成工作？"));
        click(dialogRoot(), "确认");
        // The server reopens work 2 by setting its status back to 0, and the unfinished count then
        // goes from 1 to 2.
        Backend.await(() -> st.find("works", "work_id", "2").i("work_status") == 0);
        Backend.await(() -> "2".equals(text(today, R.id.tv_no_finish_count)));
    }

    /** The rows of 今日工作 per rank, and where 员工完成情况 leads. */
    @Test
    public void todaysWorkRowsFollowTheRank() {
        // The order of these ids sets the order of the words that shown() returns.
        int[] rows = {R.id.rl_branch_bank_task_plan, R.id.rl_branch_bank_work_review,
                R.id.rl_staff_work_percentage, R.id.rl_yuan_gong_loading};

        // Staff rank sees only the must-do and work-load rows.
        ManagerToDayWorkActivity staff = today("13800000004");
        assertEquals("GONE GONE VISIBLE VISIBLE", shown(staff, rows));
        staff.findViewById(R.id.rl_yuan_gong_loading).performClick();
        // For staff the load row starts no activity at all.
        assertNull(shadowOf(staff).getNextStartedActivity());

        // The branch-rank account sees all four rows, and its load row opens the branch work-load
        // screen for its own bank id.
        ManagerToDayWorkActivity branch = today("13800000002");
        assertEquals("VISIBLE VISIBLE VISIBLE VISIBLE", shown(branch, rows));
        branch.findViewById(R.id.rl_yuan_gong_loading).performClick();
        Intent load = shadowOf(branch).getNextStartedActivity();
        assertEquals(BranchBankWorkLoadActivity.class.getName(), load.getComponent().getClassName());
        assertEquals("2", load.getStringExtra("bank_id"));

        // Head-office rank sees none of the four rows.
        ManagerToDayWorkActivity head = today("13800000001");
        assertEquals("GONE GONE GONE GONE", shown(head, rows));
    }

    /** Deleting on the staff must-do screen asks first; only the items I added myself can go. */
    @Test
    public void onlyMyOwnMustDoItemsCanBeDeleted() {
        MainActivity main = app.app("13800000004");
        State st = app.server.state();
        ManagerToDayWorkActivity today = fromWorkTab(main, R.id.ll_today_anpai, ManagerToDayWorkActivity.class);
        today.findViewById(R.id.rl_staff_work_percentage).performClick();
        StaffNecessaryWorkActivity staff = Backend.follow(today, StaffNecessaryWorkActivity.class);
        RecyclerView tasks = staff.findViewById(R.id.recyItems);
        // Waits for both must-do tasks; each one holds an inner list of its items.
        Backend.await(() -> tasks.getAdapter().getItemCount() == 2);

        // A branch item (每人推广手机银行10户) is refused by the server.
        row((RecyclerView) rowWith(tasks, "本月推广手机银行").findViewById(R.id.recyItems), 0)
                .findViewById(R.id.rl_click).performLongClick();
        // A long press on an item asks 删除工作？ before anything is sent.
        assertTrue(Backend.texts(dialogRoot()).contains("删除工作？"));
        click(dialogRoot(), "删除");
        // The server refuses an item the user did not add, and the refusal is shown as a toast.
        Backend.await(() -> "只能删除自己添加的工作".equals(Backend.toast()));
        // Item 5002 still exists after the refused delete.
        assertTrue(st.find("mworks", "mwork_id", "5002") != null);

        // My own 补齐客户联系方式 goes.
        View own = rowWith((RecyclerView) rowWith(tasks, "整理支行客户档案").findViewById(R.id.recyItems), "补齐客户联系方式");
        // A long press on an item the user added.
        own.findViewById(R.id.rl_click).performLongClick();
        click(dialogRoot(), "删除");
        // The item row 5006 is deleted on the server, and the screen then drops it from its list.
        Backend.await(() -> st.find("mworks", "mwork_id", "5006") == null);
        Backend.await(() -> "删除成功".equals(Backend.toast()));
        Backend.await(() -> !Backend.texts(tasks).contains("补齐客户联系方式"));
        // Its user link row (mwork_users id 6) is removed as well.
        assertNull(st.find("mwork_users", "id", "6"));
    }

    /** Select mode on an empty list, arranging or grouping with nobody ticked. */
    @Test
    public void maturityListRefusesEmptySelections() {
        MainActivity main = app.app("13800000004");
        State st = app.server.state();
        CurrentMonthKuanActivity cun = fromWorkTab(main, R.id.ll_work_an_cun_kuan, CurrentMonthKuanActivity.class);
        RecyclerView rows = cun.findViewById(R.id.recyItems);
        Backend.await(() -> rows.getAdapter().getItemCount() > 0);
        // Select mode shows the bottom buttons; with nothing ticked, both buttons refuse with
        // their own toast.
        click(cun.getWindow().getDecorView(), "选择");
        cun.findViewById(R.id.btnHuJiao).performClick();
        assertEquals("请选择您要安排的数量", Backend.toast());
        cun.findViewById(R.id.btnChoose).performClick();
        assertEquals("请选择客户", Backend.toast());
        // with no 重点客户 sub-group left, confirming that empty column groups nobody
        st.t("groups").removeIf(g -> g.s("user_id").equals("4") && g.i("group_type") == 2);
        ((android.widget.CheckBox) row(rows, 0).findViewById(R.id.cb_check)).performClick();
        // One customer is now ticked; the group picker that follows offers 重点客户 even though its
        // sub-group was removed above.
        cun.findViewById(R.id.btnChoose).performClick();
        CustomerJobsTest.pick("重点客户");
        // Group 2 keeps exactly its starting members, so picking the empty column changed no
        // group.
        assertEquals(java.util.Arrays.asList("3", "5"), st.find("groups", "group_id", "2").strings("kehu_ids"));

        // Clearing every loan expiry leaves the loan screen with no rows.
        for (Rec k : st.t("kehu")) {
            k.put("daikuan_exp_date", "");
        }
        CurrentMonthKuanActivity dai = fromWorkTab(main, R.id.ll_work_an_daikuan, CurrentMonthKuanActivity.class);
        // The loading dialog closing marks the end of the list request.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) dai.findViewById(R.id.recyItems)).getAdapter().getItemCount());
        click(dai.getWindow().getDecorView(), "选择");
        // Select mode on an empty list is refused with 暂无数据, and the bottom bar stays hidden.
        assertEquals("暂无数据", Backend.toast());
        assertEquals(View.GONE, dai.findViewById(R.id.ll_choose_bottom).getVisibility());
    }

    /** TimeUtils: belongCalendar is "strictly later than"; getDatePoor counts whole minutes. */
    @Test
    public void timeUtilsDateRules() throws Exception {
        // The parsed times are in the JVM's default time zone; only their differences matter here.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date start = f.parse("2026-03-01 09:00:00");
        Date end = f.parse("2026-03-02 09:00:00");
        // belongCalendar(a, b) is true only when a is strictly after b; equal instants give false.
        assertTrue(TimeUtils.belongCalendar(end, start));
        assertFalse(TimeUtils.belongCalendar(start, end));
        assertFalse(TimeUtils.belongCalendar(start, new Date(start.getTime())));

        long t0 = start.getTime();
        // Minutes are floored: 59,999 ms gives 0, 60,000 ms gives 1, and 30 min 5 s gives 30.
        assertEquals(0, TimeUtils.getDatePoor(t0, t0 + 59_999));
        assertEquals(1, TimeUtils.getDatePoor(t0, t0 + 60_000));
        assertEquals(30, TimeUtils.getDatePoor(t0, t0 + 30 * 60_000 + 5_000));
        // One calendar day apart gives 24 × 60 = 1440 minutes.
        assertEquals(24 * 60, TimeUtils.getDatePoor(start.getTime(), end.getTime()));
    }

    // ------------------------------------------------------------------ helpers

    private ManagerToDayWorkActivity today(String phone) {
        // Each call logs in again on a fresh server, so the three rank checks do not share state.
        ManagerToDayWorkActivity a = fromWorkTab(app.app(phone), R.id.ll_today_anpai, ManagerToDayWorkActivity.class);
        // The loading dialog closes when the day's answer is in.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    /**
     * Writes one word per id, separated by spaces; any visibility other than VISIBLE, including
     * INVISIBLE, is written as GONE.
     */
    private static String shown(android.app.Activity a, int[] ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(a.findViewById(id).getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE");
        }
        return sb.toString();
    }

    /**
     * Forwards to the shared TextView reader in WorkPlanJobsTest.
     */
    private static String text(android.app.Activity a, int id) {
        return WorkPlanJobsTest.text(a, id);
    }
}
