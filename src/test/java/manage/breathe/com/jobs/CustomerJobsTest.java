/*
 * Robolectric tests drive the app's customer screens through its UI, logged in as one staff member
 * against a stub server, and check both what the screens show and the rows the server state ends
 * up holding. Each test starts the app with Backend.startApp, reaches screens by clicking views,
 * follows each launched activity with Backend.follow, and polls with Backend.await or awaitEq
 * until asynchronous results appear. Static helpers find views by their text, force layout on
 * lists so every row exists as a view, turn picker wheels, and read private fields by reflection.
 * Some tests seed or inspect the server's kehu, groups, comments and kehu_arrange tables directly.
 */
package manage.breathe.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.Backend;
import manage.breathe.com.breatheproject.AddCustomerActivity;
import manage.breathe.com.breatheproject.ChooseMorenPhoneActivity;
import manage.breathe.com.breatheproject.CustomerAleadyManagerActivity;
import manage.breathe.com.breatheproject.CustomerEditActivity;
import manage.breathe.com.breatheproject.FollowRecordActivity;
import manage.breathe.com.breatheproject.FollowRecordDetailActivity;
import manage.breathe.com.breatheproject.MineCustomerDetailActivity;
import manage.breathe.com.breatheproject.CustomerStarActivity;
import manage.breathe.com.breatheproject.ImportGradeActivity;
import manage.breathe.com.breatheproject.ImportantCustomerActivity;
import manage.breathe.com.breatheproject.MainActivity;
import manage.breathe.com.breatheproject.MineCustomerActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.SearchCustomerActivity;
import manage.breathe.com.fragment.CustomerManagerFragment;
import manage.breathe.com.fragment.UserRecordFragment;
import manage.breathe.com.fragment.UserZiLiaoDetailFragment;
import manage.breathe.com.fragment.UserZiLiaoFragment;
import manage.breathe.com.widgt.ScreenPopWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Rec;
import stubserver.State;
import stubserver.StubServer;

/**
 * Customer jobs from the app's start, as staff 13800000004 / abc12345 (seven seeded customers:
 * 刘一 ★5 A called, 陈二 ★4 B called, 孙三 ★3 C, 周四 ★2 B, 吴五 ★1 C, 郑六 ★5 A called, 冯七 ★3 C).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

    /**
     * Phone number and password for the login in every test; rows created for this staff are
     * expected to carry user_id 4.
     */
    static final String STAFF = "13800000004";
    static final String PWD = "abc12345";

    /** Opens the 客户 tab and returns its fragment. */
    static CustomerManagerFragment customerTab(MainActivity main) {
        // Clicks the navigation entry by its label; the lookup below scans only fragments added
        // directly to the activity's support fragment manager, so the tab fragment must be one of
        // those.
        clickText(main.findViewById(R.id.navigationBar), "客户");
        // A Backend.await whose condition holds at once gives the click its turn through Backend
        // before the fragments are listed.
        Backend.await(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomerManagerFragment) {
                return (CustomerManagerFragment) f;
            }
        }
        throw new AssertionError("no customer tab");
    }

    static void clickText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no view with text " + text, v);
        v.performClick();
    }

    static View findText(View root, String text) {
        // An invisible view and its whole subtree are skipped, so hidden rows or popups with the
        // same label are never matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole text, so "确定" does not match "确定 (2)"; the search is
        // depth-first in child order and returns the first hit.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            // A matching label is often a plain TextView inside a clickable row; climbing to the
            // nearest clickable ancestor lets performClick reach the row's listener. When no
            // ancestor is clickable, the climb stops at the topmost View parent.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the shared title bar text, such as "已联系客户 (3)", which several screens use to show a
     * count.
     */
    static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** Customer names shown in a list, in order. */
    static List<String> names(View list) {
        // RecyclerView binds only rows that fit its height; measuring with UNSPECIFIED height and
        // laying out at the measured height makes it bind every row, so later text searches see
        // all of them.
        if (list instanceof RecyclerView) {
            // as when scrolled through: every row laid out
            int w = Math.max(list.getWidth(), 480);
            list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, w, list.getMeasuredHeight());
        }
        List<String> all = Backend.texts(list);
        // retainAll keeps the order and any duplicates of matching texts and drops everything
        // else, e.g. ["刘一", "★5", "陈二"] becomes ["刘一", "陈二"].
        all.retainAll(java.util.Arrays.asList("刘一", "陈二", "孙三", "周四", "吴五", "郑六", "冯七", "新客户"));
        return all;
    }

    /** Waits until what() equals expected; the failure tells what was shown. */
    static <T> void awaitEq(T expected, java.util.function.Supplier<T> what) {
        // When Backend.await gives up with an AssertionError, the check is repeated with
        // assertEquals so the report shows the expected and the actual value. expected must be
        // non-null because equals is called on it.
        try {
            Backend.await(() -> expected.equals(what.get()));
        } catch (AssertionError e) {
            assertEquals(expected, what.get());
        }
    }

    /** The stub server the app talks to (Backend keeps it; tests read and seed its state). */
    static StubServer server() {
        return Backend.server();
    }

    static Rec kehu(String name) throws Exception {
        // Linear scan of the server's kehu table; the first row whose name matches wins, and null
        // comes back when none does, which addCustomer checks with assertNotNull.
        for (Rec k : server().state().t("kehu")) {
            if (k.s("name").equals(name)) {
                return k;
            }
        }
        return null;
    }

    /** The decor of the latest dialog (pickers, alerts). */
    static View dialogView() {
        // Only the most recently created dialog is reached; a dialog opened earlier and still
        // showing is not seen here.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        assertTrue("dialog not showing", d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** In the latest picker dialog: turns each wheel to the item starting with the given text, then 确定. */
    static void pick(String... shown) {
        List<NumberPicker> wheels = new ArrayList<>();
        // Waits until the latest dialog shows a visible 确定, so the wheels are read from the picker
        // and not from a dialog that was open before it.
        Backend.await(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), "确定") != null;
        });
        View root = dialogView();
        // Wheels are collected depth-first, so shown[i] applies to the i-th NumberPicker in layout
        // order. A null entry leaves that wheel as it is, and pick() with no arguments just
        // confirms the defaults, as the area choice in addCustomer does.
        wheels(root, wheels);
        for (int i = 0; i < shown.length; i++) {
            if (shown[i] == null) {
                continue;
            }
            NumberPicker w = wheels.get(i);
            String[] values = w.getDisplayedValues();
            int found = -1;
            for (int j = 0; j < values.length; j++) {
                // The first matching entry wins, so the caller may give only the leading part of
                // an entry's text, such as a year without any suffix.
                if (values[j].startsWith(shown[i])) {
                    found = j;
                    break;
                }
            }
            assertTrue("no " + shown[i] + " on wheel " + i, found >= 0);
            int old = w.getValue();
            // Displayed values are indexed from 0 while a wheel's value runs from its minimum, so
            // index found maps to minValue + found; with a minimum of 1 and found 4, the value
            // becomes 5.
            w.setValue(w.getMinValue() + found);
            try {
                // NumberPicker.setValue does not call the value-change listener, so the listener
                // is read from its private field and called by hand. This lets code that rebuilds
                // later wheels, such as days after a month change, run before those wheels are
                // read.
                Field l = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
                l.setAccessible(true);
                NumberPicker.OnValueChangeListener listener = (NumberPicker.OnValueChangeListener) l.get(w);
                if (listener != null) {
                    listener.onValueChange(w, old, w.getValue());
                }
            } catch (ReflectiveOperationException e) {
                // A missing or unreadable field becomes a test failure instead of a checked
                // exception.
                throw new AssertionError(e);
            }
        }
        clickText(root, "确定");
        Backend.await(() -> true);
    }

    /**
     * Gathers NumberPicker views recursively in child order and does not look inside a
     * NumberPicker itself.
     */
    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                wheels(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Replaces the field's text outright; EditText.setText also fires any TextWatcher the screen
     * registered.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks save and returns the toast it gives. */
    static String save(android.app.Activity a, int id) {
        // Clearing the recorded toasts first keeps the wait below from being satisfied by a toast
        // left over from an earlier save on the same form.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        Backend.await(() -> Backend.toast() != null);
        return Backend.toast();
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
     * is not found and NoSuchFieldException is thrown. The cast to T is unchecked and fails only
     * where the caller uses the value.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /**
     * Each section opens a screen from the customer tab and checks lists and counts against the
     * seeded customers; for example, the called customers are 刘一, 陈二 and 郑六, giving 3, and the
     * other four give 4.
     */
    @Test
    public void browseSortFilterSearchCustomers() throws Exception {
        MainActivity main = Backend.startApp(STAFF, PWD);
        CustomerManagerFragment tab = customerTab(main);
        View root = tab.getView();
        // The header count is the first sign that the tab's data has arrived, so it is awaited
        // before the list is counted.
        Backend.await(() -> ((TextView) root.findViewById(R.id.tv_mine_customer)).getText().toString().equals("我的客户 (7)"));
        assertEquals(7, names(root.findViewById(R.id.recyCustomers)).size());

        // 我的客户: sort by money (biggest deposit first), then the filter popup: 五星 only
        root.findViewById(R.id.llMIneCustomer).performClick();
        MineCustomerActivity mine = Backend.follow(main, MineCustomerActivity.class);
        RecyclerView items = mine.findViewById(R.id.recyItems);
        awaitEq(7, () -> names(items).size());
        // The same column header is clicked twice, and the first row changes from 冯七 to 刘一, so
        // each click reverses the money ordering.
        mine.findViewById(R.id.tv_money_text).performClick();
        awaitEq("冯七", () -> names(items).get(0));
        mine.findViewById(R.id.tv_money_text).performClick();
        awaitEq("刘一", () -> names(items).get(0));
        // Sorting by grade puts the two ★5 customers first, 刘一 before 郑六, then the ★4 customer 陈二.
        mine.findViewById(R.id.tv_grade_text).performClick();
        awaitEq(java.util.Arrays.asList("刘一", "郑六", "陈二"), () -> names(items).subList(0, 3));
        mine.findViewById(R.id.tv_time_text).performClick();
        awaitEq(java.util.Arrays.asList("陈二", "郑六", "刘一"), () -> names(items).subList(0, 3));
        mine.findViewById(R.id.iv_shai_xuan).performClick();
        // The popup is read from the activity's private field because it is not part of the
        // activity's view tree.
        ScreenPopWindow pop = field(mine, "screenPopWindow");
        assertTrue(pop.isShowing());
        List<String> choices = Backend.texts(pop.getContentView());
        assertTrue(choices.containsAll(java.util.Arrays.asList("存款贵宾", "五星", "贷款贵宾", "级别A", "产品", "网银",
                "年龄", "48以上", "性别", "女", "其他", "次月存款到期")));
        clickText(pop.getContentView(), "五星");
        clickText(pop.getContentView(), "确定");
        // Either order is accepted, since only the two ★5 customers must remain and their relative
        // order is not checked.
        Backend.await(() -> names(items).equals(java.util.Arrays.asList("郑六", "刘一"))
                || names(items).equals(java.util.Arrays.asList("刘一", "郑六")));
        mine.findViewById(R.id.iv_shai_xuan).performClick();
        // The popup is read from the field again instead of reusing pop, so the clicks go to
        // whatever popup the activity holds after reopening. The result, 周四 alone and a ★2
        // customer, shows that the earlier 五星 choice no longer applies.
        ScreenPopWindow pop2 = field(mine, "screenPopWindow");
        clickText(pop2.getContentView(), "48以上");
        clickText(pop2.getContentView(), "女");
        clickText(pop2.getContentView(), "确定");
        awaitEq(java.util.Arrays.asList("周四"), () -> names(items));

        // 已联系 / 未联系 with their counts
        root.findViewById(R.id.ll_lianxi).performClick();
        // The called and the not-called lists open the same activity class; the title and its
        // count tell them apart.
        CustomerAleadyManagerActivity called = Backend.follow(main, CustomerAleadyManagerActivity.class);
        Backend.await(() -> title(called).equals("已联系客户 (3)"));
        Backend.await(() -> names(called.findViewById(R.id.recyItems)).size() == 3);
        root.findViewById(R.id.ll_no_lianxi).performClick();
        CustomerAleadyManagerActivity notCalled = Backend.follow(main, CustomerAleadyManagerActivity.class);
        Backend.await(() -> title(notCalled).equals("未联系客户 (4)"));
        // 刘一 is a called customer, so he must be absent from the not-called list.
        assertFalse(names(notCalled.findViewById(R.id.recyItems)).contains("刘一"));

        // 重点客户 → 五星客户 and 级别B
        root.findViewById(R.id.ll_important).performClick();
        ImportantCustomerActivity important = Backend.follow(main, ImportantCustomerActivity.class);
        important.findViewById(R.id.rl_five_star).performClick();
        CustomerStarActivity stars = Backend.follow(important, CustomerStarActivity.class);
        Backend.await(() -> title(stars).equals("五星客户 (2)"));
        // Names are read from the whole window, since this screen is checked without a list id.
        Backend.await(() -> names(stars.getWindow().getDecorView()).size() == 2);
        important.findViewById(R.id.iv_grade_2).performClick();
        ImportGradeActivity gradeB = Backend.follow(important, ImportGradeActivity.class);
        Backend.await(() -> title(gradeB).equals("级别B (2)"));
        // Grade B holds 陈二 and 周四 in the seed, matching the count 2 in the title.
        Backend.await(() -> names(gradeB.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("陈二", "周四")));

        // search: typed keyword, answered after the 1 s pause; nothing found says so
        root.findViewById(R.id.rlSearch).performClick();
        SearchCustomerActivity search = Backend.follow(main, SearchCustomerActivity.class);
        EditText box = search.findViewById(R.id.et_search_content);
        box.setText("郑");
        // Advancing the paused main looper by one second lets a search posted with a delay run;
        // without this step, the list would not change.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Backend.await(() -> names(search.findViewById(R.id.recyItems)).equals(java.util.Arrays.asList("郑六")));
        box.setText("不存在");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // A keyword that matches no customer yields a toast instead of a list.
        Backend.await(() -> "未搜索到相关内容".equals(Backend.toast()));
    }

    /** Fills the add form in the order its checks ask for; each save shows the next missing field. */
    @Test
    public void addCustomer() throws Exception {
        // The required fields come in the order name, birthday, sex, phone and area, and the email
        // format is checked last.
        MainActivity main = Backend.startApp(STAFF, PWD);
        CustomerManagerFragment tab = customerTab(main);
        tab.getView().findViewById(R.id.ivAddCustomer).performClick();
        AddCustomerActivity add = Backend.follow(main, AddCustomerActivity.class);

        assertEquals("请输入姓名", save(add, R.id.tvSave));
        type(add, R.id.etName, "新客户");
        assertEquals("请选择客户生日", save(add, R.id.tvSave));
        add.findViewById(R.id.rl_birthday).performClick();
        // The birthday picker's three wheels are year, month and day, and the chosen date then
        // shows as 1990-05-20.
        pick("1990", "05", "20");
        assertEquals("1990-05-20", ((TextView) add.findViewById(R.id.tv_birthday)).getText().toString());
        assertEquals("请选择性别", save(add, R.id.tvSave));
        add.findViewById(R.id.rlChoose_sex).performClick();
        // The sex picker has one wheel; 男 ends up as sex 1 on the server row, as checked below.
        pick("男");
        assertEquals("请输入电话", save(add, R.id.tvSave));
        type(add, R.id.et_Phone, "13911112222");
        assertEquals("请选择客户所在区域", save(add, R.id.tvSave));
        add.findViewById(R.id.rl_area).performClick();
        // The area is confirmed as the picker first offers it, which the server row later shows as
        // 上海市-上海市-黄浦区.
        pick();
        type(add, R.id.etEmail, "xin@bank");
        // "xin@bank" fails the email check, while "xin.kehu@bank-a.com.cn" passes it.
        assertEquals("请输入正确的邮箱格式", save(add, R.id.tvSave));
        type(add, R.id.etEmail, "xin.kehu@bank-a.com.cn");
        assertEquals("添加成功，等待审核", save(add, R.id.tvSave));
        // A successful save closes the form.
        assertTrue(add.isFinishing());

        Rec k = kehu("新客户");
        assertNotNull(k);
        assertEquals(4, k.i("user_id"));
        assertEquals(1, k.i("sex"));
        assertEquals("1990-05-20", k.s("birthday"));
        assertEquals("13911112222", k.s("phone"));
        assertEquals("上海市-上海市-黄浦区", k.s("kehu_region"));
        View root = tab.getView();
        // The tab's count rises from 7 to 8, and the new customer is listed first.
        Backend.await(() -> ((TextView) root.findViewById(R.id.tv_mine_customer)).getText().toString().equals("我的客户 (8)"));
        awaitEq("新客户", () -> names(root.findViewById(R.id.recyCustomers)).get(0));
    }

    /** Opens 刘一 from the tab: the three tabs, then 呼叫 dials once the permissions are granted. */
    @Test
    public void viewCustomerAndCall() throws Exception {
        // The detail screen hosts three fragments, each found through the activity's own fragment
        // manager.
        MainActivity main = Backend.startApp(STAFF, PWD);
        MineCustomerDetailActivity detail = openDetail(main, "刘一");
        assertTrue(Backend.texts(detail.findViewById(R.id.magic_indicator)).containsAll(
                java.util.Arrays.asList("基础资料", "详细资料", "维护记录")));
        UserZiLiaoFragment info = fragment(detail, UserZiLiaoFragment.class);
        // The info tab masks the middle of the phone number, while the dial intent below carries
        // the full number 13900000001.
        assertEquals("139****0001", ((TextView) info.getView().findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("KH00001", ((TextView) info.getView().findViewById(R.id.tv_order_sn)).getText().toString());
        assertTrue(Backend.texts(fragment(detail, UserZiLiaoDetailFragment.class).getView()).contains("本市城东区"));
        UserRecordFragment records = fragment(detail, UserRecordFragment.class);
        // The record list shows no customer names, and the reminder text appears on the record
        // tab.
        assertTrue(names(records.getView().findViewById(R.id.recyItems)).isEmpty());
        assertTrue(Backend.texts(records.getView()).contains("提醒定期存款即将到期"));

        // Granting the call and call-log permissions first lets the 呼叫 button go straight to
        // dialing.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_CALL_LOG, android.Manifest.permission.WRITE_CALL_LOG);
        info.getView().findViewById(R.id.rl_call).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(dialogView(), "呼叫");
        // The next started activity is the call intent, checked for ACTION_CALL and a tel: URI
        // with the full number.
        Intent dial = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals(Uri.parse("tel:13900000001"), dial.getData());

        // a visit added from the 维护记录 tab shows there once saved
        records.getView().findViewById(R.id.add_record).performClick();
        FollowRecordActivity record = Backend.follow(detail, FollowRecordActivity.class);
        // A temporary file with a few bytes serves as the visit photo; its content is never
        // checked.
        java.io.File photo = java.io.File.createTempFile("visit", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        MinePointsReviewJobsTest.addPhoto(record, photo);
        type(record, R.id.etText, "带去理财新品单页");
        record.findViewById(R.id.ll_submit_add).performClick();
        // Saving closes the record form; the detail pager is then switched to page index 2, the
        // third page, and its texts are polled until the new visit shows.
        Backend.await(record::isFinishing);
        ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(2);
        awaitEq(true, () -> Backend.texts(detail.findViewById(R.id.viewPager)).contains("带去理财新品单页"));
    }

    /** 陈二's call record carries a new comment of 李四 (branch leader); the staff reads it and replies. */
    @Test
    public void readRecordAndReplyToLeader() throws Exception {
        MainActivity main = Backend.startApp(STAFF, PWD);
        // The comment is inserted before the detail screen opens, so the record screen loads it.
        // Status 0, an empty answer and is_read 0 leave it unanswered, and cuser_id 2 is the
        // leader whose name appears in the label.
        Rec comment = server().state().insert("comments", "cid", Rec.of("user_id", 4, "cuser_id", 2, "type", 1,
                "log_id", 1, "this_date", State.today(), "comment", "续贷材料尽快收齐", "comment_time", State.now(),
                "status", 0, "answer", "", "is_read", 0));
        MineCustomerDetailActivity detail = openDetail(main, "陈二");
        View records = fragment(detail, UserRecordFragment.class).getView();
        RecyclerView rows = records.findViewById(R.id.recyItems);
        awaitEq(true, () -> Backend.texts(records).contains("客户有意向办理经营贷续贷"));
        // Called for its layout side effect: every row is bound, so clickText can find the record
        // text.
        names(rows);
        clickText(rows, "客户有意向办理经营贷续贷");
        FollowRecordDetailActivity record = Backend.follow(detail, FollowRecordDetailActivity.class);
        awaitEq("客户有意向办理经营贷续贷", () -> ((TextView) record.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, record.findViewById(R.id.ll_comment).getVisibility());
        assertEquals("续贷材料尽快收齐", ((TextView) record.findViewById(R.id.comment_text)).getText().toString());
        // The label is built from the name that the server state holds for user 2.
        assertEquals("领导" + server().state().userName("2") + " 留言：",
                ((TextView) record.findViewById(R.id.comment_user)).getText().toString());

        record.findViewById(R.id.ll_huifu).performClick();
        View input = dialogView();
        ((EditText) input.findViewById(R.id.et_comment)).setText("好的，本周收齐");
        input.findViewById(R.id.tv_commit).performClick();
        // The test polls the same row object that it inserted until the server marks it answered
        // with status 1 and the reply text.
        Backend.await(() -> comment.i("status") == 1);
        assertEquals("好的，本周收齐", comment.s("answer"));
        // The reply then shows on the record screen in its own visible text view.
        awaitEq("好的，本周收齐", () -> ((TextView) record.findViewById(R.id.other_comment_text)).getText().toString());
        assertEquals(View.VISIBLE, record.findViewById(R.id.other_comment_text).getVisibility());
    }

    /** Opens 刘一's detail from the tab and returns it. */
    static MineCustomerDetailActivity openDetail(MainActivity main, String name) {
        // Waits until the named customer appears on the tab's list, clicks that row, and returns
        // the detail screen once its name field matches; the tests call it for 刘一 and 陈二.
        RecyclerView list = customerTab(main).getView().findViewById(R.id.recyCustomers);
        awaitEq(true, () -> names(list).contains(name));
        clickText(list, name);
        MineCustomerDetailActivity detail = Backend.follow(main, MineCustomerDetailActivity.class);
        awaitEq(name, () -> ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        return detail;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Edits 刘一 (email), then adds two numbers, deletes one and makes the other the default. */
    @Test
    public void editCustomerAndPhones() throws Exception {
        // The edit form opens prefilled with the customer's current name and phone.
        MainActivity main = Backend.startApp(STAFF, PWD);
        MineCustomerDetailActivity detail = openDetail(main, "刘一");
        detail.findViewById(R.id.tv_edit).performClick();
        CustomerEditActivity edit = Backend.follow(detail, CustomerEditActivity.class);
        assertEquals("刘一", text(edit, R.id.etName));
        assertEquals("13900000001", text(edit, R.id.et_Phone));
        type(edit, R.id.etName, "刘一鸣");
        type(edit, R.id.etEmail, "liu@bank.cn");
        assertEquals("修改成功", save(edit, R.id.tvSave));
        assertTrue(edit.isFinishing());
        // The renamed row is found by its new name; k is read again after later steps, so the
        // checks on its phones and phone expect this same row object to be updated.
        Rec k = kehu("刘一鸣");
        assertEquals("liu@bank.cn", k.s("email"));
        awaitEq("刘一鸣", () -> text(detail, R.id.tvName));

        detail.findViewById(R.id.tv_edit).performClick();
        CustomerEditActivity edit2 = Backend.follow(detail, CustomerEditActivity.class);
        // The first phone row opens the phone list, which starts with the current number and the
        // add row.
        edit2.findViewById(R.id.rl_phone_1).performClick();
        ChooseMorenPhoneActivity phones = Backend.follow(edit2, ChooseMorenPhoneActivity.class);
        RecyclerView rows = phones.findViewById(R.id.recyItems);
        awaitEq(java.util.Arrays.asList("13900000001", "+ 添加手机号"), () -> phoneRows(rows));
        for (String number : new String[]{"13922223333", "13933334444"}) {
            // Lays out the rows so the add row exists as a view before it is clicked; each added
            // number must appear before the next one is added.
            names(rows);
            clickText(rows, "+ 添加手机号");
            View add = dialogView();
            ((EditText) add.findViewById(R.id.etPhone)).setText(number);
            add.findViewById(R.id.btnSubmit).performClick();
            awaitEq(true, () -> phoneRows(rows).contains(number));
        }
        // The server keeps the numbers in the order they were added.
        assertEquals(java.util.Arrays.asList("13900000001", "13922223333", "13933334444"), k.strings("phones"));

        names(rows);
        // getChildAt(2) is the third row, 13933334444, because the rows were just laid out from
        // the top.
        rows.getChildAt(2).findViewById(R.id.tv_delelte).performClick();
        clickText(dialogView(), "刪除");
        // After the deletion, the list keeps the first two numbers and the add row.
        awaitEq(java.util.Arrays.asList("13900000001", "13922223333", "+ 添加手机号"), () -> phoneRows(rows));

        // Row 1 holds 13922223333; confirming makes it the default, closes the phone list, and
        // updates both the server's phone and the edit form's phone field.
        rows.getChildAt(1).findViewById(R.id.rl_click).performClick();
        clickText(dialogView(), "确定");
        Backend.await(phones::isFinishing);
        assertEquals("13922223333", k.s("phone"));
        awaitEq("13922223333", () -> text(edit2, R.id.et_Phone));
    }

    static List<String> phoneRows(RecyclerView rows) {
        // Layout runs first so every row is bound; then the 默认 and 删除 labels are dropped, leaving
        // the numbers in order plus the add row, e.g. ["13900000001", "+ 添加手机号"].
        names(rows);
        List<String> out = Backend.texts(rows);
        out.removeIf(t -> t.equals("默认") || t.equals("删除"));
        return out;
    }

    /**
     * 重点客户 groups: 重点客户 itself can't be changed; a new group is made, renamed, gets 孙三 through the
     * 分组 button of 未联系客户, loses him again; 刘一 gets a call tomorrow; the group is deleted.
     */
    @Test
    public void groupCustomers() throws Exception {
        MainActivity main = Backend.startApp(STAFF, PWD);
        CustomerManagerFragment tab = customerTab(main);
        tab.getView().findViewById(R.id.ll_important).performClick();
        ImportantCustomerActivity important = Backend.follow(main, ImportantCustomerActivity.class);
        ExpandableListView groups = important.findViewById(R.id.expandableListView);
        // At the start, the only group is 重点客户 with 2 members.
        awaitEq(java.util.Arrays.asList("重点客户 (2)"), () -> groupTitles(groups));

        longPressGroup(important, groups, 0);
        // The menu reference is kept and reused for the later long presses on this same screen.
        PopupWindow menu = field(important, "mPopupWindow");
        assertFalse("重点客户 can't be edited or deleted", menu.isShowing());

        clickText(groups, "+ 添加分组");
        View input = dialogView();
        // An empty name is refused with a toast at once, so the toast is checked without waiting.
        input.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入分组名称", Backend.toast());
        ((EditText) input.findViewById(R.id.etGroup)).setText("理财VIP");
        input.findViewById(R.id.btnSubmit).performClick();
        awaitEq(java.util.Arrays.asList("重点客户 (2)", "理财VIP (0)"), () -> groupTitles(groups));

        // Long-pressing the new group shows the menu; tv_1 opens the name dialog prefilled with
        // the current name.
        longPressGroup(important, groups, 1);
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.tv_1).performClick();
        input = dialogView();
        assertEquals("理财VIP", ((EditText) input.findViewById(R.id.etGroup)).getText().toString());
        ((EditText) input.findViewById(R.id.etGroup)).setText("理财贵宾");
        input.findViewById(R.id.btnSubmit).performClick();
        awaitEq(java.util.Arrays.asList("重点客户 (2)", "理财贵宾 (0)"), () -> groupTitles(groups));

        // 分组 on 未联系客户: tick 孙三, pick 重点客户 › 理财贵宾
        tab.getView().findViewById(R.id.ll_no_lianxi).performClick();
        CustomerAleadyManagerActivity notCalled = Backend.follow(main, CustomerAleadyManagerActivity.class);
        RecyclerView list = notCalled.findViewById(R.id.recyItems);
        awaitEq(true, () -> names(list).contains("孙三"));
        // After btnChoose and tv_choose, the rows must show their tick boxes, which checkRow
        // asserts; the next btnChoose click opens a picker with one wheel for the parent group and
        // one for the group.
        notCalled.findViewById(R.id.btnChoose).performClick();
        notCalled.findViewById(R.id.tv_choose).performClick();
        names(list);
        checkRow(list, "孙三");
        notCalled.findViewById(R.id.btnChoose).performClick();
        pick("重点客户", "理财贵宾");
        awaitEq("已添加到理财贵宾", Backend::toast);
        Rec group = null;
        // The loop keeps the last group named 理财贵宾, whose kehu_ids must then hold exactly 孙三's
        // kh_id.
        for (Rec g : server().state().t("groups")) {
            if (g.s("name").equals("理财贵宾")) {
                group = g;
            }
        }
        assertEquals(java.util.Arrays.asList(kehu("孙三").s("kh_id")), group.strings("kehu_ids"));

        tab.getView().findViewById(R.id.ll_important).performClick();
        // A fresh screen is opened to see the updated count, while the first screen stays open
        // beneath it.
        ImportantCustomerActivity again = Backend.follow(main, ImportantCustomerActivity.class);
        ExpandableListView groups2 = again.findViewById(R.id.expandableListView);
        awaitEq(java.util.Arrays.asList("重点客户 (2)", "理财贵宾 (1)"), () -> groupTitles(groups2));
        groups2.expandGroup(1);
        // Child rows of an expanded group exist as views only after another layout.
        layout(groups2);
        View child = findText(groups2, "孙三");
        // A long press on the child row offers removal; confirming it also clears 孙三 from the
        // group's kehu_ids on the server.
        child.performLongClick();
        clickText(dialogView(), "删除");
        awaitEq(java.util.Arrays.asList("重点客户 (2)", "理财贵宾 (0)"), () -> groupTitles(groups2));
        assertTrue(group.strings("kehu_ids").isEmpty());

        // batch: 选择, tick 刘一, 呼叫安排 for tomorrow
        groups2.expandGroup(0);
        again.findViewById(R.id.tv_choose).performClick();
        layout(groups2);
        // With 刘一 ticked, the button shows the number of selected customers, 呼叫安排(1).
        checkRow(groups2, "刘一");
        assertEquals("呼叫安排(1)", text(again, R.id.btnHuJiao));
        again.findViewById(R.id.btnHuJiao).performClick();
        java.time.LocalDate tomorrow = java.time.LocalDate.now().plusDays(1);
        // The year is given in full, and month and day are zero-padded, so month 3 becomes "03".
        pick(String.valueOf(tomorrow.getYear()), String.format("%02d", tomorrow.getMonthValue()),
                String.format("%02d", tomorrow.getDayOfMonth()));
        Backend.await(again::isFinishing);
        String day = tomorrow.toString();
        // The arrangement row is matched by kh_id 1, which the test takes as 刘一's id, and by
        // tomorrow's ISO date string.
        assertEquals(1, server().state().where("kehu_arrange", a -> a.i("kh_id") == 1 && a.s("this_date").equals(day)).size());

        // delete the group from the first screen (still open)
        longPressGroup(important, groups, 1);
        menu.getContentView().findViewById(R.id.tv_2).performClick();
        clickText(dialogView(), "删除");
        awaitEq(java.util.Arrays.asList("重点客户 (2)"), () -> groupTitles(groups));
        // The group must be gone from the server state as well as from the list.
        assertEquals(0, server().state().where("groups", g -> g.s("name").equals("理财贵宾")).size());
    }

    static void layout(View v) {
        // As in names, the width is at least 480 pixels, while the height may grow up to 4000
        // pixels, enough for the rows here to be built as views.
        int w = Math.max(v.getWidth(), 480);
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, w, v.getMeasuredHeight());
    }

    static List<String> groupTitles(ExpandableListView list) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (String t : Backend.texts(list)) {
            // Keeps texts that end in a space and a bracketed count, such as "理财VIP (0)"; "+ 添加分组"
            // and child names don't match.
            if (t.matches(".* \\(\\d+\\)")) {
                out.add(t);
            }
        }
        return out;
    }

    static void longPressGroup(android.app.Activity a, ExpandableListView list, int group) {
        layout(list);
        // The group index becomes a packed position and then a flat position, which also counts
        // the expanded children of earlier groups.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        // A ListView's children cover only the visible rows, so the child index is the flat
        // position minus the first visible position.
        View row = list.getChildAt(flat - list.getFirstVisiblePosition());
        // The long-click listener is called directly with that row, its position and its id, as
        // the list would do on a real long press.
        list.getOnItemLongClickListener().onItemLongClick(list, row, flat, list.getItemIdAtPosition(flat));
        Backend.await(() -> true);
    }

    /** Ticks the check box in the row showing name. */
    static void checkRow(View list, String name) {
        View row = findText(list, name);
        // findText returns the clickable ancestor of the label, which may still lie inside the
        // row; climbing until the subtree holds cb_check reaches the row itself.
        while (row.findViewById(R.id.cb_check) == null) {
            row = (View) row.getParent();
        }
        android.widget.CheckBox box = row.findViewById(R.id.cb_check);
        // A visible box means the screen is in its choosing mode.
        assertEquals(View.VISIBLE, box.getVisibility());
        box.performClick();
        Backend.await(() -> true);
    }

    static <F extends Fragment> F fragment(androidx.fragment.app.FragmentActivity a, Class<F> type) {
        // Returns the first attached fragment of the given type; child fragments of other
        // fragments are not searched.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
