/*
 * Tests the refusals and edge cases under the customer jobs, sharing CustomerJobsTest's login,
 * server access and screen helpers. Each test starts the app as the staff member with
 * Backend.startApp. It then drives forms, lists and dialogs, and compares toasts with expected
 * messages, while server records are read or inserted through server().state(). Timing-dependent
 * steps idle the main looper for a fixed time or poll with awaitEq before asserting. The tests run
 * in turn through the add form's e-mail and phone rules, the edit form and phone list, a read-only
 * detail with a refused call permission, list paging, empty selections, and activity groups.
 */
package manage.breathe.com.jobs;

import static manage.breathe.com.jobs.CustomerJobsTest.PWD;
import static manage.breathe.com.jobs.CustomerJobsTest.STAFF;
import static manage.breathe.com.jobs.CustomerJobsTest.awaitEq;
import static manage.breathe.com.jobs.CustomerJobsTest.clickText;
import static manage.breathe.com.jobs.CustomerJobsTest.customerTab;
import static manage.breathe.com.jobs.CustomerJobsTest.dialogView;
import static manage.breathe.com.jobs.CustomerJobsTest.field;
import static manage.breathe.com.jobs.CustomerJobsTest.fragment;
import static manage.breathe.com.jobs.CustomerJobsTest.groupTitles;
import static manage.breathe.com.jobs.CustomerJobsTest.kehu;
import static manage.breathe.com.jobs.CustomerJobsTest.layout;
import static manage.breathe.com.jobs.CustomerJobsTest.names;
import static manage.breathe.com.jobs.CustomerJobsTest.openDetail;
import static manage.breathe.com.jobs.CustomerJobsTest.phoneRows;
import static manage.breathe.com.jobs.CustomerJobsTest.pick;
import static manage.breathe.com.jobs.CustomerJobsTest.save;
import static manage.breathe.com.jobs.CustomerJobsTest.server;
import static manage.breathe.com.jobs.CustomerJobsTest.text;
import static manage.breathe.com.jobs.CustomerJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import manage.breathe.com.Backend;
import manage.breathe.com.breatheproject.AddCustomerActivity;
import manage.breathe.com.breatheproject.ChooseMorenPhoneActivity;
import manage.breathe.com.breatheproject.CustomerAleadyManagerActivity;
import manage.breathe.com.breatheproject.CustomerEditActivity;
import manage.breathe.com.breatheproject.FollowRecordDetailActivity;
import manage.breathe.com.breatheproject.HuodongCustomerActivity;
import manage.breathe.com.breatheproject.MainActivity;
import manage.breathe.com.breatheproject.MineCustomerDetailActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.SearchCustomerActivity;
import manage.breathe.com.fragment.CustomerManagerFragment;
import manage.breathe.com.fragment.UserRecordFragment;
import manage.breathe.com.fragment.UserZiLiaoFragment;
import manage.breathe.com.widgt.ScreenPopWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Rec;
import stubserver.State;

/** The rules the customer jobs rest on, as staff 13800000004 / abc12345. */
@RunWith(RobolectricTestRunner.class)
public class CustomerChecksTest {

    /**
     * CheckUtils' e-mail rule through the add form; a short phone, or one already among my customers, is refused;
     * a field emptied after a refusal is not saved.
     */
    @Test
    public void addFormEmailRuleAndDuplicatePhone() throws Exception {
        // Every test here starts from a fresh launch and login as the shared staff account.
        MainActivity main = Backend.startApp(STAFF, PWD);
        customerTab(main).getView().findViewById(R.id.ivAddCustomer).performClick();
        AddCustomerActivity add = Backend.follow(main, AddCustomerActivity.class);
        type(add, R.id.etName, "重复");
        add.findViewById(R.id.rl_birthday).performClick();
        // Sets the birthday through the picker; the later "女" pick is stored on the server as sex
        // 2.
        pick("1985", "01", "02");
        add.findViewById(R.id.rlChoose_sex).performClick();
        pick("女");
        type(add, R.id.et_Phone, "13900000003");
        add.findViewById(R.id.rl_area).performClick();
        // With no values given, the area picker is accepted as it stands, so the form's required
        // fields are filled before the e-mail checks.
        pick();
        // Each of the four addresses fails the format rule: a domain without a dot, a space, a
        // missing local part and a one-letter ending all get the same message.
        for (String bad : new String[]{"chong@bank", "chong fu@bank.cn", "@bank.cn", "chong@bank.c"}) {
            type(add, R.id.etEmail, bad);
            assertEquals(bad, "请输入正确的邮箱格式", save(add, R.id.tvSave));
        }
        // A dotted local part with "+", a hyphenated domain and a multi-part ending pass, so the
        // save moves on to the phone check.
        type(add, R.id.etEmail, "chong.fu+vip@bank-a.com.cn");
        type(add, R.id.etWeiXin, "chongfu_wx");
        // The phone belongs to an existing customer of this staff member, so the save is refused
        // and the form stays open.
        assertEquals("该手机号的客户已存在", save(add, R.id.tvSave));
        assertFalse(add.isFinishing());
        // WeChat is cleared after the refusal; the saved record later has "" for kehu_wx, showing
        // that the last field values are sent.
        type(add, R.id.etWeiXin, "");
        // A five-digit phone fails the format rule before reaching the server.
        type(add, R.id.et_Phone, "13812");
        assertEquals("手机号格式不正确", save(add, R.id.tvSave));
        type(add, R.id.et_Phone, "13955556666");
        // A new, well-formed number is accepted, and the customer goes in to await review.
        assertEquals("添加成功，等待审核", save(add, R.id.tvSave));
        Rec k = kehu("重复");
        assertEquals(2, k.i("sex"));
        assertEquals("chong.fu+vip@bank-a.com.cn", k.s("email"));
        assertEquals("a field cleared after a refusal is not sent", "", k.s("kehu_wx"));
    }

    /** The edit form's checks; the phone list refuses an empty or malformed number and deleting the default. */
    @Test
    public void editFormAndPhoneListRefusals() throws Exception {
        MainActivity main = Backend.startApp(STAFF, PWD);
        MineCustomerDetailActivity detail = openDetail(main, "孙三");
        UserZiLiaoFragment info = fragment(detail, UserZiLiaoFragment.class);
        // The seeded customer has no deposit or loan records, so both rows answer with a toast
        // instead of opening a list.
        info.getView().findViewById(R.id.rl_save_money).performClick();
        assertEquals("暂无存款数据", Backend.toast());
        info.getView().findViewById(R.id.rl_expire_money).performClick();
        assertEquals("暂无贷款数据", Backend.toast());

        detail.findViewById(R.id.tv_edit).performClick();
        CustomerEditActivity edit = Backend.follow(detail, CustomerEditActivity.class);
        // A name made only of a space counts as empty and is refused.
        type(edit, R.id.etName, " ");
        assertEquals("请输入姓名", save(edit, R.id.tvSave));
        type(edit, R.id.etName, "孙三");
        type(edit, R.id.etEmail, "sun@@bank.cn");
        assertEquals("请输入正确的邮箱格式", save(edit, R.id.tvSave));
        // The refused save sent nothing, so the server's e-mail is still "".
        assertEquals("", kehu("孙三").s("email"));

        edit.findViewById(R.id.et_Phone).performClick();
        ChooseMorenPhoneActivity phones = Backend.follow(edit, ChooseMorenPhoneActivity.class);
        RecyclerView rows = phones.findViewById(R.id.recyItems);
        // The list shows the customer's one number followed by the add row.
        awaitEq(Arrays.asList("13900000003", "+ 添加手机号"), () -> phoneRows(rows));
        clickText(rows, "+ 添加手机号");
        View dialog = dialogView();
        ((EditText) dialog.findViewById(R.id.etPhone)).setText("  ");
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入新的手机号", Backend.toast());
        ((EditText) dialog.findViewById(R.id.etPhone)).setText("12345");
        dialog.findViewById(R.id.btnSubmit).performClick();
        awaitEq("手机号格式不正确", Backend::toast);
        // Row 0 holds the default number, so deleting it is refused and the server's phone list is
        // unchanged.
        rows.getChildAt(0).findViewById(R.id.tv_delelte).performClick();
        clickText(dialogView(), "刪除");
        awaitEq("默认手机号不能删除", Backend::toast);
        assertEquals(Arrays.asList("13900000003"), kehu("孙三").strings("phones"));
    }

    /**
     * Read-only (isLook) hides call, edit and add-record; a refused call permission dials nothing; an empty
     * reply to the leader is not sent.
     */
    @Test
    public void readOnlyDetailDeniedCallAndEmptyReply() throws Exception {
        Backend.startApp(STAFF, PWD);
        // The "isLook" extra set to "look" opens the customer read-only: the edit area is
        // invisible, and the call and add-record rows are gone.
        Intent look = new Intent(RuntimeEnvironment.getApplication(), MineCustomerDetailActivity.class)
                .putExtra("kh_id", "1").putExtra("isLook", "look");
        MineCustomerDetailActivity ro = Robolectric.buildActivity(MineCustomerDetailActivity.class, look).setup().get();
        awaitEq("刘一", () -> text(ro, R.id.tvName));
        assertEquals(View.INVISIBLE, ro.findViewById(R.id.ll_edit).getVisibility());
        assertEquals(View.GONE, fragment(ro, UserZiLiaoFragment.class).getView().findViewById(R.id.rl_call).getVisibility());
        assertEquals(View.GONE, fragment(ro, UserRecordFragment.class).getView().findViewById(R.id.ll_record).getVisibility());

        // Without that extra, the same customer opens with editing visible.
        Intent own = new Intent(RuntimeEnvironment.getApplication(), MineCustomerDetailActivity.class).putExtra("kh_id", "1");
        MineCustomerDetailActivity detail = Robolectric.buildActivity(MineCustomerDetailActivity.class, own).setup().get();
        awaitEq("刘一", () -> text(detail, R.id.tvName));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_edit).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_CALL_LOG,
                android.Manifest.permission.WRITE_CALL_LOG);
        fragment(detail, UserZiLiaoFragment.class).getView().findViewById(R.id.rl_call).performClick();
        // The app asks for the permissions at runtime; the test then answers the request itself
        // with all of them denied.
        Backend.await(() -> shadowOf(detail).getLastRequestedPermission() != null);
        // the user refuses in Android's permission dialog
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        awaitEq(detail.getString(R.string.perssion_no_toast), Backend::toast);
        // Drains every started intent and requires that none of them is ACTION_CALL, so a refusal
        // dials nothing.
        for (Intent started; (started = shadowOf(detail).getNextStartedActivity()) != null; ) {
            assertFalse("dialled without permission", Intent.ACTION_CALL.equals(started.getAction()));
        }

        // record 4 (刘一) has the leader's comment; an unanswered one is added for the reply
        Rec comment = server().state().insert("comments", "cid", Rec.of("user_id", 4, "cuser_id", 2, "type", 1,
                "log_id", 4, "this_date", State.today(), "comment", "下次带上理财方案", "comment_time", State.now(),
                "status", 0, "answer", "", "is_read", 0));
        Intent rec = new Intent(RuntimeEnvironment.getApplication(), FollowRecordDetailActivity.class).putExtra("log_id", "4");
        FollowRecordDetailActivity record = Robolectric.buildActivity(FollowRecordDetailActivity.class, rec).setup().get();
        awaitEq("下次带上理财方案", () -> text(record, R.id.comment_text));
        record.findViewById(R.id.ll_huifu).performClick();
        View input = dialogView();
        ((EditText) input.findViewById(R.id.et_comment)).setText("   ");
        input.findViewById(R.id.tv_commit).performClick();
        // Idling 3 seconds lets any delayed posts from the commit click run before the checks.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Backend.await(() -> true);
        // The blank reply keeps the input dialog open and leaves the comment's status at 0, so
        // nothing was sent.
        assertTrue("the input stays open", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, comment.i("status"));
    }

    /**
     * Paging on 未联系客户 keeps its sort and filters keep it uncontacted; select on an empty search; batch actions
     * with nothing ticked or with only a customer an earlier search showed.
     */
    @Test
    public void pagingAndEmptySelections() throws Exception {
        MainActivity main = Backend.startApp(STAFF, PWD);
        // Adds 8 uncontacted customers (is_call 0) with dates 2000-01-01 to 2000-01-08, so the
        // list holds 4 seeded plus 8 = 12 and a first page of 10.
        for (int i = 1; i <= 8; i++) {
            server().state().insert("kehu", "kh_id", Rec.of("user_id", 4, "bank_id", 2, "name", "新客户", "sex", 1,
                    "age", 30, "phone", "1370000000" + i, "kehu_rank", 1, "kehu_dk_rank", 3, "status", 1, "is_call", 0,
                    "insert_time", "2000-01-0" + i + " 00:00:00", "take_money", "1"));
        }
        CustomerManagerFragment tab = customerTab(main);
        tab.getView().findViewById(R.id.ll_no_lianxi).performClick();
        CustomerAleadyManagerActivity notCalled = Backend.follow(main, CustomerAleadyManagerActivity.class);
        awaitEq("未联系客户 (12)", () -> text(notCalled, R.id.tvTitle));
        RecyclerView list = notCalled.findViewById(R.id.recyItems);
        awaitEq(10, () -> list.getAdapter().getItemCount());
        // btnHuJiao is pressed before and after tv_choose; only in select mode with nothing ticked
        // does it report that none are chosen, and btnChoose does the same.
        notCalled.findViewById(R.id.btnHuJiao).performClick();
        notCalled.findViewById(R.id.tv_choose).performClick();
        notCalled.findViewById(R.id.btnHuJiao).performClick();
        assertEquals("请选择您要安排的数量", Backend.toast());
        notCalled.findViewById(R.id.btnChoose).performClick();
        assertEquals("请选择客户", Backend.toast());
        notCalled.findViewById(R.id.tv_choose).performClick();

        ScrollView scroll = notCalled.findViewById(R.id.scroll_view);
        // The pause comes before the scroll to the bottom so that loading the next page is not
        // skipped; the second page brings the list from 10 to 12.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        scroll.scrollTo(0, 100000);
        awaitEq(12, () -> list.getAdapter().getItemCount());

        // the next page keeps the sort: smallest deposits first, the four biggest come last
        notCalled.findViewById(R.id.tv_money_text).performClick();
        awaitEq("冯七", () -> names(list).get(0));
        notCalled.findViewById(R.id.tv_money_text).performClick();
        awaitEq(Arrays.asList("孙三", "周四"), () -> after8(names(list)));
        // Reloading the second page in the same order extends the tail from 2 names to 4, so
        // paging kept the sort.
        scroll.scrollTo(0, 0);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        scroll.scrollTo(0, 100000);
        awaitEq(Arrays.asList("孙三", "周四", "吴五", "冯七"), () -> after8(names(list)));
        // a filter stays on this list: both 五星 customers have been called
        notCalled.findViewById(R.id.iv_shai_xuan).performClick();
        ScreenPopWindow pop = field(notCalled, "screenPopWindow");
        clickText(pop.getContentView(), "五星");
        clickText(pop.getContentView(), "确定");
        // The 五星 filter keeps the uncontacted restriction; both 五星 customers have been called, so
        // 0 rows remain.
        awaitEq(0, () -> names(list).size());

        tab.getView().findViewById(R.id.rlSearch).performClick();
        SearchCustomerActivity search = Backend.follow(main, SearchCustomerActivity.class);
        type(search, R.id.et_search_content, "无此人");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // A search with no match shows the no-result toast, and select mode then refuses with
        // "暂无数据".
        awaitEq(search.getString(R.string.no_search_text), Backend::toast);
        search.findViewById(R.id.tv_choose).performClick();
        assertEquals("暂无数据", Backend.toast());
        // a ticked customer that a new search no longer shows is not grouped
        type(search, R.id.et_search_content, "郑");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        awaitEq(Arrays.asList("郑六"), () -> names(search.findViewById(R.id.recyItems)));
        search.findViewById(R.id.tv_choose).performClick();
        names(search.findViewById(R.id.recyItems));
        // A customer is ticked in one search; the next search no longer shows that customer, so
        // grouping finds nothing chosen.
        CustomerJobsTest.checkRow(search.findViewById(R.id.recyItems), "郑六");
        type(search, R.id.et_search_content, "孙");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        awaitEq(Arrays.asList("孙三"), () -> names(search.findViewById(R.id.recyItems)));
        search.findViewById(R.id.btnChoose).performClick();
        assertEquals("请选择客户", Backend.toast());
    }

    /**
     * Returns the names from index 8 on, or the whole list if it has fewer than 8: 10 names give
     * 2, 12 give 4, and exactly 8 give an empty list.
     */
    static java.util.List<String> after8(java.util.List<String> names) {
        return names.size() < 8 ? names : names.subList(8, names.size());
    }

    /** 活动客户 groups: create and rename, take a member out, delete the group. */
    @Test
    public void activityGroups() throws Exception {
        MainActivity main = Backend.startApp(STAFF, PWD);
        customerTab(main).getView().findViewById(R.id.ll_huodong).performClick();
        HuodongCustomerActivity huodong = Backend.follow(main, HuodongCustomerActivity.class);
        ExpandableListView groups = huodong.findViewById(R.id.expandableListView);
        // The seed has one activity group with 2 members.
        awaitEq(Arrays.asList("春季理财活动 (2)"), () -> groupTitles(groups));

        clickText(groups, "+ 添加分组");
        View input = dialogView();
        ((EditText) input.findViewById(R.id.etGroup)).setText("端午活动");
        input.findViewById(R.id.btnSubmit).performClick();
        // A new group starts with 0 members, and the server stores it with group_type 1.
        awaitEq(Arrays.asList("春季理财活动 (2)", "端午活动 (0)"), () -> groupTitles(groups));
        Rec group = server().state().where("groups", g -> g.s("name").equals("端午活动")).get(0);
        assertEquals(1, group.i("group_type"));

        groups.expandGroup(0);
        layout(groups);
        // Long-pressing a member in the expanded first group and confirming removes it; the
        // server's kehu_ids for group 2 drops to ["3"].
        CustomerJobsTest.findText(groups, "吴五").performLongClick();
        clickText(dialogView(), "删除");
        awaitEq(Arrays.asList("春季理财活动 (1)", "端午活动 (0)"), () -> groupTitles(groups));
        assertEquals(Arrays.asList("3"), server().state().find("groups", "group_id", "2").strings("kehu_ids"));

        // Long-pressing group 1 opens its menu; tv_2 followed by confirming deletes the group from
        // both the list and the server.
        CustomerJobsTest.longPressGroup(huodong, groups, 1);
        android.widget.PopupWindow menu = field(huodong, "mPopupWindow");
        menu.getContentView().findViewById(R.id.tv_2).performClick();
        clickText(dialogView(), "删除");
        awaitEq(Arrays.asList("春季理财活动 (1)"), () -> groupTitles(groups));
        assertTrue(server().state().where("groups", g -> g.s("name").equals("端午活动")).isEmpty());
    }
}
