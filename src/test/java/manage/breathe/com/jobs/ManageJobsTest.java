/*
 * Runs the 我的管理 screens from the app's start under Robolectric, one account per test, and checks
 * both what the screens show and what the stub server's state holds afterwards. Each test calls
 * app, which starts the server into the server field and logs in. It then reaches the manager
 * screen with openManager or clickMine and walks down through the activities with open and
 * Backend.follow. List rows are read through row, which waits for data and lays the whole list out
 * at a fixed size so nothing needs scrolling; rowsText and rowWith build on it. Dialog steps go
 * through dialogRoot, and chart checks parse the chart's options JSON through series.
 */
package manage.breathe.com.jobs;

import static org.junit.Assert.assertArrayEquals;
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
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import manage.breathe.com.AAChartCoreLib.AAChartCreator.AAChartView;
import manage.breathe.com.Backend;
import manage.breathe.com.breatheproject.BranchBankWeiHuDetailActivity;
import manage.breathe.com.breatheproject.BranchBankWorkHenJiActivity;
import manage.breathe.com.breatheproject.BranchWorkPlanActivity;
import manage.breathe.com.breatheproject.BranchbankMustWorkLookActivity;
import manage.breathe.com.breatheproject.CallCustomerListActivity;
import manage.breathe.com.breatheproject.CallHenJiLookActivity;
import manage.breathe.com.breatheproject.CommentWorkersActivity;
import manage.breathe.com.breatheproject.GuanHuQueryActivity;
import manage.breathe.com.breatheproject.MainActivity;
import manage.breathe.com.breatheproject.ManagerCallReviewFinishActivity;
import manage.breathe.com.breatheproject.ManagerMustWorkLookDetailActivity;
import manage.breathe.com.breatheproject.MineCustomerDetailActivity;
import manage.breathe.com.breatheproject.MineManagerActivity;
import manage.breathe.com.breatheproject.MineYuanGongListActivity;
import manage.breathe.com.breatheproject.MineYuanGongListSearchActivity;
import manage.breathe.com.breatheproject.PermissionChangeActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.SplashActivity;
import manage.breathe.com.breatheproject.TotalCallHenJiLookActivity;
import manage.breathe.com.breatheproject.WorkHenjiActivity;
import manage.breathe.com.breatheproject.WorkHenjiChildDetailActivity;
import manage.breathe.com.breatheproject.WorkReviewActivity;
import manage.breathe.com.breatheproject.WorkersCallMarkActivity;
import manage.breathe.com.breatheproject.WorkersWorkMarkActivity;
import manage.breathe.com.breatheproject.WorkersWorkPlanActivity;
import manage.breathe.com.breatheproject.ZhangHaoManagerActivity;
import manage.breathe.com.fragment.MineFragment;
import manage.breathe.com.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Rec;
import stubserver.StubServer;

/**
 * The management screens under 我的 → 我的管理, run from the app's start against the stub server.
 * Accounts: 13800000001 (urank 1, head office), 13800000002 / 13800000003 (urank 2, 城东 / 城西),
 * 13800000004 (urank 3, refused); all abc12345.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageJobsTest {

    /**
     * Password shared by every account the tests log in with.
     */
    private static final String PWD = "abc12345";

    // ------------------------------------------------------------------ helpers

    private StubServer server;

    /** As Backend.startApp, keeping the server to look at its state. */
    private MainActivity app(String phone) {
        server = Backend.start();
        Backend.loginAs(phone, PWD);
        SPUtils.getInstance().putBoolean("APP_CHECK_DEAL", true);
        // Starts from the splash screen and follows it to the MainActivity it opens, the way a
        // user reaches the app.
        MainActivity main = Backend.follow(Robolectric.setupActivity(SplashActivity.class), MainActivity.class);
        Backend.await(() -> true);
        return main;
    }

    /** 我的 tab → 我的管理. */
    private static MineManagerActivity openManager(MainActivity main) {
        clickMine(main);
        return Backend.follow(main, MineManagerActivity.class);
    }

    private static void clickMine(MainActivity main) {
        // selectTab(4) picks the fifth tab, 我的. Its fragment may not exist or have a view yet,
        // hence the wait before rlManager is clicked. This is kept apart from openManager because
        // a staff account's click opens nothing.
        EasyNavigationBar bar = main.findViewById(R.id.navigationBar);
        bar.selectTab(4);
        Backend.await(() -> mine(main) != null && mine(main).getView() != null);
        mine(main).getView().findViewById(R.id.rlManager).performClick();
        Backend.await(() -> true);
    }

    private static MineFragment mine(MainActivity main) {
        // Returns null rather than throwing, so clickMine's wait can poll until the fragment
        // appears.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        return null;
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> next) {
        // Clicks the view with this id in from and returns the activity of class next that the
        // click starts.
        from.findViewById(id).performClick();
        return Backend.follow(from, next);
    }

    /** Waits for the list to hold more than pos rows, lays it out and returns row pos. */
    private static View row(RecyclerView rv, int pos) {
        // Waits until the adapter has more than pos rows, so asking for row 2 also waits for three
        // rows of data.
        Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        // Width exactly 1080 and height up to 20000 let every row of these short lists be laid out
        // at once; the height is kept at least 1 so the layout pass still gets a non-empty area.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 1));
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos + " laid out", h);
        return h.itemView;
    }

    /** Texts of every row of a list (after its data came). */
    private static String rowsText(RecyclerView rv) {
        StringBuilder sb = new StringBuilder();
        // The item count is read once, so rows that arrive after this point are left out.
        int n = rv.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            sb.append(Backend.texts(row(rv, i))).append('\n');
        }
        return sb.toString();
    }

    /** Index of the first row showing text. */
    private static int rowWith(RecyclerView rv, String text) {
        // Row 0 is fetched first so the wait for data happens before the count is read; an empty
        // list therefore fails in that wait.
        row(rv, 0);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (Backend.texts(row(rv, i)).contains(text)) {
                return i;
            }
        }
        // The failure message carries every row's text.
        throw new AssertionError("no row with " + text + " in " + rowsText(rv));
    }

    /** Waits until the TextView id of a shows expected. */
    private static void awaitText(Activity a, int id, String expected) {
        TextView tv = a.findViewById(id);
        try {
            // On time-out, the caught error gives way to an assertEquals that reports the text
            // actually shown.
            Backend.await(() -> expected.equals(tv.getText().toString()));
        } catch (AssertionError e) {
            assertEquals(expected, tv.getText().toString());
        }
    }

    private static void click(View root, String text) {
        View v = Backend.findText(root, text);
        assertNotNull("no view with text " + text, v);
        v.performClick();
        Backend.await(() -> true);
    }

    private static View dialogRoot() {
        // The most recent dialog must exist and still be showing; its decor view is the root for
        // text searches.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is showing", d);
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    private static Fragment page(Activity a, int index) {
        ViewPager vp = a.findViewById(R.id.viewPager);
        // Selecting the page first makes the ViewPager create it; the fragment is then taken by
        // position from the activity's fragment list, which relies on that list holding the pages
        // in page order.
        vp.setCurrentItem(index);
        Backend.await(() -> true);
        return ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments().get(index);
    }

    private Rec user(String id) {
        return server.state().user(id);
    }

    private static int count(List<Rec> rows, java.util.function.Predicate<Rec> p) {
        int n = 0;
        for (Rec r : rows) {
            if (p.test(r)) {
                n++;
            }
        }
        return n;
    }

    private static int[] series(AAChartView chart, int index) {
        // Returns series[index].data from the chart's options JSON as ints; every point must be a
        // number.
        JsonObject o = JsonParser.parseString(chart.optionsJson).getAsJsonObject();
        JsonArray data = o.getAsJsonArray("series").get(index).getAsJsonObject().getAsJsonArray("data");
        int[] out = new int[data.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = data.get(i).getAsInt();
        }
        return out;
    }

    /** As 13800000001: banks → staff → reset password, deactivate (in the search), change rank and bank. */
    @Test
    public void headOfficeManagesStaffAccounts() {
        MainActivity main = app("13800000001");
        MineManagerActivity mgr = openManager(main);
        ZhangHaoManagerActivity banks = open(mgr, R.id.rlZhangHao_one_manager, ZhangHaoManagerActivity.class);
        RecyclerView bankList = banks.findViewById(R.id.recySearch);
        // Waiting for row 2 means three banks have loaded; row 1, the 城东 branch, is opened next.
        row(bankList, 2);
        assertTrue(rowsText(bankList).contains("城东支行, 3"));
        row(bankList, 1).findViewById(R.id.rlClick).performClick();

        MineYuanGongListActivity staff = Backend.follow(banks, MineYuanGongListActivity.class);
        assertEquals("城东支行", ((TextView) staff.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = staff.findViewById(R.id.recyItems);
        // Waits for three staff rows before their text is checked.
        row(list, 2);
        String rows = rowsText(list);
        assertTrue(rows, rows.contains("李行长") && rows.contains("张三") && rows.contains("李四"));

        // reset 张三's password: asked first
        row(list, 1).findViewById(R.id.btn_pwd_reset).performClick();
        View ask = dialogRoot();
        assertNotNull(Backend.findText(ask, "确认重置密码？"));
        click(ask, "确认");
        Backend.await(() -> Backend.toast() != null && Backend.toast().startsWith("密码已重置"));
        assertEquals(1, user("4").i("is_pwd"));

        // search 李四 and deactivate the account: asked first
        staff.findViewById(R.id.rlSearch).performClick();
        MineYuanGongListSearchActivity search = Backend.follow(staff, MineYuanGongListSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search_content)).setText("李四");
        RecyclerView found = search.findViewById(R.id.recysearchs);
        // Idles 600 ms of main-looper time after typing so the search result can arrive before the
        // list is read; exactly one match is expected.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        row(found, 0);
        assertEquals(1, found.getAdapter().getItemCount());
        row(found, 0).findViewById(R.id.btn_exit).performClick();
        ask = dialogRoot();
        assertNotNull(Backend.findText(ask, "确确认注销账号？"));
        click(ask, "确认");
        Backend.await(() -> "账号已停用".equals(Backend.toast()));
        // Deactivating sets user 5's state to 0 and removes the row from the search results.
        assertEquals(0, user("5").i("state"));
        Backend.await(() -> found.getAdapter().getItemCount() == 0);
        // Finishing the search returns to the staff list, whose row 1 is used next.
        search.finish();

        // change 张三 to a branch manager of 城西支行
        row(list, 1).findViewById(R.id.btn_permission).performClick();
        PermissionChangeActivity perm = Backend.follow(staff, PermissionChangeActivity.class);
        Backend.await(() -> "城东支行".equals(((TextView) perm.findViewById(R.id.tv_bank_text)).getText().toString()));
        assertEquals("张三", ((TextView) perm.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("三级使用者", ((TextView) perm.findViewById(R.id.tv_permission_text)).getText().toString());
        perm.findViewById(R.id.ll_permission).performClick();
        click(dialogRoot(), "二级使用者");
        perm.findViewById(R.id.ll_company).performClick();
        View picker = dialogRoot();
        NumberPicker wheel = firstPicker(picker);
        // The wheel value is the position of 城西支行 among the displayed values.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf("城西支行"));
        click(picker, "确定");
        assertEquals("城西支行", ((TextView) perm.findViewById(R.id.tv_bank_text)).getText().toString());
        perm.findViewById(R.id.ll_submit).performClick();
        Backend.await(perm::isFinishing);
        assertEquals("已将张三设为二级使用者（城西支行）", Backend.toast());
        // urank 2 and bank_id 3 are the stored results of choosing the new rank and 城西支行.
        assertEquals(2, user("4").i("urank"));
        assertEquals("3", user("4").s("bank_id"));
        // The list started with three rows; one account was deactivated and one moved to another
        // branch, so one row remains.
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(rowsText(list).contains("李行长"));
    }

    private static NumberPicker firstPicker(View v) {
        // Depth-first search for the first NumberPicker under v, counting v itself; returns null
        // when there is none.
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = firstPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** As 13800000001: totals and chart of all banks → a branch → a staff member's customers → detail. */
    @Test
    public void customerAllocationStatistics() {
        MainActivity main = app("13800000001");
        MineManagerActivity mgr = openManager(main);
        GuanHuQueryActivity query = open(mgr, R.id.rlGuanHu, GuanHuQueryActivity.class);
        AAChartView chart = query.findViewById(R.id.chart_view);
        Backend.await(() -> chart.optionsJson != null);
        // The expected chart numbers are counted from the server's kehu table, not written as
        // constants, so they follow whatever data the stub holds.
        List<Rec> all = server.state().t("kehu");
        int total = all.size(), fp = count(all, k -> k.i("is_fp") == 1), call = count(all, k -> k.i("is_call") == 1);
        int gb = count(all, k -> k.i("is_gb") == 1), gbFp = count(all, k -> k.i("is_gb") == 1 && k.i("is_fp") == 1),
                gbCall = count(all, k -> k.i("is_gb") == 1 && k.i("is_call") == 1);
        // Each series has two points, all customers and then those with is_gb set. The series are
        // total, assigned, unassigned (total minus assigned), called, and assigned but not called
        // (assigned minus called). With 10 customers, 6 of them assigned and 4 called, series 2 is
        // 4 and series 4 is 2.
        assertArrayEquals(new int[]{total, gb}, series(chart, 0));
        assertArrayEquals(new int[]{fp, gbFp}, series(chart, 1));
        assertArrayEquals(new int[]{total - fp, gb - gbFp}, series(chart, 2));
        assertArrayEquals(new int[]{call, gbCall}, series(chart, 3));
        assertArrayEquals(new int[]{fp - call, gbFp - gbCall}, series(chart, 4));

        RecyclerView banks = query.findViewById(R.id.recyitems);
        // bank_id 2 is 城东支行, the branch shown in the first bank row.
        List<Rec> east = server.state().where("kehu", k -> k.s("bank_id").equals("2"));
        assertTrue(Backend.texts(row(banks, 0)).containsAll(Arrays.asList("城东支行", "客户总数 " + east.size(),
                "已分户 " + count(east, k -> k.i("is_fp") == 1), "已联系 " + count(east, k -> k.i("is_call") == 1))));
        row(banks, 0).findViewById(R.id.ll_click).performClick();

        BranchBankWeiHuDetailActivity branch = Backend.follow(query, BranchBankWeiHuDetailActivity.class);
        AAChartView branchChart = branch.findViewById(R.id.chart_view);
        Backend.await(() -> branchChart.optionsJson != null);
        assertEquals(east.size(), series(branchChart, 0)[0]);
        // Point 2 of the branch chart's first series is the number of customers with kehu_rank 5.
        assertEquals(count(east, k -> k.i("kehu_rank") == 5), series(branchChart, 0)[2]);
        RecyclerView staff = branch.findViewById(R.id.recyitems);
        int zhang = rowWith(staff, "张三");
        // Customers with user_id 4, the staff member whose list is opened below.
        List<Rec> mine = server.state().where("kehu", k -> k.s("user_id").equals("4"));
        int mineCalled = count(mine, k -> k.i("is_call") == 1);
        assertTrue(Backend.texts(row(staff, zhang)).containsAll(Arrays.asList("已联系 " + mineCalled, "分户 " + mine.size())));
        row(staff, zhang).findViewById(R.id.rlClick).performClick();

        CallCustomerListActivity calls = Backend.follow(branch, CallCustomerListActivity.class);
        // Page 0 lists contacted customers and page 1 the rest; waiting for the last contacted row
        // means all of them have loaded.
        RecyclerView contacted = page(calls, 0).getView().findViewById(R.id.recyViewItems);
        row(contacted, mineCalled - 1);
        assertEquals(mineCalled, contacted.getAdapter().getItemCount());
        assertTrue(rowsText(contacted).contains("刘一"));
        RecyclerView notYet = page(calls, 1).getView().findViewById(R.id.recyViewItems);
        row(notYet, 0);
        assertEquals(mine.size() - mineCalled, notYet.getAdapter().getItemCount());
        assertTrue(rowsText(notYet).contains("孙三"));

        row(contacted, 0).findViewById(R.id.rl_click).performClick();
        MineCustomerDetailActivity detail = Backend.follow(calls, MineCustomerDetailActivity.class);
        Backend.await(() -> "陈二".equals(((TextView) detail.findViewById(R.id.tvName)).getText().toString()));
        // Reached from the manager screens, the customer detail hides its edit area.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.ll_edit).getVisibility());
    }

    /** As 13800000001: 痕迹数据's two tabs → a branch → a staff member's days → comment (empty refused). */
    @Test
    public void headOfficeCommentsOnWorkTraces() {
        MainActivity main = app("13800000001");
        MineManagerActivity mgr = openManager(main);
        WorkHenjiActivity henji = open(mgr, R.id.rlHenJiData, WorkHenjiActivity.class);
        assertTrue(Backend.texts(henji.findViewById(R.id.tab_indicator)).containsAll(Arrays.asList("支行", "支行行长")));
        // Tab 1 lists branch managers and tab 0 branches; each page is selected before its list is
        // read.
        RecyclerView managers = page(henji, 1).getView().findViewById(R.id.recyItems);
        row(managers, 1);
        assertTrue(rowsText(managers).contains("李行长"));
        RecyclerView branches = page(henji, 0).getView().findViewById(R.id.recyItems);
        assertTrue(Backend.texts(row(branches, 0)).contains("城东支行"));
        row(branches, 0).findViewById(R.id.rl_click).performClick();

        BranchBankWorkHenJiActivity bank = Backend.follow(henji, BranchBankWorkHenJiActivity.class);
        RecyclerView people = bank.findViewById(R.id.recyItems);
        int zhang = rowWith(people, "张三");
        assertTrue(Backend.texts(row(people, zhang)).containsAll(Arrays.asList("安排工作 3", "完成 2")));
        row(people, zhang).findViewById(R.id.ll_click).performClick();

        WorkersWorkMarkActivity days = Backend.follow(bank, WorkersWorkMarkActivity.class);
        RecyclerView dayList = days.findViewById(R.id.recyItems);
        row(dayList, 1);
        assertEquals("张三", ((TextView) days.findViewById(R.id.tv_name)).getText().toString());
        row(dayList, 0).findViewById(R.id.tv_comment).performClick();
        CommentWorkersActivity comment = Backend.follow(days, CommentWorkersActivity.class);
        // An empty comment is refused with a toast and the screen stays open.
        comment.findViewById(R.id.ll_submit).performClick();
        assertEquals("请输入你要评论的内容", Backend.toast());
        assertFalse(comment.isFinishing());
        ((EditText) comment.findViewById(R.id.etComent)).setText("今天的回访要抓紧");
        comment.findViewById(R.id.ll_submit).performClick();
        Backend.await(comment::isFinishing);
        // The stored comment holds the commenter in cuser_id (1, the head-office account) and the
        // staff member commented on in user_id (4).
        List<Rec> mineNow = server.state().where("comments", c -> "今天的回访要抓紧".equals(c.s("comment")));
        assertEquals(1, mineNow.size());
        assertEquals("1", mineNow.get(0).s("cuser_id"));
        assertEquals("4", mineNow.get(0).s("user_id"));
    }

    /** As 13800000002: the branch's traces → a staff member → that day's work and must-do tasks. */
    @Test
    public void branchManagerLooksIntoWorkAndMustDo() {
        MainActivity main = app("13800000002");
        MineManagerActivity mgr = openManager(main);
        // For a branch manager, the same menu entry opens that branch's staff traces directly,
        // with no bank list first.
        BranchBankWorkHenJiActivity bank = open(mgr, R.id.rlHenJiData, BranchBankWorkHenJiActivity.class);
        awaitText(bank, R.id.tv_branch_bank, "城东支行");
        RecyclerView people = bank.findViewById(R.id.recyItems);
        row(people, rowWith(people, "张三")).findViewById(R.id.ll_click).performClick();
        WorkersWorkMarkActivity days = Backend.follow(bank, WorkersWorkMarkActivity.class);
        RecyclerView dayList = days.findViewById(R.id.recyItems);
        // Day row 0 holds both links used here: the finished work now, and the must-do tasks after
        // this screen.
        row(dayList, 0).findViewById(R.id.rl_work_finish).performClick();

        WorkReviewActivity work = Backend.follow(days, WorkReviewActivity.class);
        awaitText(work, R.id.tv_today_work_count, "工作内容 (3)");
        assertTrue(rowsText(work.findViewById(R.id.recyReviewItems)).contains("参加早会"));

        row(dayList, 0).findViewById(R.id.rl_must_work).performClick();
        BranchbankMustWorkLookActivity must = Backend.follow(days, BranchbankMustWorkLookActivity.class);
        RecyclerView tasks = must.findViewById(R.id.recyItems);
        row(tasks, 0);
        String rows = rowsText(tasks);
        assertTrue(rows, rows.contains("整理支行客户档案"));
        row(tasks, 0).findViewById(R.id.ll_click).performClick();
        ManagerMustWorkLookDetailActivity detail = Backend.follow(must, ManagerMustWorkLookDetailActivity.class);
        Backend.await(() -> ((TextView) detail.findViewById(R.id.tv_task_text)).getText().length() > 0);
    }

    /** As 13800000001: call traces of all branches → a branch → a staff member → that day's calls. */
    @Test
    public void callTraces() {
        MainActivity main = app("13800000001");
        MineManagerActivity mgr = openManager(main);
        TotalCallHenJiLookActivity total = open(mgr, R.id.rl_call_HenJi, TotalCallHenJiLookActivity.class);
        RecyclerView banks = total.findViewById(R.id.recyItems);
        assertTrue(Backend.texts(row(banks, 0)).contains("城东支行"));
        row(banks, 0).findViewById(R.id.rl_click).performClick();
        CallHenJiLookActivity bank = Backend.follow(total, CallHenJiLookActivity.class);
        RecyclerView people = bank.findViewById(R.id.recyItems);
        int zhang = rowWith(people, "张三");
        assertTrue(Backend.texts(row(people, zhang)).containsAll(Arrays.asList("呼叫安排 3", "已呼叫 1")));
        row(people, zhang).findViewById(R.id.ll_click).performClick();
        WorkersCallMarkActivity days = Backend.follow(bank, WorkersCallMarkActivity.class);
        RecyclerView dayList = days.findViewById(R.id.recyItems);
        row(dayList, 0).findViewById(R.id.rl_call_finish).performClick();
        ManagerCallReviewFinishActivity review = Backend.follow(days, ManagerCallReviewFinishActivity.class);
        // The phone count ends in (3), matching the three arranged calls in the staff row, and one
        // call is marked finished.
        Backend.await(() -> ((TextView) review.findViewById(R.id.tv_call_phone_count)).getText().toString().endsWith("(3)"));
        assertEquals("1", ((TextView) review.findViewById(R.id.tv_finish_count)).getText().toString());
    }

    /** As 13800000001: plans per branch → per staff member → the staff member's days. */
    @Test
    public void workPlans() {
        MainActivity main = app("13800000001");
        MineManagerActivity mgr = openManager(main);
        BranchWorkPlanActivity plans = open(mgr, R.id.rlWorkLook, BranchWorkPlanActivity.class);
        RecyclerView banks = plans.findViewById(R.id.recyItems);
        assertTrue(Backend.texts(row(banks, 0)).contains("城东支行"));
        row(banks, 0).findViewById(R.id.rlClick).performClick();
        WorkersWorkPlanActivity staff = Backend.follow(plans, WorkersWorkPlanActivity.class);
        RecyclerView people = staff.findViewById(R.id.recyItems);
        int zhang = rowWith(people, "张三");
        // The staff row shows a plan count of 4.
        assertTrue(Backend.texts(row(people, zhang)).contains("4"));
        row(people, zhang).findViewById(R.id.rlClick).performClick();
        WorkHenjiChildDetailActivity detail = Backend.follow(staff, WorkHenjiChildDetailActivity.class);
        RecyclerView dayList = detail.findViewById(R.id.recyItems);
        row(dayList, 2);
        String rows = rowsText(dayList);
        assertTrue(rows, rows.contains("准备季度总结") && rows.contains("电话拜访3人"));
    }

    // ------------------------------------------------------------------ checks

    /** 13800000004 (urank 3): 我的管理 is refused with its message and nothing opens. */
    @Test
    public void staffAreRefusedTheManagerScreens() {
        MainActivity main = app("13800000004");
        clickMine(main);
        assertEquals("没有获得所需权限", Backend.toast());
        // The refusal shows only a toast; no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * 13800000003 (urank 2, 城西支行): no account management; customers, call traces and plans show only
     * the own branch, even when another bank_id is asked for; cancelling a confirm changes nothing.
     */
    @Test
    public void branchManagerSeesOnlyOwnBranch() {
        MainActivity main = app("13800000003");
        MineManagerActivity mgr = openManager(main);
        // The account management card is hidden for urank 2.
        assertEquals(View.GONE, mgr.findViewById(R.id.cvZhangHao_one_manager).getVisibility());

        // For a branch manager, rlGuanHu opens that branch's detail directly instead of the
        // all-banks query.
        BranchBankWeiHuDetailActivity kehu = open(mgr, R.id.rlGuanHu, BranchBankWeiHuDetailActivity.class);
        AAChartView chart = kehu.findViewById(R.id.chart_view);
        Backend.await(() -> chart.optionsJson != null);
        // bank_id 3 is 城西支行; the first chart point must equal that branch's customer count.
        assertEquals(server.state().where("kehu", k -> k.s("bank_id").equals("3")).size(), series(chart, 0)[0]);
        String staff = rowsText(waitRows(kehu.findViewById(R.id.recyitems)));
        assertTrue(staff, staff.contains("王五") && !staff.contains("张三"));

        // Starts the branch detail with bank_id 2 in its intent, as if another branch were asked
        // for; the rows must still be those of the manager's own branch.
        android.content.Intent other = new android.content.Intent().putExtra("bank_id", "2");
        BranchBankWeiHuDetailActivity asked = Robolectric.buildActivity(BranchBankWeiHuDetailActivity.class, other).setup().get();
        String rows = rowsText(waitRows(asked.findViewById(R.id.recyitems)));
        assertTrue(rows, rows.contains("王五") && !rows.contains("张三"));

        CallHenJiLookActivity calls = open(mgr, R.id.rl_call_HenJi, CallHenJiLookActivity.class);
        awaitText(calls, R.id.tv_branch_bank, "城西支行");
        assertTrue(rowsText(waitRows(calls.findViewById(R.id.recyItems))).contains("王五"));

        WorkersWorkPlanActivity plans = open(mgr, R.id.rlWorkLook, WorkersWorkPlanActivity.class);
        rows = rowsText(waitRows(plans.findViewById(R.id.recyItems)));
        assertTrue(rows, rows.contains("王五") && !rows.contains("张三"));
    }

    /** 13800000001: cancelling the reset and the deactivate confirms sends nothing. */
    @Test
    public void cancelledConfirmsChangeNothing() {
        MainActivity main = app("13800000001");
        ZhangHaoManagerActivity banks = open(openManager(main), R.id.rlZhangHao_one_manager, ZhangHaoManagerActivity.class);
        row(banks.findViewById(R.id.recySearch), 1).findViewById(R.id.rlClick).performClick();
        MineYuanGongListActivity staff = Backend.follow(banks, MineYuanGongListActivity.class);
        RecyclerView list = staff.findViewById(R.id.recyItems);
        int zhang = rowWith(list, "张三");
        row(list, zhang).findViewById(R.id.btn_pwd_reset).performClick();
        // Cancels the reset prompt; the deactivate prompt is then opened on the same row and
        // cancelled too.
        click(dialogRoot(), "取消");
        row(list, zhang).findViewById(R.id.btn_exit).performClick();
        assertNotNull(Backend.findText(dialogRoot(), "确认注销账号？"));
        click(dialogRoot(), "取消");
        Backend.await(() -> true);
        // Both cancels leave user 4 unchanged: is_pwd still 0 and state still 1.
        assertEquals(0, user("4").i("is_pwd"));
        assertEquals(1, user("4").i("state"));
    }

    private static RecyclerView waitRows(RecyclerView rv) {
        // Waits for at least one row and returns the list so the call can be nested inside
        // rowsText.
        row(rv, 0);
        return rv;
    }
}
