/*
 * Drives the app's manager screens end to end under Robolectric against a stub server, beginning
 * at the splash screen and logging in as a seeded head-office or branch account. go() waits for
 * the next activity the current screen starts, checks its class and builds it from that intent. It
 * records each controller in the static opened list, and closeScreens() destroys those screens
 * after every test. Text helpers lay the window out at a fixed size so lists create their rows,
 * then search the visible TextViews; taps climb to the nearest view that handles clicks. After
 * each UI step the tests read the stub server's State tables to check what the screen sent.
 * start() must run first, because state() and row() read the server it stores.
 */
package manage.breathe.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.Backend;
import manage.breathe.com.breatheproject.*;
import manage.breathe.com.fragment.BankCommentFragment;
import manage.breathe.com.fragment.CallManagerFragment;
import manage.breathe.com.fragment.MineFragment;
import manage.breathe.com.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Rec;
import stubserver.State;
import stubserver.StubServer;

/**
 * The managers' jobs under 我的 → 我的管理 (and the 工作 tab's 今日工作 for approvals and workload), from the app's
 * start. Seed accounts: 13800000001 head office (urank 1), 13800000002 城东支行 manager (urank 2).
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerReviewJobsTest {
    /**
     * Login phone of the head-office seed account; with it, 点评 opens the all-comments screen,
     * while BRANCH lands on its own branch's detail.
     */
    static final String HEAD = "13800000001";
    static final String BRANCH = "13800000002";

    // ------------------------------------------------------------------ helpers

    static StubServer server;

    /**
     * Controllers of every screen built by start() and go(), in the order they opened; static so
     * every helper shares it, and emptied by closeScreens after each test.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Backend.follow, keeping the controller so the screen is destroyed (and leaves EventBus) after the test. */
    static <T extends Activity> T go(Activity from, Class<T> expected) {
        // Wait until the screen has asked for another activity; on timeout the failure is rethrown
        // with the last toast, so a refusal message shown instead of navigating appears in the
        // test output.
        try {
            Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName() + "; toast: " + Backend.toast());
        }
        // getNextStartedActivity removes the intent, unlike peek, so a later go() from the same
        // screen waits for a new start instead of matching this one again.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the real intent carries extras such as look_user_id, bank_id and mwork_id
        // into the new screen, which the tests then read from getIntent().
        ActivityController<T> c = Robolectric.buildActivity(expected, next).setup();
        opened.add(c);
        Backend.await(() -> true);
        return c.get();
    }

    @After
    public void closeScreens() {
        // Newest first, so screens opened later are torn down before the screens that launched
        // them.
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Each screen gets its own try, so one teardown that throws does not keep the earlier
            // screens from being destroyed.
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        // The list is static, so without clearing it the next test would try to destroy this
        // test's screens again.
        opened.clear();
    }

    /** Logs in, opens 我的 and taps 我的管理. */
    static MineManagerActivity manager(String phone) {
        MainActivity main = start(phone);
        return openManager(main);
    }

    /** Backend.startApp, keeping the server to look at its state. */
    static MainActivity start(String phone) {
        // Replaces the shared server for this test; every later state() and row() call reads this
        // one.
        server = Backend.start();
        Backend.loginAs(phone, "abc12345");
        // Set before the splash is built, because go() below requires the splash to start
        // MainActivity directly.
        SPUtils.getInstance().putBoolean("APP_CHECK_DEAL", true);
        // The splash is built here rather than through go(), so it is added to opened by hand to
        // be torn down too.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        opened.add(splash);
        return go(splash.get(), MainActivity.class);
    }

    static MineManagerActivity openManager(MainActivity main) {
        // The text "我的" is found inside the bottom navigation bar and the click goes to its
        // nearest ancestor with a click listener.
        tap(main.findViewById(R.id.navigationBar), "我的");
        // fragment() returns a MineFragment only once its view exists, so the click below cannot
        // hit a null view.
        Backend.await(() -> fragment(main, MineFragment.class) != null);
        fragment(main, MineFragment.class).getView().findViewById(R.id.rlManager).performClick();
        return go(main, MineManagerActivity.class);
    }

    /**
     * Returns the first attached fragment of that type whose view has been created, or null;
     * callers poll it through Backend.await.
     */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Fragments with no view yet are skipped, so the caller can use getView() on the
            // result right away.
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /** Lays the screen out, so lists and pagers create their rows. */
    static View layout(Activity a) {
        // The decor view is used so dialogs' and screens' whole windows, title bars included, are
        // searched.
        View root = a.getWindow().getDecorView();
        layout(root);
        return root;
    }

    static void layout(View root) {
        // A fixed 1080 by 4000 pixel size; the tall height lets RecyclerViews and
        // ExpandableListViews bind many rows, which find() can only reach once they exist as
        // views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The first visible text view showing exactly s, else the first whose text contains s. */
    static TextView find(View root, String s) {
        // An exact match wins over a partial one: searching "城东支行" picks a label equal to it
        // before an earlier text that merely contains it.
        TextView exact = find(root, s, true);
        return exact != null ? exact : find(root, s, false);
    }

    static TextView find(View root, String s, boolean exact) {
        // An invisible or gone view is skipped together with its whole subtree, so hidden text
        // never matches.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView) {
            String t = ((TextView) root).getText().toString();
            if (exact ? t.equals(s) : t.contains(s)) return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            // Depth-first in child order, so the first match in layout order is returned.
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), s, exact);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits until the screen shows s (laying it out meanwhile). */
    static View shows(Activity a, String s) {
        // The screen is laid out again on every poll, because data that arrives later only becomes
        // row views after a layout pass.
        Backend.await(() -> find(layout(a), s) != null);
        // Returns the decor view so callers can chain find() or tap() on the same screen.
        return a.getWindow().getDecorView();
    }

    /**
     * One check with no waiting, for asserting something is or is not on screen at this moment.
     */
    static boolean showsNow(Activity a, String s) {
        return find(layout(a), s) != null;
    }

    /** Taps the text s where the user would: the nearest view (itself or a parent) that handles clicks. */
    static void tap(View root, String s) {
        View v = find(root, s);
        assertNotNull("no view shows " + s, v);
        // Climbs from the matched text to its parents until one has a click listener, e.g. from a
        // name label to the list row that opens a detail; it stops at the view root, which is not
        // a View.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing handles a tap on " + s, v);
        v.performClick();
        Backend.await(() -> true);
    }

    /** Taps the view with this id inside the row (a parent of the text s). */
    static void tapInRow(View root, String s, int id) {
        View v = find(root, s);
        assertNotNull("no view shows " + s, v);
        View target = null;
        // Each ancestor's findViewById searches its own subtree, so the first ancestor that
        // contains the id is the row of s, and the control clicked belongs to that row rather than
        // being the first one on screen.
        while (target == null && v != null) {
            target = v.findViewById(id);
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull(target);
        target.performClick();
        Backend.await(() -> true);
    }

    static void tapId(Activity a, int id) {
        a.findViewById(id).performClick();
        Backend.await(() -> true);
    }

    /** Opens every month group of an expandable list, the way a tap on the group does. */
    static void expandAll(Activity a, ExpandableListView list) {
        // Laid out first so the list is measured and bound before groups are opened; the second
        // layout creates the child rows of the opened groups.
        layout(a);
        // Groups already open are left as they are, so calling this again in a polling loop does
        // not collapse anything.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            if (!list.isGroupExpanded(g)) list.expandGroup(g);
        }
        layout(a);
    }

    static Dialog dialog() {
        // The latest dialog shown in the whole process, not tied to one screen; after a dialog
        // opens a second one, this returns the second.
        return ShadowDialog.getLatestDialog();
    }

    static View dialogView() {
        Dialog d = dialog();
        assertNotNull("no dialog", d);
        // The dialog's decor view lets find(), tap() and tapId() search its content the same way
        // they search a screen.
        return d.getWindow().getDecorView();
    }

    static Intent started(Activity a) {
        // peek leaves the intent in place, so go() can still consume it after the test has checked
        // its extras.
        return shadowOf(a).peekNextStartedActivity();
    }

    static State state() {
        return server.state();
    }

    static String day(int offset) {
        // ISO yyyy-MM-dd from LocalDate.toString, the format the server's date columns and the
        // date labels use; day(-1) is yesterday.
        return java.time.LocalDate.now().plusDays(offset).toString();
    }

    static Rec row(String table, String key, String id) {
        // First row of the named table whose key column equals id, as the stub server holds it
        // now.
        return state().find(table, key, id);
    }

    // ------------------------------------------------------------------ comments

    @Test
    public void headOfficeReadsItsCommentsAndABranchsDays() {
        MineManagerActivity mgr = manager(HEAD);
        tapId(mgr, R.id.rlDinaPing);
        CommentLookActivity look = go(mgr, CommentLookActivity.class);
        // The head-office list fills after a server answer, so the test waits for a known comment
        // text before looking further.
        View root = shows(look, "城西支行客户维护要加快进度");
        assertNotNull(find(root, "王五"));
        // drill into the commented day: the work review of that user and day
        tapInRow(root, "城西支行客户维护要加快进度", R.id.rl_work_finish);
        Intent work = started(look);
        assertEquals(WorkReviewActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("6", work.getStringExtra("look_user_id"));
        // The datetime extra may use dots as separators, so they are swapped for dashes before
        // comparing with yesterday's ISO date.
        assertEquals(day(-1), work.getStringExtra("datetime").replace(".", "-"));
        // Consumes the work-review start, so the later go() calls from the comment screen wait for
        // new starts only.
        go(look, WorkReviewActivity.class);

        // 支行点评: the branches with how many comments their staff got → a branch's days
        tap(layout(look), "支行点评");
        Backend.await(() -> fragment(look, BankCommentFragment.class) != null);
        View banks = fragment(look, BankCommentFragment.class).getView();
        // Laid out inside the poll, because the branch list is filled by a later server answer.
        Backend.await(() -> { layout(look); return find(banks, "城西支行") != null; });
        tap(banks, "城西支行");
        BankWorkerCommentActivity bank = go(look, BankWorkerCommentActivity.class);
        // The tapped branch's id is passed on as a string extra.
        assertEquals("3", bank.getIntent().getStringExtra("bank_id"));
        // both comments 王五 got that day, from his branch manager and from head office
        root = shows(bank, "请多关注贷款到期客户");
        assertNotNull(find(root, "城西支行客户维护要加快进度"));
    }

    @Test
    public void branchReadsItsStaffsCommentedDays() {
        MineManagerActivity mgr = manager(BRANCH);
        tapId(mgr, R.id.rlDinaPing);
        // A branch manager's 点评 skips the all-comments screen and opens the branch detail
        // directly.
        BranchBankCommentDetailActivity detail = go(mgr, BranchBankCommentDetailActivity.class);
        View root = shows(detail, "昨天的回访完成得不错，继续保持");
        assertEquals("城东支行", ((TextView) detail.findViewById(R.id.tv_branch_bank)).getText().toString());
        assertNull(find(root, "请多关注贷款到期客户")); // another branch's comment
        // The call-finish part of the comment's row opens the call review for the commented user,
        // whose id is passed along.
        tapInRow(root, "昨天的回访完成得不错，继续保持", R.id.rl_call_finish);
        ManagerCallReviewFinishActivity calls = go(detail, ManagerCallReviewFinishActivity.class);
        assertEquals("4", calls.getIntent().getStringExtra("look_user_id"));
    }

    // ------------------------------------------------------------------ study statistics

    @Test
    public void headOfficeSeesWhoStudiedAFile() {
        MineManagerActivity mgr = manager(HEAD);
        tapId(mgr, R.id.rlLearnState);
        LearnDataActivity data = go(mgr, LearnDataActivity.class);
        View root = shows(data, "个人贷款业务操作手册");
        // 2 of the 5 active staff and branch managers have studied it
        assertNotNull(find(root, "40%"));
        tap(root, "个人贷款业务操作手册");
        LearnRecordActivity record = go(data, LearnRecordActivity.class);
        root = shows(record, "城东支行");
        // 2 studied and 3 waiting make the 5 people of the 40% figure above: 2 / 5 = 40%.
        assertEquals("2", ((TextView) record.findViewById(R.id.tv_study_count)).getText().toString());
        assertEquals("3", ((TextView) record.findViewById(R.id.tv_stay_study_count)).getText().toString());
        tap(root, "城东支行");
        LearnDataDetailActivity detail = go(record, LearnDataDetailActivity.class);
        // The tapped branch's id travels to the detail screen, which lists only that branch's
        // people.
        assertEquals("2", detail.getIntent().getStringExtra("bank_id"));
        root = shows(detail, "张三");                 // 已学习
        assertNotNull(find(root, "李四"));            // 待学习
        assertNotNull(find(root, "李行长"));
        assertNull(find(root, "王五"));               // another branch
    }

    @Test
    public void branchGoesStraightToItsOwnStaff() {
        MineManagerActivity mgr = manager(BRANCH);
        tapId(mgr, R.id.rlLearnState);
        LearnDataActivity data = go(mgr, LearnDataActivity.class);
        // For a branch manager, tapping a file goes straight to the per-person detail, without the
        // per-branch record screen.
        tap(shows(data, "手机银行产品介绍"), "手机银行产品介绍");
        LearnDataDetailActivity detail = go(data, LearnDataDetailActivity.class);
        View root = shows(detail, "张三");
        assertEquals("城东支行", ((TextView) detail.findViewById(R.id.tv_branch_bank)).getText().toString());
        assertNotNull(find(root, "李四"));
    }

    // ------------------------------------------------------------------ points ranking

    /** Points of a user booked in the last 7 days, as the rankings count them by default. */
    static int points(String userId, int fromOffset) {
        // Sums the jifen column of every jifen row for userId whose addtime date is on or after
        // today+fromOffset; nothing is cut off at the end of the range.
        String from = day(fromOffset);
        int n = 0;
        for (Rec j : state().t("jifen")) {
            // The first 10 characters of addtime are its yyyy-MM-dd date; such strings compare in
            // date order, so with fromOffset -7 rows from seven days ago up to today count.
            if (j.s("user_id").equals(userId) && j.s("addtime").substring(0, 10).compareTo(from) >= 0) n += j.i("jifen");
        }
        return n;
    }

    /** Turns the screen's open date picker to today+offset and presses 确定. */
    static void pick(Activity a, int offset) {
        com.bigkoo.pickerview.view.TimePickerView pv;
        try {
            // The screen's picker is read from its private field named pvTime; a screen whose
            // field has another name makes this fail with an AssertionError.
            java.lang.reflect.Field f = a.getClass().getDeclaredField("pvTime");
            f.setAccessible(true);
            pv = (com.bigkoo.pickerview.view.TimePickerView) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Precondition: the caller has already tapped the control that opens the picker.
        assertTrue("the date picker is open", pv.isShowing());
        // Today's date and time moved by offset days, e.g. 7 for a week ahead or -30 for a month
        // back.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DATE, offset);
        pv.setDate(c);
        // The confirm button sits in the picker's own dialog window, so that window is searched
        // rather than the screen.
        tap(pv.getDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void headOfficeRanksStaffAndBranchesFromTheirPoints() {
        MineManagerActivity mgr = manager(HEAD);
        tapId(mgr, R.id.rlJiFen);
        IntegrationQueryActivity query = go(mgr, IntegrationQueryActivity.class);

        tapId(query, R.id.rlAll_bank_jifen_sort);
        AllBankJiFenRankActivity all = go(query, AllBankJiFenRankActivity.class);
        View root = shows(all, "张三");
        // the first row is the one with most points in the last 7 days
        RecyclerViewRows rows = new RecyclerViewRows(all.findViewById(R.id.recyItems));
        assertTrue(Backend.texts(rows.first()).contains("张三"));
        // The expected figure is recomputed from the stub's jifen table with the same 7-day
        // default, so the check follows whatever points the seed holds.
        assertTrue(Backend.texts(rows.first()).contains(String.valueOf(points("4", -7))));
        tap(root, "张三");
        AllBankJiFenRankDetailActivity person = go(all, AllBankJiFenRankDetailActivity.class);
        assertEquals("4", person.getIntent().getStringExtra("look_user_id"));
        shows(person, "登录积分");
        assertEquals(String.valueOf(points("4", -7)), ((TextView) person.findViewById(R.id.tv_jifen_count)).getText().toString());

        // The query screen stays open under the ranking screens, so its second entry can be tapped
        // without going back.
        tapId(query, R.id.rl_branch_bank);
        BranchBankJiFenRankActivity banks = go(query, BranchBankJiFenRankActivity.class);
        tap(shows(banks, "城东支行"), "城东支行");
        BranchBankJiFenRankDetailActivity bank = go(banks, BranchBankJiFenRankDetailActivity.class);
        shows(bank, "李四");
        // The branch total is the sum of its three users' points, and tv_user_count must show
        // those same 3 users.
        int sum = points("2", -7) + points("4", -7) + points("5", -7);
        assertEquals(String.valueOf(sum), ((TextView) bank.findViewById(R.id.tv_total_count)).getText().toString());
        assertEquals("3", ((TextView) bank.findViewById(R.id.tv_user_count)).getText().toString());

        // a longer range counts older points too
        tapId(bank, R.id.rl_choose_time);
        // Moves the start 30 days back, so tv_total_count must grow to include points from that
        // whole range.
        pick(bank, -30);
        int older = points("2", -30) + points("4", -30) + points("5", -30);
        Backend.await(() -> String.valueOf(older).equals(((TextView) bank.findViewById(R.id.tv_total_count)).getText().toString()));
        // The average is the total over the 3 users, with two decimals; e.g. 100 points shows
        // "33.33".
        assertEquals(String.format("%.2f", older / 3.0), ((TextView) bank.findViewById(R.id.tv_user_jun_count)).getText().toString());
        // a refused start is not kept: yesterday is a good end
        tapId(bank, R.id.rl_choose_time);
        // A start two days ahead is after the current end, so it is refused with a toast.
        pick(bank, 2);
        assertEquals("开始时间不能大于结束时间", Backend.toast());
        tapId(bank, R.id.rl_over_time);
        // An end of yesterday is accepted, and the label then shows that date.
        pick(bank, -1);
        Backend.await(() -> day(-1).equals(((TextView) bank.findViewById(R.id.tv_over_time)).getText().toString()));
        tap(layout(bank), "张三");
        // Rows of the branch detail still open the same person detail as the all-staff ranking.
        go(bank, AllBankJiFenRankDetailActivity.class);
    }

    @Test
    public void dateRangeChecks() {
        MineManagerActivity mgr = manager(HEAD);
        tapId(mgr, R.id.rlJiFen);
        IntegrationQueryActivity query = go(mgr, IntegrationQueryActivity.class);
        tapId(query, R.id.rlAll_bank_jifen_sort);
        AllBankJiFenRankActivity all = go(query, AllBankJiFenRankActivity.class);
        // The default start label is kept to prove that refused picks leave it unchanged.
        String start = ((TextView) all.findViewById(R.id.tv_time_diantance)).getText().toString();
        tapId(all, R.id.rl_choose_time);
        // A start three days ahead lies after the default end and is refused.
        pick(all, 3);
        assertEquals("开始时间不能大于结束时间", Backend.toast());
        assertEquals(start, ((TextView) all.findViewById(R.id.tv_time_diantance)).getText().toString());
        tapId(all, R.id.rl_over_time);
        // An end 30 days back lies before the default start and is refused.
        pick(all, -30);
        assertEquals("结束时间不能小于开始时间", Backend.toast());
        // a start after a picked end is refused
        tapId(all, R.id.rl_over_time);
        // An end five days back is accepted and becomes the limit for the next start pick.
        pick(all, -5);
        Backend.await(() -> day(-5).equals(((TextView) all.findViewById(R.id.tv_over_time)).getText().toString()));
        tapId(all, R.id.rl_choose_time);
        // A start two days back is after that end, so it is refused and the label keeps its
        // default.
        pick(all, -2);
        assertEquals("开始时间不能大于结束时间", Backend.toast());
        assertEquals(start, ((TextView) all.findViewById(R.id.tv_time_diantance)).getText().toString());

        tapId(query, R.id.rl_branch_bank);
        BranchBankJiFenRankActivity banks = go(query, BranchBankJiFenRankActivity.class);
        tapId(banks, R.id.rl_over_time);
        // The branch ranking applies the same rules: an end 30 days back is refused.
        pick(banks, -30);
        assertEquals("结束时间不能小于开始时间", Backend.toast());
        tapId(banks, R.id.rl_over_time);
        pick(banks, -1);
        Backend.await(() -> day(-1).equals(((TextView) banks.findViewById(R.id.tv_over_time)).getText().toString()));
        // an end before a picked start is refused
        tapId(banks, R.id.rl_choose_time);
        // A start three days back is before the accepted end of yesterday and is kept.
        pick(banks, -3);
        Backend.await(() -> day(-3).equals(((TextView) banks.findViewById(R.id.tv_time_diantance)).getText().toString()));
        tapId(banks, R.id.rl_over_time);
        // An end five days back is before that start, so it is refused and the end label stays
        // yesterday.
        pick(banks, -5);
        assertEquals("结束时间不能小于开始时间", Backend.toast());
        assertEquals(day(-1), ((TextView) banks.findViewById(R.id.tv_over_time)).getText().toString());
    }

    /** Rows of a RecyclerView in adapter order. */
    static final class RecyclerViewRows {
        final androidx.recyclerview.widget.RecyclerView list;

        RecyclerViewRows(View list) {
            this.list = (androidx.recyclerview.widget.RecyclerView) list;
        }

        View first() {
            // findViewHolderForAdapterPosition gives null when position 0 has no bound row, so
            // callers lay the list out and wait for its text first.
            return list.findViewHolderForAdapterPosition(0).itemView;
        }
    }

    // ------------------------------------------------------------------ head office publishes

    @Test
    public void headOfficePublishesAMustDoTaskToABranch() {
        MineManagerActivity mgr = manager(HEAD);
        // The head-office must-do task list, grouped by month in an expandable list.
        tapId(mgr, R.id.rlZong_Bank_one_manager);
        AllMustWorkTaskActivity tasks = go(mgr, AllMustWorkTaskActivity.class);
        ExpandableListView months = tasks.findViewById(R.id.expandableListView);
        // Groups arrive with the server answer; expanding earlier would find none.
        Backend.await(() -> months.getExpandableListAdapter().getGroupCount() > 0);
        expandAll(tasks, months);
        assertNotNull(find(layout(tasks), "本月推广手机银行"));
        // its detail lists the item a branch split off it
        tap(layout(tasks), "本月推广手机银行");
        // The detail lists the item a branch split off this task.
        shows(go(tasks, AllMustWorkTaskDetailActivity.class), "每人推广手机银行10户");

        tapId(tasks, R.id.tv_add_task);
        AllBankTaskPlanActivity plan = go(tasks, AllBankTaskPlanActivity.class);
        tapId(plan, R.id.add_post);
        // Saving with empty content is refused with a toast and no screen opens.
        assertEquals("请输入您要发布的内容", Backend.toast());
        ((EditText) plan.findViewById(R.id.etPost)).setText("季度存款营销");
        tapId(plan, R.id.rl_end_time);
        // The end date is set a week ahead; the start is today, as the checks below show.
        pick(plan, 7);
        tapId(plan, R.id.add_post);
        ChooseBankActivity choose = go(plan, ChooseBankActivity.class);
        String mworkId = choose.getIntent().getStringExtra("mwork_id");
        // The task row exists on the server once the plan is saved, before any branch is chosen;
        // its id reaches the bank chooser as mwork_id.
        Rec task = row("mworks", "mwork_id", mworkId);
        assertEquals("季度存款营销", task.s("work_content"));
        assertEquals(day(0), task.s("start_date"));
        assertEquals(day(7), task.s("end_date"));

        View root = shows(choose, "城西支行");
        tapId(choose, R.id.ll_submit);
        // Submitting with no branch ticked is refused.
        assertEquals("请选择您要分配的支行", Backend.toast());
        // The check box of the 城西支行 row, found through that row's text.
        tapInRow(root, "城西支行", R.id.cb_check);
        tapId(choose, R.id.ll_submit);
        Backend.await(() -> choose.isFinishing());
        assertEquals("发布成功", Backend.toast());
        assertEquals(java.util.Collections.singletonList("3"), task.strings("banks"));
        // After sending, both the chooser and the plan screen close, returning to the task list.
        assertTrue(plan.isFinishing());
        // the list reloads and shows the new task
        Backend.await(() -> { expandAll(tasks, months); return find(layout(tasks), "季度存款营销") != null; });
        tap(layout(tasks), "季度存款营销");
        AllMustWorkTaskDetailActivity detail = go(tasks, AllMustWorkTaskDetailActivity.class);
        shows(detail, "季度存款营销");
        tapId(detail, R.id.tv_send_record);
        // The send-record dialog lists the branch the task was sent to.
        assertNotNull(find(dialogView(), "城西支行"));
    }

    // ------------------------------------------------------------------ branch hands tasks to staff

    @Test
    public void branchSplitsAHeadOfficeTaskAndHandsItToStaff() {
        MineManagerActivity mgr = manager(BRANCH);
        tapId(mgr, R.id.cardView_BranchBankTask);
        TodayWorkBranchBankerPlanActivity plan = go(mgr, TodayWorkBranchBankerPlanActivity.class);
        // The head-office tasks tab of the branch plan screen; its view appears only after layout,
        // which fragmentView waits for.
        ExpandableListView total = fragmentView(plan, manage.breathe.com.fragment.TotalBankTaskFragment.class)
                .findViewById(R.id.expandableListView);
        Backend.await(() -> total.getExpandableListAdapter().getGroupCount() > 0);
        expandAll(plan, total);
        tap(total, "本月推广手机银行");
        TotalBankTaskDetailActivity detail = go(plan, TotalBankTaskDetailActivity.class);
        shows(detail, "每人推广手机银行10户");

        tapId(detail, R.id.tv_add_task);
        TotalBankTaskActivity add = go(detail, TotalBankTaskActivity.class);
        tapId(add, R.id.add_post);
        // Adding an item with empty content is refused.
        assertEquals("请输入您要发布的内容", Backend.toast());
        ((EditText) add.findViewById(R.id.etPost)).setText("每人开通信用卡5张");
        tapId(add, R.id.add_post);
        Backend.await(add::isFinishing);
        // The new item is found by its content, since its id is not shown on screen.
        Rec item = state().where("mworks", m -> m.s("work_content").equals("每人开通信用卡5张")).get(0);
        // pid links the item to the head-office task whose detail it was added from.
        assertEquals("5001", item.s("pid"));

        // The detail reloads after the add screen closes and lists the new item with its own send
        // button.
        View root = shows(detail, "每人开通信用卡5张");
        tapInRow(root, "每人开通信用卡5张", R.id.btn_send);
        ChooseUserListActivity users = go(detail, ChooseUserListActivity.class);
        // The user chooser gets the item's own id, not the parent task's.
        assertEquals(item.s("mwork_id"), users.getIntent().getStringExtra("mwork_id"));
        root = shows(users, "张三");
        tapId(users, R.id.ll_submit);
        // Submitting with nobody ticked is refused.
        assertEquals("请选择您要分配的员工", Backend.toast());
        tapInRow(root, "张三", R.id.cb_check);
        tapId(users, R.id.ll_submit);
        Backend.await(users::isFinishing);
        assertEquals("分配成功", Backend.toast());
        // it reaches 张三's must-do list
        assertEquals(1, state().where("mwork_users", m -> m.s("mwork_id").equals(item.s("mwork_id"))
                && m.s("user_id").equals("4")).size());
    }

    @Test
    public void branchPublishesItsOwnTaskToAllStaff() {
        MineManagerActivity mgr = manager(BRANCH);
        tapId(mgr, R.id.cardView_BranchBankTask);
        TodayWorkBranchBankerPlanActivity plan = go(mgr, TodayWorkBranchBankerPlanActivity.class);
        // The branch's own task starts from the plan screen's add button, not from a head-office
        // task.
        tapId(plan, R.id.iv_add_task);
        TodayWorkBranchTaskPlanActivity add = go(plan, TodayWorkBranchTaskPlanActivity.class);
        tapId(add, R.id.add_post);
        assertEquals("请输入您要发布的内容", Backend.toast());
        ((EditText) add.findViewById(R.id.etPost)).setText("周五前整理贷款到期名单");
        tapId(add, R.id.rl_end_time);
        pick(add, 3);
        tapId(add, R.id.add_post);
        // Saving opens the staff chooser straight away, so the task can be handed out in one flow.
        ChooseUserListActivity users = go(add, ChooseUserListActivity.class);
        shows(users, "李四");
        // tv_all ticks every listed staff member before submitting.
        tapId(users, R.id.tv_all);
        tapId(users, R.id.ll_submit);
        Backend.await(users::isFinishing);
        assertEquals("分配成功", Backend.toast());
        // The end date picked three days ahead is stored on the new task.
        Rec task = state().where("mworks", m -> m.s("work_content").equals("周五前整理贷款到期名单")).get(0);
        assertEquals(day(3), task.s("end_date"));
        List<Rec> given = state().where("mwork_users", m -> m.s("mwork_id").equals(task.s("mwork_id")));
        assertEquals(2, given.size()); // 张三 and 李四, the branch's staff

        // opened again, the 支行任务 tab lists it; its detail tells who got it
        tapId(plan, R.id.tvCallBack);
        tapId(mgr, R.id.cardView_BranchBankTask);
        TodayWorkBranchBankerPlanActivity again = go(mgr, TodayWorkBranchBankerPlanActivity.class);
        tap(layout(again), "支行任务");
        ExpandableListView branch = fragmentView(again, manage.breathe.com.fragment.BranchBankTaskFragment.class)
                .findViewById(R.id.expandableListView);
        // The branch tab's groups arrive from the server, so they are expanded and searched on
        // every poll.
        Backend.await(() -> { expandAll(again, branch); return find(branch, "周五前整理贷款到期名单") != null; });
        tap(branch, "周五前整理贷款到期名单");
        BranchBankTaskDetailActivity detail = go(again, BranchBankTaskDetailActivity.class);
        shows(detail, "周五前整理贷款到期名单");
        tapId(detail, R.id.tv_send_record);
        // The send-record dialog names everyone who got the task.
        View sent = dialogView();
        assertNotNull(find(sent, "张三"));
        assertNotNull(find(sent, "李四"));
        // a task split for staff lists its items
        tap(branch, "整理支行客户档案");
        shows(go(again, BranchBankTaskDetailActivity.class), "补齐客户联系方式");
    }

    static View fragmentView(FragmentActivity a, Class<? extends Fragment> type) {
        // Laid out on every poll, because a tab's fragment may only gain a view once the screen
        // has been laid out.
        Backend.await(() -> { layout(a); return fragment(a, type) != null; });
        return fragment(a, type).getView();
    }

    // ------------------------------------------------------------------ approve daily work and must-do

    @Test
    public void branchApprovesRejectsAndBatchApprovesStaffWork() {
        MineManagerActivity mgr = manager(BRANCH);
        // The red dot on the must-do check entry shows that staff work is waiting for approval.
        Backend.await(() -> mgr.findViewById(R.id.iv_must_work_check_point).getVisibility() == View.VISIBLE);
        tapId(mgr, R.id.cv_must_work_check);
        BranchBankMustWorkCheckActivity check = go(mgr, BranchBankMustWorkCheckActivity.class);
        // Only users with work waiting are listed.
        View root = shows(check, "张三");
        assertNotNull(find(root, "李四"));
        tap(root, "张三");
        MustWorkUserListActivity list = go(check, MustWorkUserListActivity.class);
        // The daily-work tab of the chosen user's waiting items.
        View daily = fragmentView(list, manage.breathe.com.fragment.TodayWorkCheckFragment.class);
        Backend.await(() -> { layout(list); return find(daily, "完成三位客户的电话回访") != null; });

        // pass one
        tap(daily, "完成三位客户的电话回访");
        // Tapping an item opens a dialog with pass and fail choices.
        tap(dialogView(), "审核通过");
        // the server changes its state before its answer reaches the screen: wait for the answer
        Backend.await(() -> "审核通过".equals(Backend.toast()));
        // A pass stores check_status 1 and also marks the work as done with work_status 1.
        assertEquals(1, row("works", "work_id", "2").i("check_status"));
        assertEquals("审核通过", Backend.toast());
        assertEquals(1, row("works", "work_id", "2").i("work_status"));
        // The passed item leaves the waiting list.
        Backend.await(() -> { layout(list); return find(daily, "完成三位客户的电话回访") == null; });

        // reject the must-do item: an empty reason is refused
        tap(layout(list), "必要工作");
        View must = fragmentView(list, manage.breathe.com.fragment.MustWorkCheckFragment.class);
        Backend.await(() -> { layout(list); return find(must, "整理支行客户档案") != null; });
        tap(must, "整理支行客户档案");
        // Choosing fail opens a second dialog for the reason, which dialog() now returns.
        tap(dialogView(), "审核不通过");
        View reason = dialogView();
        tapId(reason, R.id.btnSubmit);
        assertEquals("请输入不通过原因", Backend.toast());
        // The refused submit left the item unchecked at check_status 0.
        assertEquals(0, row("mwork_users", "id", "3").i("check_status"));
        ((EditText) reason.findViewById(R.id.et_no_pass)).setText("档案缺少客户签字");
        tapId(reason, R.id.btnSubmit);
        // Rejection stores check_status 2 together with the typed reason in check_info.
        Backend.await(() -> row("mwork_users", "id", "3").i("check_status") == 2);
        assertEquals("档案缺少客户签字", row("mwork_users", "id", "3").s("check_info"));
        assertEquals(0, row("mwork_users", "id", "3").i("status")); // back to open for 张三

        // batch: tick the remaining daily item and approve the selection
        tap(layout(list), "每日工作");
        Backend.await(() -> { layout(list); return find(daily, "拜访郑六介绍手机银行") != null; });
        // Ticking a row's check box adds it to the batch selection.
        tapInRow(daily, "拜访郑六介绍手机银行", R.id.cb_check);
        // The batch button's label counts the ticked rows, here 1.
        assertEquals("批量多选(1)", ((TextView) daily.findViewById(R.id.btnChoose_more)).getText().toString());
        tapId(daily, R.id.btnChoose_more);
        tap(dialogView(), "审核通过");
        // The batch pass applies to the ticked item, giving it check_status 1.
        Backend.await(() -> row("works", "work_id", "4").i("check_status") == 1);

        // the user list reloads: 张三 has nothing left, 李四 still has one; the red dot stays for 李四
        Backend.await(() -> { layout(check); return find(check.findViewById(R.id.recyItems), "张三") == null; });
        assertNotNull(find(layout(check), "李四"));
        tapId(check, R.id.tvCallBack);
        Backend.await(() -> mgr.findViewById(R.id.iv_must_work_check_point).getVisibility() == View.VISIBLE);
    }

    /**
     * Same as the Activity version but searching within a view, such as a dialog or a fragment.
     */
    static void tapId(View root, int id) {
        root.findViewById(id).performClick();
        Backend.await(() -> true);
    }

    // ------------------------------------------------------------------ approve visit records and new customers

    @Test
    public void branchApprovesVisitRecordsAndNewCustomers() {
        MineManagerActivity mgr = manager(BRANCH);
        // The red dot on the work-check entry shows that visit records or new customers are
        // waiting.
        Backend.await(() -> mgr.findViewById(R.id.iv_task_check_point).getVisibility() == View.VISIBLE);
        tapId(mgr, R.id.rlBranchBankWorkHe);
        BranchBankWorkHeActivity he = go(mgr, BranchBankWorkHeActivity.class);
        // The counters are part of the tab texts: 2 visit records and 1 new customer are waiting.
        View root = shows(he, "新增维护记录待审核2");
        assertNotNull(find(root, "新增客户待审核1"));

        // reject a visit record: an empty reason is refused
        tap(root, "郑六");
        FollowRecordCheckDetailActivity record = go(he, FollowRecordCheckDetailActivity.class);
        // The record's log id is passed on, and the rejection below is checked on that same row.
        assertEquals("5", record.getIntent().getStringExtra("log_id"));
        shows(record, "上门介绍手机银行");
        tapId(record, R.id.check_no_pass);
        // check_no_pass picks the fail choice, and tvcheck then submits it, opening the reason
        // dialog.
        tapId(record, R.id.tvcheck);
        View reason = dialogView();
        tapId(reason, R.id.btnSubmit);
        // An empty reason is refused with a toast.
        assertEquals("请输入原因", Backend.toast());
        ((EditText) reason.findViewById(R.id.etReson)).setText("照片看不清");
        tapId(reason, R.id.btnSubmit);
        Backend.await(record::isFinishing);
        assertEquals("审核驳回", Backend.toast());
        // The rejected record gets check_status 2, and the waiting counter drops from 2 to 1.
        assertEquals(2, row("kehu_arrange", "log_id", "5").i("check_status"));
        shows(he, "新增维护记录待审核1");

        // a new customer: look at the phones, then pass
        tap(layout(he), "冯七");
        CustomerCheckActivity customer = go(he, CustomerCheckActivity.class);
        shows(customer, "13900000007");
        // tv_Phone opens the list of the customer's phone numbers.
        tapId(customer, R.id.tv_Phone);
        CheckLookPhoneActivity phones = go(customer, CheckLookPhoneActivity.class);
        shows(phones, "13900000007");
        // The customer screen is still alive under the phone list, so its submit button can be
        // tapped directly.
        tapId(customer, R.id.tvcheck);
        Backend.await(customer::isFinishing);
        assertEquals("审核通过", Backend.toast());
        // A passed customer gets status 1, and the new-customer counter drops to 0.
        assertEquals(1, row("kehu", "kh_id", "7").i("status"));
        shows(he, "新增客户待审核0");

        // pass the last record; leaving then clears the red dot
        tap(layout(he), "陈二");
        FollowRecordCheckDetailActivity last = go(he, FollowRecordCheckDetailActivity.class);
        shows(last, "客户有意向办理经营贷续贷");
        tapId(last, R.id.tvcheck);
        Backend.await(last::isFinishing);
        assertEquals(1, row("kehu_arrange", "log_id", "1").i("check_status"));
        shows(he, "新增维护记录待审核0");
        tapId(he, R.id.tvCallBack);
        // With both counters at zero, returning to the manager screen hides the red dot.
        Backend.await(() -> mgr.findViewById(R.id.iv_task_check_point).getVisibility() == View.GONE);
    }

    // ------------------------------------------------------------------ workload, and the 今日工作 entries

    @Test
    public void branchSeesItsStaffsWorkloadForAChosenDay() {
        // Logged in without opening 我的管理, because the workload screen is reached from the 工作 tab.
        MainActivity main = start(BRANCH);
        tap(main.findViewById(R.id.navigationBar), "工作");
        View work = fragmentView(main, CallManagerFragment.class);
        work.findViewById(R.id.ll_today_anpai).performClick();
        ManagerToDayWorkActivity today = go(main, ManagerToDayWorkActivity.class);

        tapId(today, R.id.rl_yuan_gong_loading);
        BranchBankWorkLoadActivity load = go(today, BranchBankWorkLoadActivity.class);
        // The branch manager's own branch id is passed to the workload screen.
        assertEquals("2", load.getIntent().getStringExtra("bank_id"));
        View root = shows(load, "张三");
        assertEquals("城东支行", ((TextView) load.findViewById(R.id.tv_branch_bank)).getText().toString());
        // Totals for today over the branch's staff: 5 work items, 2 of them finished.
        assertEquals("5", ((TextView) load.findViewById(R.id.tv_branch_work_count)).getText().toString());
        assertEquals("2", ((TextView) load.findViewById(R.id.tv_branch_work_finish_count)).getText().toString());
        assertTrue(Backend.texts(rowOf(root, "张三")).contains("67%"));
        tapId(load, R.id.ll_choose_time);
        // Choosing yesterday reloads the figures for that day, 2 items in total.
        pick(load, -1);
        Backend.await(() -> "2".equals(((TextView) load.findViewById(R.id.tv_branch_work_count)).getText().toString()));
        assertTrue(Backend.texts(rowOf(layout(load), "张三")).contains("100%"));

        // 今日工作审核 lists the same waiting records as 到访计划审核
        tapId(today, R.id.rl_branch_bank_work_review);
        TodayWorkExamineActivity examine = go(today, TodayWorkExamineActivity.class);
        shows(examine, "冯七");
    }

    /** The list row (child of a RecyclerView) that shows s. */
    static View rowOf(View root, String s) {
        View v = find(root, s);
        // Climbs from the matched text until its parent is a RecyclerView, giving the whole list
        // row whose texts the tests then check.
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        assertNotNull(v);
        return v;
    }
}
