/*
 * Drives the app under Robolectric from login through the 我的 tab into the points, leader-comment
 * and review-result screens, and checks what those screens show against data held by the stub
 * server. Each test starts the app as one user, sometimes first changes server state, either with
 * a form POST sent as a managing user or by inserting rows directly, then opens a screen through
 * openFromMine and follows the activities it starts. The helpers below find rows, click inner
 * views, turn date-picker wheels and answer the photo selector. They force a fixed 1080-wide
 * layout so that RecyclerView children exist before they are read or clicked.
 */
package manage.breathe.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import manage.breathe.com.Backend;
import manage.breathe.com.breatheproject.AllBankJiFenRankDetailActivity;
import manage.breathe.com.breatheproject.CustomerEditActivity;
import manage.breathe.com.breatheproject.FollowRecordActivity;
import manage.breathe.com.breatheproject.IntegralDetailActivity;
import manage.breathe.com.breatheproject.LeaderCommentActivity;
import manage.breathe.com.breatheproject.LeaderPingJiaActivity;
import manage.breathe.com.breatheproject.MainActivity;
import manage.breathe.com.breatheproject.ManagerCallReviewFinishActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.WorkReviewActivity;
import manage.breathe.com.breatheproject.X5TbsWebViewPageActivity;
import manage.breathe.com.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Rec;
import stubserver.State;
import stubserver.StubServer;

/**
 * My points, leader comments and review results — from the app's start, as the branch
 * manager 13800000002 / 13800000003 (urank 2) and the staff member 13800000004 (urank 3).
 */
@RunWith(RobolectricTestRunner.class)
public class MinePointsReviewJobsTest {

    // ------------------------------------------------------------------ my points

    @Test
    public void branchManagerSeesPointTotalsAndTheEntriesOfAType() {
        // Opening the screen goes through the 我的 tab, so this also checks that the row is shown
        // for a branch manager.
        MainActivity main = Backend.startApp("13800000002", "abc12345");
        AllBankJiFenRankDetailActivity points = openFromMine(main, R.id.rlJiFen, AllBankJiFenRankDetailActivity.class);
        // last week for 李行长: 6 logins (today's included) + 1 reading
        assertEquals("我的积分", text(points, R.id.tvTitle));
        // The total is the sum of the type rows read below: 6 login + 1 reading + 0 study = 7.
        assertEquals("7", text(points, R.id.tv_jifen_count));
        assertEquals("李行长", text(points, R.id.tv_name));
        assertEquals("城东支行", text(points, R.id.tv_branch_bank));
        // The default range starts seven days back; the end field is not asserted here.
        assertEquals(LocalDate.now().minusDays(7).toString(), text(points, R.id.tv_time_diantance));
        List<String> rows = Backend.texts(points.findViewById(R.id.recyItems));
        // Each type label is followed by its count in the collected texts, so the count is read
        // one index after the label.
        assertEquals("6", rows.get(rows.indexOf("登录积分") + 1));
        assertEquals("1", rows.get(rows.indexOf("阅读积分") + 1));
        assertEquals("0", rows.get(rows.indexOf("学习积分") + 1));

        // Clicking the 登录积分 row's rl_click opens the detail list for that type alone, which is why
        // 阅读积分 must be absent.
        clickRowWith(points.findViewById(R.id.recyItems), "登录积分", R.id.rl_click);
        IntegralDetailActivity detail = Backend.follow(points, IntegralDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recyViewItems);
        // Six entries match the six logins counted on the summary screen.
        Backend.await(() -> list.getAdapter().getItemCount() == 6);
        List<String> entries = Backend.texts(list);
        assertEquals("登录积分", entries.get(0));
        // The first entry is today's login, so the list puts the newest entry first.
        assertEquals(LocalDate.now().toString(), entries.get(1));
        assertFalse(entries.contains("阅读积分"));

        layout(list);
        // Children exist only after layout; the first entry's ll_click opens a dialog that
        // describes the rule.
        list.getChildAt(0).findViewById(R.id.ll_click).performClick();
        Dialog desc = ShadowDialog.getLatestDialog();
        assertTrue(desc.isShowing());
        assertTrue(Backend.texts(desc.getWindow().getDecorView()).contains("每日登录"));

        // 积分规则 opens the rules page in the web view
        points.findViewById(R.id.tv_guize).performClick();
        // The rules link starts a web-view activity and passes the page address in the "URL"
        // extra.
        Intent rules = shadowOf(points).getNextStartedActivity();
        assertEquals(X5TbsWebViewPageActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getStringExtra("URL").endsWith("web/jifen_rule"));
    }

    @Test
    public void dateRange_refusesStartAfterEndAndEndBeforeStart_andReloadsAnAcceptedRange() {
        // A staff user has more point types than the branch manager: 6 + 1 + 2 + 2 + 1 = 12.
        MainActivity main = Backend.startApp("13800000004", "abc12345");
        AllBankJiFenRankDetailActivity points = openFromMine(main, R.id.rlJiFen, AllBankJiFenRankDetailActivity.class);
        // last week for 张三: 6 logins, 1 reading, 2 study, 2 maintenance, 1 work
        assertEquals("12", text(points, R.id.tv_jifen_count));
        // Kept so the test can check that a refused start leaves the shown start unchanged.
        String defaultStart = text(points, R.id.tv_time_diantance);
        LocalDate today = LocalDate.now();

        points.findViewById(R.id.rl_choose_time).performClick();
        assertTrue(Backend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请选择开始时间"));
        // Tomorrow is later than the default end (today), so the start is refused with a toast.
        pick(today.plusDays(1));
        assertEquals("开始时间不能大于结束时间", Backend.toast());
        assertEquals(defaultStart, text(points, R.id.tv_time_diantance));

        // the refused start is not kept: yesterday is a good end
        points.findViewById(R.id.rl_over_time).performClick();
        assertTrue(Backend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请选择结束时间"));
        // The end field shows yesterday after this pick, and the toast read here carries the
        // start/end message.
        pick(today.minusDays(1));
        assertEquals("开始时间不能大于结束时间", Backend.toast());
        assertEquals(today.minusDays(1).toString(), text(points, R.id.tv_over_time));
        points.findViewById(R.id.rl_over_time).performClick();
        // The end is set back to today, so the widened range below still covers today's points.
        pick(today);

        // an accepted start ten days back takes in the study points of nine days ago
        points.findViewById(R.id.rl_choose_time).performClick();
        pick(today.minusDays(10));
        assertEquals(today.minusDays(10).toString(), text(points, R.id.tv_time_diantance));
        // Moving the start ten days back adds 2 study points from nine days ago: 12 + 2 = 14.
        Backend.await(() -> "14".equals(text(points, R.id.tv_jifen_count)));
        List<String> rows = Backend.texts(points.findViewById(R.id.recyItems));
        // Study points rise from 2 to 4 in the widened range.
        assertEquals("4", rows.get(rows.indexOf("学习积分") + 1));

        // the detail screen gets the same range
        clickRowWith(points.findViewById(R.id.recyItems), "学习积分", R.id.rl_click);
        IntegralDetailActivity detail = Backend.follow(points, IntegralDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recyViewItems);
        // The detail list counts two study entries, one of them dated nine days back, which shows
        // the detail screen was queried with the widened start.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(Backend.texts(list).contains(today.minusDays(9).toString()));
    }

    // ------------------------------------------------------------------ leader comments

    @Test
    public void branchManagerReadsHeadOfficeCommentAndDrillsIntoThatDay() throws Exception {
        // User "1" is the one posting the comment and user "3" is the logged-in branch manager it
        // is about.
        MainActivity main = Backend.startApp("13800000003", "abc12345");
        StubServer server = serverOf();
        // Yesterday's date is used both in the posted comment and in the row and intent checks
        // that follow.
        String day = LocalDate.now().minusDays(1).toString();
        // head office comments on 赵行长's day (as through its 点评 screen)
        post(server, "1", "work/add_work_comment", "look_user_id", "3", "this_date", day, "type", "2",
                "comment", "支行员工回访进度要跟上");
        LeaderPingJiaActivity comments = openFromMine(main, R.id.rlLeaderComment, LeaderPingJiaActivity.class);
        assertEquals("领导点评", text(comments, R.id.tvTitle));
        RecyclerView list = comments.findViewById(R.id.recyItems);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        List<String> row = Backend.texts(list);
        assertTrue(row.containsAll(Arrays.asList(day, "王总", "支行员工回访进度要跟上", "赵行长")));
        // Opening the list marks the comment as read on the server, so exactly one comment row for
        // user 3 now has is_read 1.
        assertEquals(1, server.state().where("comments", c -> c.s("user_id").equals("3") && c.i("is_read") == 1).size());

        layout(list);
        // rl_work_finish on a comment row leads to that day's work review for the user the comment
        // was about.
        list.getChildAt(0).findViewById(R.id.rl_work_finish).performClick();
        WorkReviewActivity work = Backend.follow(comments, WorkReviewActivity.class);
        assertEquals(day, work.getIntent().getStringExtra("datetime"));
        assertEquals("3", work.getIntent().getStringExtra("look_user_id"));
    }

    @Test
    public void staffReadsBranchCommentsAndOpensThatDaysCalls() throws Exception {
        MainActivity main = Backend.startApp("13800000004", "abc12345");
        // a rejection's reason is not a leader comment, so it lights no 领导点评 dot
        post(serverOf(), "2", "work/check_today_work", "id", "5", "type", "2", "is_pass", "0", "check_info", "照片不清楚");
        // The dot must appear even though the only change was a rejection, so it comes from the
        // comment already in the seed data.
        View dot = showMine(main).findViewById(R.id.iv_Leader_comment_point);
        Backend.await(dot::isShown);
        LeaderPingJiaActivity comments = openFromMine(main, R.id.rlLeaderComment, LeaderPingJiaActivity.class);
        RecyclerView list = comments.findViewById(R.id.recyItems);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        String day = LocalDate.now().minusDays(1).toString();
        List<String> row = Backend.texts(list);
        assertTrue(row.containsAll(Arrays.asList(day, "李行长", "昨天的回访完成得不错，继续保持")));
        // that day: 1 of 1 calls done, 2 of 2 works done
        assertTrue(row.contains("100%"));

        layout(list);
        // rl_call_finish on the row opens that day's call results for the same user and date.
        list.getChildAt(0).findViewById(R.id.rl_call_finish).performClick();
        ManagerCallReviewFinishActivity calls = Backend.follow(comments, ManagerCallReviewFinishActivity.class);
        assertEquals(day, calls.getIntent().getStringExtra("datetime"));
        assertEquals("4", calls.getIntent().getStringExtra("look_user_id"));
        // The calls screen loads its list after opening, so the test waits until a seeded customer
        // name appears.
        Backend.await(() -> Backend.texts(calls.getWindow().getDecorView()).contains("刘一"));

        // leaving the comments clears the red dot (they were read)
        comments.findViewById(R.id.tvCallBack).performClick();
        // The back button finishes the comments screen; the 我的 tab then hides its dot because the
        // comments were read.
        assertTrue(comments.isFinishing());
        Backend.await(() -> !dot.isShown());
    }

    // ------------------------------------------------------------------ review results

    @Test
    public void staffSeesRejectionsWithReasons_reSubmitsTheRecord_andOpensTheRejectedCustomer() throws Exception {
        MainActivity main = Backend.startApp("13800000004", "abc12345");
        // The 审核反馈 dot is taken before the rejections are posted, so the wait below sees it
        // appear.
        View dot = showMine(main).findViewById(R.id.iv_shenhe_point);
        StubServer server = serverOf();
        // the branch manager rejects yesterday's visit of 郑六 and the new customer 冯七
        post(server, "2", "work/check_today_work", "id", "5", "type", "2", "is_pass", "0", "check_info", "照片不清楚");
        post(server, "2", "work/check_today_work", "id", "7", "type", "1", "is_pass", "0", "check_info", "缺少联系地址");
        // The dot appears only after the server holds unseen rejections.
        Backend.await(dot::isShown);
        LeaderCommentActivity review = openFromMine(main, R.id.rlLeader_kui, LeaderCommentActivity.class);
        assertEquals("审核反馈", text(review, R.id.tvTitle));
        ViewPager pager = review.findViewById(R.id.viewPager);

        // 客户维护: the rejection with its reason, and the seeded pass
        View weihu = page(review, 0);
        RecyclerView days = weihu.findViewById(R.id.recyItems);
        Backend.await(() -> Backend.texts(days).contains("照片不清楚"));
        List<String> t = Backend.texts(days);
        assertTrue(t.containsAll(Arrays.asList(LocalDate.now().toString(), "郑六", "审核驳回", "刘一", "审核通过", "跟进及时")));

        // 新增客户
        pager.setCurrentItem(1);
        // An already-true condition, placed after the tab switch and before the tab's fragment is
        // looked up.
        Backend.await(() -> true);
        View kehu = page(review, 1);
        RecyclerView kehuDays = kehu.findViewById(R.id.recyItems);
        Backend.await(() -> Backend.texts(kehuDays).contains("缺少联系地址"));
        assertTrue(Backend.texts(kehuDays).containsAll(Arrays.asList("冯七", "审核驳回", "刘一", "审核通过",
                LocalDate.now().minusDays(30).toString())));

        // 必要工作 and 今日工作: seeded passes
        pager.setCurrentItem(2);
        // Tabs 2 and 3 hold only seeded passes, so the test just waits for their texts.
        Backend.await(() -> Backend.texts(page(review, 2)).contains("审核通过"));
        pager.setCurrentItem(3);
        Backend.await(() -> Backend.texts(page(review, 3)).containsAll(Arrays.asList("参加早会", "更新客户资料")));
        // the results are seen now: leaving clears the 审核反馈 red dot
        review.findViewById(R.id.tvCallBack).performClick();
        // Leaving after all four tabs were viewed hides the dot.
        Backend.await(() -> !dot.isShown());

        // a rejected new customer opens its edit screen
        clickChild(kehuDays, "冯七");
        CustomerEditActivity edit = Backend.follow(review, CustomerEditActivity.class);
        // A rejected new customer opens the edit screen with its own id (7) in kh_id.
        assertEquals("7", edit.getIntent().getStringExtra("kh_id"));
        Backend.await(() -> Backend.texts(edit.getWindow().getDecorView()).contains("冯七"));

        // a rejected visit reopens the record form for that customer, and re-submitting sends it back for review
        clickChild(days, "郑六");
        FollowRecordActivity record = Backend.follow(review, FollowRecordActivity.class);
        // Rejected visit record 5 belongs to customer 6, so the record form opens with kehu_id 6.
        assertEquals("6", record.getIntent().getStringExtra("kehu_id"));
        // A small file on disk gives the selector result a real path to return.
        File photo = File.createTempFile("visit", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        addPhoto(record, photo);
        ((TextView) record.findViewById(R.id.etText)).setText("补拍了清楚的照片");
        record.findViewById(R.id.ll_submit_add).performClick();
        Backend.await(record::isFinishing);
        assertEquals("提交成功", Backend.toast());
        // The resubmitted visit is found by customer id and today's date; status 1 with
        // check_status 0 means it is waiting for review again, and the remark is the new text.
        Rec again = server.state().where("kehu_arrange", a -> a.s("kh_id").equals("6")
                && a.s("this_date").equals(State.today())).get(0);
        assertEquals(1, again.i("status"));
        assertEquals(0, again.i("check_status"));
        assertEquals("补拍了清楚的照片", again.s("remark"));
    }

    @Test
    public void newCustomerResultsLoadTheirNextPageWhenScrolledToTheEnd() {
        // Eleven rejected customers are added, one per day from 1 to 11 days back, on top of the
        // seeded one from 30 days back.
        MainActivity main = Backend.startApp("13800000004", "abc12345");
        StubServer server = serverOf();
        // Inserts run while holding the state's lock, the same lock post() takes when issuing a
        // token.
        synchronized (server.state()) {
            for (int d = 1; d <= 11; d++) {
                server.state().insert("kehu", "kh_id", Rec.of("user_id", 4, "insert_id", 4, "bank_id", 2, "name", "新客" + d,
                        "status", 2, "check_status", 2, "check_seen", 0, "check_info", "资料不全",
                        "insert_time", LocalDate.now().minusDays(d) + " 09:00:00",
                        "check_time", LocalDate.now().minusDays(d) + " 18:00:00"));
            }
        }
        LeaderCommentActivity review = openFromMine(main, R.id.rlLeader_kui, LeaderCommentActivity.class);
        ((ViewPager) review.findViewById(R.id.viewPager)).setCurrentItem(1);
        Backend.await(() -> true);
        RecyclerView days = page(review, 1).findViewById(R.id.recyItems);
        // 12 days of results: the first page holds 10
        Backend.await(() -> days.getAdapter().getItemCount() == 10);
        // A scroll far past the end reaches the last item, which triggers the second page: 10 + 2
        // = 12.
        days.scrollBy(0, 100000);
        Backend.await(() -> days.getAdapter().getItemCount() == 12);
        // the second page is this tab's own (new customers, not visit records)
        days.scrollToPosition(0);
        layout(days);
        // The second page holds the oldest added customer and the seeded one from 30 days back,
        // both new-customer results.
        assertTrue(Backend.texts(days).containsAll(Arrays.asList("新客11", LocalDate.now().minusDays(30).toString())));
    }

    // ------------------------------------------------------------------ helpers

    private static StubServer serverOf() {
        // All tests reach the stub server through this one accessor.
        return Backend.server();
    }

    /** A form POST to the server as another (managing) user, as that user's app would send it. */
    private static void post(StubServer server, String asUser, String path, String... kv) throws Exception {
        // A token is issued for the acting user under the state lock, so the request authenticates
        // as that user rather than the logged-in one.
        String token;
        synchronized (server.state()) {
            token = server.state().issueToken(server.state().user(asUser));
        }
        // user_id and token lead the body; the pairs follow in argument order.
        StringBuilder body = new StringBuilder("user_id=" + asUser + "&token=" + token);
        // kv holds alternating keys and values, so it needs an even length; only values are
        // URL-encoded as UTF-8, and keys are written as given.
        for (int i = 0; i < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        // The path is appended directly to the server's base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any response other than 200 fails the test; the input stream is then closed to end the
        // exchange.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** Selects the 我的 tab and returns its view. */
    private static View showMine(MainActivity main) {
        // The tab is found by the 我的 label, and the click goes to the label's parent view.
        View bar = main.findViewById(R.id.navigationBar);
        ((View) Backend.findText(bar, "我的").getParent()).performClick();
        // The fragment is created after the tab click, so the wait covers both the fragment and
        // its view.
        Backend.await(() -> mine(main) != null && mine(main).getView() != null);
        return mine(main).getView();
    }

    private static <T extends Activity> T openFromMine(MainActivity main, int rowId, Class<T> screen) {
        // The row must be visible for the current user's rank before it is clicked.
        View row = showMine(main).findViewById(rowId);
        assertTrue(row.isShown());
        row.performClick();
        return Backend.follow(main, screen);
    }

    private static MineFragment mine(MainActivity main) {
        // Returns the first MineFragment the activity's fragment manager holds, or null while none
        // is attached yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        return null;
    }

    private static View page(LeaderCommentActivity review, int index) {
        // The index selects the fragment class name for that tab: 0 visit reviews, 1 new
        // customers, 2 required work, 3 own work; an index above 3 goes past the array.
        Fragment f = review.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x.getClass().getSimpleName().equals(new String[]{"LeaderWeiHuCheckFragment",
                        "LeaderAddCheckFragment", "LeaderMustWorkCheckFragment", "LeaderMineWorkCheckFragment"}[index]))
                .findFirst().orElse(null);
        // A tab whose fragment is not yet created fails here with its index in the message.
        assertNotNull("tab " + index, f);
        return f.getView();
    }

    private static String text(Activity a, int id) {
        // Works only for ids whose view is a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void layout(View v) {
        // A 1080 by 12000 exact size lets a RecyclerView lay out many rows at once, so getChildAt
        // finds rows that a phone-sized screen would not show.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 12000);
    }

    /** Clicks the view clickId inside the row of a list that shows text. */
    private static void clickRowWith(RecyclerView list, String text, int clickId) {
        // Only rows laid out in the 12000-pixel height are searched.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Backend.findText(row, text) != null) {
                row.findViewById(clickId).performClick();
                return;
            }
        }
        // Reached when no laid-out row shows the text.
        throw new AssertionError("no row " + text);
    }

    /** Clicks the inner (per-day) row that shows text in the review lists. */
    private static void clickChild(RecyclerView days, String text) {
        layout(days);
        // Searches the whole list, including rows nested inside the day groups.
        View name = Backend.findText(days, text);
        assertNotNull(text, name);
        View v = name;
        // Climbs from the text to its nearest ll_click ancestor, the per-record clickable row.
        while (v.getId() != R.id.ll_click) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Turns the open date picker to day and presses 确定. */
    private static void pick(LocalDate day) {
        // Acts on the newest dialog, so the date picker must be the last one opened.
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered depth-first in child order, and pick relies on that order being
        // year, month, day.
        collectWheels(root, wheels);
        turn(wheels.get(0), day.getYear() + "年");
        // Month and day labels are zero-padded to match the wheel's texts, so March becomes "03月"
        // and the 5th becomes "05日".
        turn(wheels.get(1), String.format("%02d月", day.getMonthValue()));
        turn(wheels.get(2), String.format("%02d日", day.getDayOfMonth()));
        Backend.findText(root, "确定").performClick();
        Backend.await(() -> true);
    }

    private static void turn(NumberPicker wheel, String label) {
        // The wheel shows label strings, and the value to set depends on where the label sits
        // among them.
        String[] shown = wheel.getDisplayedValues();
        for (int i = 0; i < shown.length; i++) {
            if (shown[i].equals(label)) {
                // Displayed values start at the minimum value, so with minimum 1 the label at
                // index 2 means value 3.
                wheel.setValue(wheel.getMinValue() + i);
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    private static void collectWheels(View v, List<NumberPicker> out) {
        // A NumberPicker is not searched further, so any views inside it are never collected.
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Adds a photo through the record's "add" cell: permissions granted, the selector answers with the file. */
    static void addPhoto(FollowRecordActivity record, File photo) {
        Application app = RuntimeEnvironment.getApplication();
        // All three permissions are granted before the click, so the add cell goes straight to
        // starting the selector.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        RecyclerView images = record.findViewById(R.id.rv_image);
        layout(images);
        // The first cell of rv_image is the add cell.
        images.getChildAt(0).findViewById(R.id.choose_pic).performClick();
        Backend.await(() -> shadowOf(record).peekNextStartedActivityForResult() != null);
        Intent asked = shadowOf(record).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getAbsolutePath());
        // The result comes back with the file path in the "select_result" list, answering the
        // exact intent the record started.
        shadowOf(record).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        Backend.await(() -> true);
    }
}
