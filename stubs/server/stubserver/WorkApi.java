// Stands in for the app's PHP backend: the work tab — arranged calls, work plans, approvals, comments (work/*, some user/*).
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Reply;

/**
 * Data used here:
 * <ul>
 * <li>{@code kehu_arrange}: a customer call/visit arranged for a day. status 0 to do / 1 done;
 *     check_status 0 waiting / 1 passed / 2 rejected (approved through check_today_work type 2).</li>
 * <li>{@code works}: a day's work plan item. work_status 0 open / 2 done, waiting for approval /
 *     1 approved; check_status as above (type 3).</li>
 * <li>{@code comments}: a leader's comment on a user's day (type 2) or on a visit record (log_id set);
 *     status 1 once answered.</li>
 * </ul>
 * Must-do tasks are in {@link MustWorkApi}.
 */
final class WorkApi {
    private final State st;

    WorkApi(StubServer s) {
        st = s.state;
        s.route("work/index", this::index);
        s.route("work/kehu_arrange", this::dayCalls);
        s.route("work/check_kehu_arrange", this::arrangeOfDay);
        s.route("work/check_kehu_arrange_info", this::arrangeHistory);
        s.route("work/add_work", this::addWork);
        s.route("work/check_work", this::worksOfDay);
        s.route("work/check_work_info", this::workHistory);
        s.route("work/work_arrange", this::workArrange);
        s.route("work/finish_work", this::finishWork);
        s.route("work/del_user_work", this::delete);
        s.route("work/today_check_work", this::toCheckRecords);
        s.route("work/today_check_work_user", this::toCheckUsers);
        s.route("work/today_check_work_work", this::toCheckWorks);
        s.route("work/check_today_work", r -> check(r, r.str("id")));
        s.route("work/check_today_work_pl", this::checkMany);
        s.route("work/add_work_comment", this::addComment);
        s.route("work/answer_work_comment", this::answer);
        s.route("user/get_work_status", this::redPoints);
        s.route("user/get_user_check_info", this::checkResults);
        s.route("user/get_user_commment", this::myComments);
        s.route("user/get_user_comment_count", r -> Rec.of("look_count",
                unreadComments(st, r.uid())));
        new MustWorkApi(s);
    }

    // ---------------------------------------------------------------- shared helpers

    /** Whether viewer may see / approve the work of user u (self; u2 over own bank; u1 over all). */
    static boolean manages(Rec viewer, Rec u) {
        if (u == null) return false;
        if (viewer.s("user_id").equals(u.s("user_id"))) return true;
        if (viewer.i("urank") == 1) return true;
        return viewer.i("urank") == 2 && viewer.s("bank_id").equals(u.s("bank_id"));
    }

    /** The user named by look_user_id (default: the caller), checked against the caller's rights. */
    static Rec target(State st, Req r) throws ApiError {
        if (!r.has("look_user_id")) return r.user;
        Rec u = st.user(r.str("look_user_id"));
        if (u == null) throw new ApiError("用户不存在");
        if (!manages(r.user, u)) throw new ApiError("无权查看该用户");
        return u;
    }

    /** The day asked for in the given field (default today). */
    static String day(Req r, String field) {
        String d = State.normDate(r.str(field));
        return d.isEmpty() ? State.today() : d;
    }

    static List<Rec> callsOf(State st, String uid, String day) {
        return st.where("kehu_arrange", a -> a.s("user_id").equals(uid) && a.s("this_date").equals(day));
    }

    static List<Rec> worksOf(State st, String uid, String day) {
        return st.where("works", w -> w.s("user_id").equals(uid) && w.s("this_date").equals(day));
    }

    static int doneCalls(List<Rec> calls) {
        int n = 0;
        for (Rec a : calls) if (a.i("status") == 1) n++;
        return n;
    }

    static int doneWorks(List<Rec> works) {
        int n = 0;
        for (Rec w : works) if (w.i("work_status") != 0) n++;
        return n;
    }

    static int callLv(State st, String uid, String day) {
        List<Rec> c = callsOf(st, uid, day);
        return State.percent(doneCalls(c), c.size());
    }

    static int workLv(State st, String uid, String day) {
        List<Rec> w = worksOf(st, uid, day);
        return State.percent(doneWorks(w), w.size());
    }

    /** kehu_status shown with a call: 0 to do, 2 done and waiting for approval, 1 approved, 3 rejected. */
    static int kehuStatus(Rec a) {
        if (a.i("status") == 0) return 0;
        int c = a.i("check_status");
        return c == 1 ? 1 : c == 2 ? 3 : 2;
    }

    private Rec kehu(Rec a) {
        Rec k = st.find("kehu", "kh_id", a.s("kh_id"));
        return k == null ? new Rec() : k;
    }

    // ---------------------------------------------------------------- dashboard and calls

    /** CallManagerIndexBean: today's call counts, work count, open must-do items, weather. */
    private Object index(Req r) {
        String today = State.today();
        List<Rec> calls = callsOf(st, r.uid(), today);
        Rec w = st.settings.rec("weather") == null ? new Rec() : (Rec) st.settings.rec("weather").clone();
        w.put("bg_image", st.url(w.s("bg_image")));
        w.put("weather_icon", st.url(w.s("weather_icon")));
        w.put("today", State.cnDate(today));
        w.put("today_week", "星期" + "一二三四五六日".charAt(LocalDate.now().getDayOfWeek().getValue() - 1));
        w.put("update_time", State.now().substring(11, 16));
        return Rec.of("call_count", calls.size(), "no_call_count", calls.size() - doneCalls(calls),
                "work_count", worksOf(st, r.uid(), today).size(),
                "work_must_count", MustWorkApi.openItems(st, r.uid(), today), "weather", w);
    }

    /** ToDayCallManagerBean {look_user_id?, datetime?}: the calls of that user and day. */
    private Object dayCalls(Req r) throws ApiError {
        Rec u = target(st, r);
        String day = day(r, "datetime");
        List<Rec> calls = callsOf(st, u.s("user_id"), day);
        List<Rec> list = new ArrayList<>();
        for (Rec a : calls) {
            Rec k = kehu(a);
            list.add(Rec.of("log_id", a.s("log_id"), "kh_id", a.s("kh_id"), "kehu_name", k.s("name"),
                    "kehu_status", kehuStatus(a), "status", a.i("status"), "phone", k.s("phone")));
        }
        int done = doneCalls(calls);
        return Rec.of("count", calls.size(), "finish_count", done, "no_count", calls.size() - done,
                "date", State.cnDate(day), "datetime", day, "list", list);
    }

    /** CallManagerReviewBean {datetime}: the caller's arranged customers of a day with their details. */
    private Object arrangeOfDay(Req r) {
        String day = day(r, "datetime");
        List<Rec> calls = callsOf(st, r.uid(), day);
        List<Rec> list = new ArrayList<>();
        for (Rec a : calls) {
            Rec k = kehu(a);
            list.add(Rec.of("log_id", a.s("log_id"), "kh_id", a.s("kh_id"), "kehu_sn", k.s("kehu_sn"),
                    "name", k.s("name"), "product", k.s("product"), "sex", k.i("sex"), "age", k.i("age"),
                    "kehu_rank", k.i("kehu_rank"), "last_call_time", k.s("last_call_time"),
                    "product_arr", KehuApi.products(k)));
        }
        int done = doneCalls(calls);
        return Rec.of("count", String.valueOf(calls.size()), "finish_count", String.valueOf(done),
                "no_count", String.valueOf(calls.size() - done), "list", list);
    }

    /** CallManagerReviewDetailBean {page}: the caller's call days, newest first, 10 days a page. */
    private Object arrangeHistory(Req r) {
        Set<String> days = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        for (Rec a : st.where("kehu_arrange", a -> a.s("user_id").equals(r.uid()))) days.add(a.s("this_date"));
        List<Rec> out = new ArrayList<>();
        for (String d : State.page(new ArrayList<>(days), r.page())) {
            List<Rec> calls = callsOf(st, r.uid(), d);
            List<Rec> list = new ArrayList<>();
            for (Rec a : calls) {
                Rec k = kehu(a);
                list.add(Rec.of("log_id", a.s("log_id"), "kh_id", a.s("kh_id"), "kehu_name", k.s("name"),
                        "phone", k.s("phone"), "status", a.i("status")));
            }
            int done = doneCalls(calls);
            out.add(Rec.of("datetime", d, "date", State.cnDate(d), "count", String.valueOf(calls.size()),
                    "finish_count", String.valueOf(done), "no_count", String.valueOf(calls.size() - done), "list", list));
        }
        return out;
    }

    // ---------------------------------------------------------------- work plans

    /** {work_time, work}: adds a plan item for that day. */
    private Object addWork(Req r) throws ApiError {
        String work = r.str("work");
        if (work.isEmpty()) throw new ApiError("请输入您要发布的内容");
        String day = State.normDate(r.str("work_time"));
        if (day.isEmpty()) day = State.today();
        if (day.compareTo(State.today()) < 0) throw new ApiError("不能给过去的日期安排工作");
        st.insert("works", "work_id", Rec.of("user_id", r.user.i("user_id"), "bank_id", r.user.i("bank_id"),
                "this_date", day, "work_content", work, "work_status", 0, "check_status", 0,
                "addtime", State.now()));
        return new Reply("添加成功", null);
    }

    /** WorkPlanReviewBean {datetime?, look_user_id?}. */
    private Object worksOfDay(Req r) throws ApiError {
        Rec u = target(st, r);
        List<Rec> works = worksOf(st, u.s("user_id"), day(r, "datetime"));
        List<Rec> list = new ArrayList<>();
        for (Rec w : works) list.add(Rec.of("work_id", w.s("work_id"), "work_content", w.s("work_content"),
                "status", w.i("work_status")));
        int done = doneWorks(works);
        return Rec.of("count", works.size(), "no_count", works.size() - done, "finish_count", done, "list", list);
    }

    /** ManagerWorkReviewDetailBean {page}: the caller's plan days, newest first. */
    private Object workHistory(Req r) {
        Set<String> days = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        for (Rec w : st.where("works", w -> w.s("user_id").equals(r.uid()))) days.add(w.s("this_date"));
        List<Rec> out = new ArrayList<>();
        for (String d : State.page(new ArrayList<>(days), r.page())) {
            List<Rec> works = worksOf(st, r.uid(), d);
            List<Rec> list = new ArrayList<>();
            for (Rec w : works) list.add(Rec.of("work_id", w.s("work_id"), "work_content", w.s("work_content"),
                    "status", w.i("work_status") == 0 ? 0 : 1));
            int done = doneWorks(works);
            out.add(Rec.of("date", State.cnDate(d), "datetime", d, "count", String.valueOf(works.size()),
                    "finish_count", String.valueOf(done), "no_count", String.valueOf(works.size() - done), "list", list));
        }
        return out;
    }

    /** TodayWorkArrangeBean {look_user_id?, datetime?}. */
    private Object workArrange(Req r) throws ApiError {
        Rec u = target(st, r);
        String day = day(r, "datetime");
        List<Rec> works = worksOf(st, u.s("user_id"), day);
        List<Rec> list = new ArrayList<>();
        for (Rec w : works) list.add(Rec.of("work_id", w.s("work_id"), "work_content", w.s("work_content"),
                "work_status", w.i("work_status"), "status", w.i("check_status")));
        int done = doneWorks(works);
        List<Rec> bankWorks = st.where("works", w -> w.s("bank_id").equals(u.s("bank_id")) && w.s("this_date").equals(day));
        return Rec.of("count", works.size(), "finish_count", done, "no_count", works.size() - done,
                "datetime", day, "date", State.cnDate(day),
                "is_check_work", pendingWorkChecks(r.user), "is_work_must", MustWorkApi.openItems(st, u.s("user_id"), day),
                "bank_work_lv", State.percent(doneWorks(bankWorks), bankWorks.size()),
                "must_work_lv", MustWorkApi.itemLv(st, u.s("user_id"), day), "list", list);
    }

    /** {work_id}: toggles the caller's plan item between open and done (not once approved). */
    private Object finishWork(Req r) throws ApiError {
        Rec w = st.need("works", "work_id", r.str("work_id"), "工作");
        if (!w.s("user_id").equals(r.uid())) throw new ApiError("只能完成自己的工作");
        if (w.i("work_status") == 1) throw new ApiError("该工作已审核通过，不能修改");
        if (w.i("work_status") == 0) {
            w.put("work_status", 2);
            w.put("check_status", 0);
            w.put("finish_time", State.now());
            return new Reply("工作已完成", null);
        }
        w.put("work_status", 0);
        w.remove("finish_time");
        return new Reply("已取消完成", null);
    }

    /** {id, type call|work}: removes an arranged call (not yet made), a plan item, or an own must-do item. */
    private Object delete(Req r) throws ApiError {
        String id = r.str("id");
        if (r.str("type").equals("work")) {
            Rec w = st.need("works", "work_id", id, "工作");
            if (!manages(r.user, st.user(w.s("user_id")))) throw new ApiError("无权删除");
            if (w.i("work_status") == 1) throw new ApiError("已审核的工作不能删除");
            st.t("works").remove(w);
            return new Reply("删除成功", null);
        }
        Rec a = st.find("kehu_arrange", "log_id", id);
        if (a != null && manages(r.user, st.user(a.s("user_id")))) {
            if (a.i("status") == 1) throw new ApiError("已完成的呼叫不能删除");
            st.t("kehu_arrange").remove(a);
            return new Reply("删除成功", null);
        }
        if (MustWorkApi.deleteOwnItem(st, r.uid(), id)) return new Reply("删除成功", null);
        throw new ApiError("记录不存在");
    }

    // ---------------------------------------------------------------- approvals

    private boolean inScope(Req r, String userId) {
        Rec u = st.user(userId);
        return u != null && !userId.equals(r.uid()) && manages(r.user, u);
    }

    /** Work items (plans + must-do) waiting for the caller's approval. */
    int pendingWorkChecks(Rec viewer) {
        if (viewer.i("urank") != 2) return 0;
        int n = 0;
        for (Rec w : st.t("works")) {
            Rec u = st.user(w.s("user_id"));
            if (w.i("work_status") == 2 && w.i("check_status") == 0 && u != null && u != viewer && manages(viewer, u)) n++;
        }
        for (Rec m : st.t("mwork_users")) {
            Rec u = st.user(m.s("user_id"));
            if (m.i("status") == 1 && m.i("check_status") == 0 && u != null && u != viewer && manages(viewer, u)) n++;
        }
        return n;
    }

    private List<Rec> pendingRecords(Req r) {
        return st.where("kehu_arrange", a -> a.i("status") == 1 && a.i("check_status") == 0 && inScope(r, a.s("user_id")));
    }

    private List<Rec> pendingKehu(Req r) {
        return st.where("kehu", k -> k.i("status") == 0 && inScope(r, k.s("user_id")));
    }

    /** TwoManagerCheckBean: visit records and new customers waiting for approval. */
    private Object toCheckRecords(Req r) throws ApiError {
        if (r.urank() == 3) throw new ApiError("无审核权限");
        List<Rec> weihu = new ArrayList<>();
        for (Rec a : pendingRecords(r)) weihu.add(Rec.of("log_id", a.s("log_id"),
                "user_name", st.userName(a.s("user_id")) + " · " + kehu(a).s("name"), "log_time", a.s("finish_time")));
        List<Rec> kehu = new ArrayList<>();
        for (Rec k : pendingKehu(r)) kehu.add(Rec.of("kh_id", k.s("kh_id"), "name", k.s("name"), "insert_time", k.s("insert_time")));
        return Rec.of("weihu_count", weihu.size(), "kehu_count", kehu.size(), "weihu_list", weihu, "kehu_list", kehu);
    }

    private List<Rec> pendingWorks(Req r, String userId) {
        return st.where("works", w -> w.i("work_status") == 2 && w.i("check_status") == 0
                && (userId.isEmpty() ? inScope(r, w.s("user_id")) : w.s("user_id").equals(userId)));
    }

    private List<Rec> pendingMust(Req r, String userId) {
        return st.where("mwork_users", m -> m.i("status") == 1 && m.i("check_status") == 0
                && (userId.isEmpty() ? inScope(r, m.s("user_id")) : m.s("user_id").equals(userId)));
    }

    /** WorkNoCheckUserBean: staff with finished work waiting for approval, and how many items. */
    private Object toCheckUsers(Req r) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Rec w : pendingWorks(r, "")) count.merge(w.s("user_id"), 1, Integer::sum);
        for (Rec m : pendingMust(r, "")) count.merge(m.s("user_id"), 1, Integer::sum);
        List<Rec> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : count.entrySet()) {
            out.add(Rec.of("user_id", e.getKey(), "name", st.userName(e.getKey()), "work_count", String.valueOf(e.getValue())));
        }
        return out;
    }

    /** TodayCheckWorkWorkBean {type 1 plans / 2 must-do, look_user_id?}: items waiting for approval. */
    private Object toCheckWorks(Req r) throws ApiError {
        String look = r.str("look_user_id");
        if (!look.isEmpty() && !inScope(r, look)) throw new ApiError("无权查看该用户");
        List<Rec> list = new ArrayList<>();
        if (r.num("type", 1) == 2) {
            for (Rec m : pendingMust(r, look)) {
                Rec item = st.find("mworks", "mwork_id", m.s("mwork_id"));
                list.add(Rec.of("work_id", m.s("id"), "id", m.s("id"), "user_name", st.userName(m.s("user_id")),
                        "work_content", item == null ? "" : item.s("work_content"), "finish_time", m.s("finish_time"),
                        "this_date", State.day(m.s("finish_time"))));
            }
        } else {
            for (Rec w : pendingWorks(r, look)) {
                list.add(Rec.of("work_id", w.s("work_id"), "id", w.s("work_id"), "user_name", st.userName(w.s("user_id")),
                        "work_content", w.s("work_content"), "finish_time", w.s("finish_time"), "this_date", w.s("this_date")));
            }
        }
        return Rec.of("work_count", list.size(), "work_list", list);
    }

    /** {id, type 1 customer / 2 visit record / 3 plan item / 4 must-do item, is_pass 1|0, check_info?}. */
    private Object check(Req r, String id) throws ApiError {
        if (r.urank() == 3) throw new ApiError("无审核权限");
        boolean pass = r.num("is_pass", -1) == 1;
        if (r.num("is_pass", -1) < 0) throw new ApiError("请选择是否通过");
        String info = r.str("check_info");
        if (!pass && info.isEmpty()) throw new ApiError("请输入不通过原因");
        Rec row;
        switch (r.num("type", 0)) {
            case 1:
                row = st.need("kehu", "kh_id", id, "客户");
                if (!inScope(r, row.s("user_id"))) throw new ApiError("无权审核");
                row.put("status", pass ? 1 : 2);
                if (pass) st.addJifen(row.s("user_id"), 7, 2, "新增客户：" + row.s("name"));
                break;
            case 2:
                row = st.need("kehu_arrange", "log_id", id, "维护记录");
                if (!inScope(r, row.s("user_id"))) throw new ApiError("无权审核");
                if (row.i("status") != 1) throw new ApiError("该记录尚未完成");
                row.put("check_status", pass ? 1 : 2);
                if (pass) st.addJifen(row.s("user_id"), 5, 2, "客户维护：" + kehu(row).s("name"));
                if (!info.isEmpty()) {
                    st.insert("comments", "cid", Rec.of("log_id", row.i("log_id"), "user_id", row.i("user_id"),
                            "cuser_id", r.user.i("user_id"), "this_date", row.s("this_date"), "type", 1,
                            "comment", info, "comment_time", State.now(), "status", 0, "is_read", 0));
                }
                break;
            case 3:
                row = st.need("works", "work_id", id, "工作");
                if (!inScope(r, row.s("user_id"))) throw new ApiError("无权审核");
                if (row.i("work_status") == 0) throw new ApiError("该工作尚未完成");
                row.put("work_status", pass ? 1 : 0);
                if (pass) st.addJifen(row.s("user_id"), 6, 1, "工作：" + row.s("work_content"));
                break;
            case 4:
                row = st.need("mwork_users", "id", id, "必要工作");
                if (!inScope(r, row.s("user_id"))) throw new ApiError("无权审核");
                if (row.i("status") != 1) throw new ApiError("该工作尚未完成");
                if (!pass) row.put("status", 0);
                if (pass) st.addJifen(row.s("user_id"), 6, 2, "必要工作完成");
                break;
            default:
                throw new ApiError("审核类型错误");
        }
        row.put("check_status", pass ? 1 : 2);
        row.put("check_info", info);
        row.put("check_time", State.now());
        row.put("check_user_id", r.user.i("user_id"));
        row.put("check_seen", 0);
        return new Reply(pass ? "审核通过" : "审核驳回", null);
    }

    /** {id comma list, type 3|4, is_pass, check_info?}: approves several at once. */
    private Object checkMany(Req r) throws ApiError {
        List<String> ids = r.ids("id");
        if (ids.isEmpty()) throw new ApiError("请选择要审核的工作");
        Object last = null;
        for (String id : ids) last = check(r, id);
        return last;
    }

    /** LeaderKuiBean {type weihu|kehu|mwork|work, page}: results of approvals of the caller's items, by day. */
    private Object checkResults(Req r) throws ApiError {
        String type = r.str("type", "weihu");
        List<Rec> rows = new ArrayList<>();
        String me = r.uid();
        switch (type) {
            case "weihu":
                for (Rec a : st.where("kehu_arrange", a -> a.s("user_id").equals(me) && a.i("check_status") != 0)) {
                    // the app opens the record form for re-submission with this id as the customer (kehu_id)
                    rows.add(Rec.of("id", a.s("kh_id"), "kehu_name", kehu(a).s("name"), "day", State.day(a.s("check_time")), "src", a));
                }
                break;
            case "kehu":
                for (Rec k : st.where("kehu", k -> k.s("user_id").equals(me) && k.i("check_status") != 0)) {
                    String when = k.s("check_time").isEmpty() ? k.s("insert_time") : k.s("check_time");
                    rows.add(Rec.of("id", k.s("kh_id"), "kehu_name", k.s("name"), "day", State.day(when), "src", k));
                }
                break;
            case "mwork":
                for (Rec m : st.where("mwork_users", m -> m.s("user_id").equals(me) && m.i("check_status") != 0)) {
                    Rec item = st.find("mworks", "mwork_id", m.s("mwork_id"));
                    rows.add(Rec.of("id", m.s("id"), "kehu_name", item == null ? "" : item.s("work_content"),
                            "day", State.day(m.s("check_time")), "src", m));
                }
                break;
            case "work":
                for (Rec w : st.where("works", w -> w.s("user_id").equals(me) && w.i("check_status") != 0)) {
                    rows.add(Rec.of("id", w.s("work_id"), "kehu_name", w.s("work_content"), "day", State.day(w.s("check_time")), "src", w));
                }
                break;
            default:
                throw new ApiError("类型错误");
        }
        State.sortDesc(rows, "day");
        Map<String, List<Rec>> byDay = new LinkedHashMap<>();
        for (Rec x : rows) {
            Rec src = x.rec("src");
            src.put("check_seen", 1);
            boolean ok = src.i("check_status") == 1;
            byDay.computeIfAbsent(x.s("day"), k -> new ArrayList<>()).add(Rec.of("id", x.s("id"), "status", ok ? 1 : 0,
                    "status_desc", ok ? "审核通过" : "审核驳回", "kehu_name", x.s("kehu_name"), "check_info", src.s("check_info")));
        }
        List<Rec> out = new ArrayList<>();
        for (Map.Entry<String, List<Rec>> e : byDay.entrySet()) out.add(Rec.of("this_date", e.getKey(), "list", e.getValue()));
        return State.page(out, r.page());
    }

    // ---------------------------------------------------------------- comments

    /** {look_user_id, this_date?, type=2, comment}: a leader's comment on a staff member's day. */
    private Object addComment(Req r) throws ApiError {
        if (r.urank() == 3) throw new ApiError("无点评权限");
        String text = r.str("comment");
        if (text.isEmpty()) throw new ApiError("请输入你要评论的内容");
        Rec u = st.user(r.str("look_user_id"));
        if (u == null || !inScope(r, u.s("user_id"))) throw new ApiError("无权点评该用户");
        String day = day(r, "this_date");
        st.insert("comments", "cid", Rec.of("user_id", u.i("user_id"), "cuser_id", r.user.i("user_id"),
                "this_date", day, "type", r.num("type", 2), "comment", text, "comment_time", State.now(),
                "status", 0, "is_read", 0));
        return new Reply("点评成功", null);
    }

    /** {cid, answer}: the commented user replies. */
    private Object answer(Req r) throws ApiError {
        Rec c = st.need("comments", "cid", r.str("cid"), "评论");
        if (!c.s("user_id").equals(r.uid())) throw new ApiError("只能回复给自己的评论");
        String answer = r.str("answer");
        if (answer.isEmpty()) throw new ApiError("请输入您要回复的内容");
        if (c.i("status") == 1) throw new ApiError("您已回复");
        c.put("answer", answer);
        c.put("answer_time", State.now());
        c.put("status", 1);
        return new Reply("回复成功", null);
    }

    /** UserListCommetBean: leaders' comments on the caller's days, newest first (marks them read). */
    private Object myComments(Req r) {
        List<Rec> rows = st.where("comments", c -> c.s("user_id").equals(r.uid()) && c.i("type") == 2);
        State.sortDesc(rows, "comment_time");
        List<Rec> out = new ArrayList<>();
        for (Rec c : rows) {
            Rec cu = st.user(c.s("cuser_id"));
            out.add(Rec.of("cuser_name", cu == null ? "" : cu.s("name"), "user_id", c.s("user_id"),
                    "cheadimg", cu == null ? "" : st.url(cu.s("headimg")), "urank", cu == null ? 0 : cu.i("urank"),
                    "work_lv", workLv(st, c.s("user_id"), c.s("this_date")), "call_lv", callLv(st, c.s("user_id"), c.s("this_date")),
                    "status", c.i("status"), "work_date", c.s("this_date"), "comment_datetime", c.s("comment_time"),
                    "comment", c.s("comment"), "answer", c.s("answer"), "cuser_id", c.s("cuser_id"),
                    "answer_time", c.s("answer_time")));
            c.put("is_read", 1);
        }
        return out;
    }

    // ---------------------------------------------------------------- red dots

    /** WorkRedPointBean: what waits for the caller. */
    private Object redPoints(Req r) {
        String me = r.uid();
        int wh = r.urank() == 2 ? pendingRecords(r).size() : 0;
        int kh = r.urank() == 2 ? pendingKehu(r).size() : 0;
        int back = 0;
        for (String t : new String[]{"kehu_arrange", "kehu", "works", "mwork_users"}) {
            back += st.where(t, x -> x.s("user_id").equals(me) && x.i("check_status") != 0 && x.i("check_seen") == 0).size();
        }
        return Rec.of("is_check_work", pendingWorkChecks(r.user),
                "is_check_back", back,
                "is_check_kehu", wh + kh, "check_wh_count", wh, "check_kh_count", kh,
                "is_work_must", MustWorkApi.undistributed(st, r.user),
                "is_user_comment", unreadComments(st, me),
                "is_user_work_must", MustWorkApi.openItems(st, me, State.today()));
    }

    /** Unread leader comments: the type-2 ones that user/get_user_commment lists and marks read. */
    static int unreadComments(State st, String me) {
        return st.where("comments", c -> c.s("user_id").equals(me) && c.i("type") == 2 && c.i("is_read") == 0).size();
    }

    static Set<String> set(List<String> l) {
        return new LinkedHashSet<>(l);
    }
}
