// Stands in for the app's PHP backend: must-do tasks (必要工作) published by head office, branches and staff.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Reply;

/**
 * {@code mworks}: a task (pid 0) with a date range, or an item under a task (pid = task). pub_type
 * 1 总行 / 2 支行 / 3 个人; head-office tasks carry {@code banks} (the branches they were sent to).
 * {@code mwork_users}: an item (or a task itself) assigned to a user; status 0 open / 1 done,
 * check_status 0 waiting / 1 passed / 2 rejected (approved through work/check_today_work type 4).
 */
final class MustWorkApi {
    private final State st;

    MustWorkApi(StubServer s) {
        st = s.state;
        s.route("work/add_work_must", this::add);
        s.route("work/pub_work_must", this::publish);
        s.route("work/get_user_work_must_month", this::myMonths);
        s.route("work/user_work_must_month", this::headOfficeMonths);
        s.route("work/bank_work_must_month", this::branchMonths);
        s.route("work/user_work_must_info", this::taskInfo);
        s.route("work/get_user_work_must", r -> runList(r.uid(), true));
        s.route("work/work_must_info", this::myTaskInfo);
        s.route("work/user_work_must", this::myRunning);
        s.route("work/user_work_must_run", this::lookRun);
        s.route("work/finish_work_must", this::finish);
    }

    // ---------------------------------------------------------------- helpers (also used by other areas)

    static Rec top(State st, Rec item) {
        if (item == null) return null;
        return item.i("pid") == 0 ? item : st.find("mworks", "mwork_id", item.s("pid"));
    }

    static boolean running(Rec task, String day) {
        return task != null && task.s("start_date").compareTo(day) <= 0 && task.s("end_date").compareTo(day) >= 0;
    }

    /** Assignments of a user whose task runs on day (all when day is null). */
    static List<Rec> itemsOf(State st, String uid, String day) {
        List<Rec> out = new ArrayList<>();
        for (Rec m : st.where("mwork_users", x -> x.s("user_id").equals(uid))) {
            Rec t = top(st, st.find("mworks", "mwork_id", m.s("mwork_id")));
            if (t != null && (day == null || running(t, day))) out.add(m);
        }
        return out;
    }

    static int openItems(State st, String uid, String day) {
        int n = 0;
        for (Rec m : itemsOf(st, uid, day)) if (m.i("status") == 0) n++;
        return n;
    }

    static int itemLv(State st, String uid, String day) {
        List<Rec> items = itemsOf(st, uid, day);
        int done = 0;
        for (Rec m : items) if (m.i("status") == 1) done++;
        return State.percent(done, items.size());
    }

    /** For a branch manager: head-office tasks sent to the bank, still running, not yet passed on to anyone. */
    static int undistributed(State st, Rec viewer) {
        if (viewer.i("urank") != 2) return 0;
        String bank = viewer.s("bank_id");
        int n = 0;
        for (Rec t : st.where("mworks", x -> x.i("pid") == 0 && x.i("pub_type") == 1 && x.strings("banks").contains(bank))) {
            if (!running(t, State.today())) continue;
            boolean given = false;
            for (Rec m : assignments(st, t)) {
                Rec u = st.user(m.s("user_id"));
                if (u != null && u.s("bank_id").equals(bank)) given = true;
            }
            if (!given) n++;
        }
        return n;
    }

    /** Assignments of a task and all its items. */
    static List<Rec> assignments(State st, Rec task) {
        List<String> ids = new ArrayList<>();
        ids.add(task.s("mwork_id"));
        for (Rec c : st.where("mworks", x -> x.s("pid").equals(task.s("mwork_id")))) ids.add(c.s("mwork_id"));
        return st.where("mwork_users", m -> ids.contains(m.s("mwork_id")));
    }

    /** Removes an item the user added for themself (pub_type 3); false when there is none. */
    static boolean deleteOwnItem(State st, String uid, String id) throws ApiError {
        Rec item = st.find("mworks", "mwork_id", id);
        if (item == null || item.i("pub_type") != 3 || !item.s("user_id").equals(uid)) {
            if (item != null) throw new ApiError("只能删除自己添加的工作");
            return false;
        }
        st.t("mwork_users").removeIf(m -> m.s("mwork_id").equals(id));
        st.t("mworks").remove(item);
        st.t("mworks").removeIf(x -> x.s("pid").equals(id));
        return true;
    }

    private Predicate<Rec> mine(String uid) {
        return t -> {
            for (Rec m : assignments(st, t)) if (m.s("user_id").equals(uid)) return true;
            return false;
        };
    }

    private String names(List<String> userIds) {
        StringBuilder b = new StringBuilder();
        for (String id : userIds) {
            String n = st.userName(id);
            if (n.isEmpty()) continue;
            if (b.length() > 0) b.append("、");
            b.append(n);
        }
        return b.toString();
    }

    private List<String> assignedUsers(String itemId, String bankOnly) {
        List<String> out = new ArrayList<>();
        for (Rec m : st.where("mwork_users", x -> x.s("mwork_id").equals(itemId))) {
            Rec u = st.user(m.s("user_id"));
            if (u != null && (bankOnly == null || u.s("bank_id").equals(bankOnly))) out.add(m.s("user_id"));
        }
        return out;
    }

    private Rec mine(String uid, String itemId) {
        for (Rec m : st.t("mwork_users")) if (m.s("user_id").equals(uid) && m.s("mwork_id").equals(itemId)) return m;
        return null;
    }

    static int workStatus(Rec m) {
        if (m.i("status") == 0) return 0;
        return m.i("check_status") == 1 ? 1 : 2;
    }

    // ---------------------------------------------------------------- publishing

    /** {type 1|2|3, work, start_date & end_date | mwork_id} → data = the new mwork_id. */
    private Object add(Req r) throws ApiError {
        String work = r.str("work");
        if (work.isEmpty()) throw new ApiError("请输入您要发布的内容");
        int type = r.num("type", r.urank());
        if (type == 1 && r.urank() != 1) throw new ApiError("只有总行可以发布总行工作");
        if (type == 2 && r.urank() > 2) throw new ApiError("只有支行管理者可以发布支行工作");
        Rec row = Rec.of("work_content", work, "pub_type", type, "user_id", r.user.i("user_id"),
                "bank_id", r.user.i("bank_id"), "addtime", State.now());
        if (r.has("mwork_id")) {
            Rec parent = top(st, st.need("mworks", "mwork_id", r.str("mwork_id"), "工作"));
            if (parent == null) throw new ApiError("工作不存在");
            boolean allowed = r.urank() == 1
                    || (r.urank() == 2 && (parent.strings("banks").contains(r.bankId()) || parent.s("bank_id").equals(r.bankId())))
                    || mine(r.uid()).test(parent);
            if (!allowed) throw new ApiError("无权在该工作下添加");
            row.put("pid", parent.i("mwork_id"));
            row.put("start_date", parent.s("start_date"));
            row.put("end_date", parent.s("end_date"));
        } else {
            String start = State.normDate(r.str("start_date"));
            String end = State.normDate(r.str("end_date"));
            if (start.isEmpty()) throw new ApiError("请选择开始时间");
            if (end.isEmpty()) throw new ApiError("请选择结束时间");
            if (start.compareTo(end) > 0) throw new ApiError("开始时间不能大于结束时间");
            row.put("pid", 0);
            row.put("start_date", start);
            row.put("end_date", end);
            row.put("banks", new ArrayList<>());
        }
        st.insert("mworks", "mwork_id", row);
        if (type == 3) {
            st.insert("mwork_users", "id", Rec.of("mwork_id", row.i("mwork_id"), "user_id", r.user.i("user_id"),
                    "status", 0, "check_status", 0));
        }
        return new Reply("添加成功", row.s("mwork_id"));
    }

    /** {mwork_id, bank_ids (list or "all") | user_ids (list or "all")}. */
    private Object publish(Req r) throws ApiError {
        if (!r.has("mwork_id")) throw new ApiError("请先添加要发布的工作");
        Rec item = st.need("mworks", "mwork_id", r.str("mwork_id"), "工作");
        if (r.has("bank_ids")) {
            if (r.urank() != 1) throw new ApiError("只有总行可以发布到支行");
            List<String> ids = new ArrayList<>();
            if (r.str("bank_ids").equals("all")) {
                for (Rec b : st.branches()) ids.add(b.s("bank_id"));
            } else {
                for (String id : r.ids("bank_ids")) {
                    if (st.bank(id) == null) throw new ApiError("支行不存在");
                    ids.add(id);
                }
            }
            if (ids.isEmpty()) throw new ApiError("请选择您要分配的支行");
            List<Object> banks = item.list("banks");
            for (String id : ids) if (!item.strings("banks").contains(id)) banks.add(Integer.valueOf(id));
            return new Reply("发布成功", null);
        }
        if (r.urank() == 3) throw new ApiError("无分配权限");
        List<Rec> users = new ArrayList<>();
        if (r.str("user_ids").equals("all")) {
            users.addAll(st.staffOf(r.bankId()));
        } else {
            for (String id : r.ids("user_ids")) {
                Rec u = st.user(id);
                if (u == null || !WorkApi.manages(r.user, u)) throw new ApiError("无权分配给该员工");
                users.add(u);
            }
        }
        if (users.isEmpty()) throw new ApiError("请选择您要分配的员工");
        for (Rec u : users) {
            if (mine(u.s("user_id"), item.s("mwork_id")) == null) {
                st.insert("mwork_users", "id", Rec.of("mwork_id", item.i("mwork_id"), "user_id", u.i("user_id"),
                        "status", 0, "check_status", 0));
            }
        }
        return new Reply("分配成功", null);
    }

    // ---------------------------------------------------------------- month lists

    /**
     * The caller's own tasks: the ones running today first, under the group "进行中" (the app opens
     * those in the live detail screen), then the finished and future ones by month.
     */
    private Object myMonths(Req r) {
        String uid = r.uid();
        String today = State.today();
        List<Rec> running = st.where("mworks", t -> t.i("pid") == 0 && running(t, today) && mine(uid).test(t));
        State.sortDesc(running, "start_date");
        List<Rec> list = new ArrayList<>();
        for (Rec t : running) list.add(summary(t, uid, null, monthOf(t)));
        List<Rec> out = new ArrayList<>();
        if (!list.isEmpty()) out.add(Rec.of("addmonth", "进行中", "list", list));
        for (Object g : (List<?>) months(r, t -> !running(t, today) && mine(uid).test(t), uid, null, false)) out.add((Rec) g);
        return State.page(out, r.page());
    }

    private Object headOfficeMonths(Req r) {
        if (r.urank() == 1) return months(r, t -> t.i("pub_type") == 1, null, null);
        String bank = r.bankId();
        return months(r, t -> t.i("pub_type") == 1 && t.strings("banks").contains(bank), null, bank);
    }

    private Object branchMonths(Req r) {
        String bank = r.bankId();
        return months(r, t -> t.i("pub_type") == 2 && t.s("bank_id").equals(bank), null, bank);
    }

    /**
     * MustWorkMonthBean: tasks matching, grouped by the month they start, newest first; counts over the
     * assignments of one user (uid) or of one bank (bank) or all.
     */
    private Object months(Req r, Predicate<Rec> which, String uid, String bank) {
        return months(r, which, uid, bank, true);
    }

    private Object months(Req r, Predicate<Rec> which, String uid, String bank, boolean paged) {
        List<Rec> tasks = st.where("mworks", t -> t.i("pid") == 0 && which.test(t));
        State.sortDesc(tasks, "start_date");
        Map<String, List<Rec>> byMonth = new LinkedHashMap<>();
        for (Rec t : tasks) {
            String month = monthOf(t);
            byMonth.computeIfAbsent(month, k -> new ArrayList<>()).add(summary(t, uid, bank, month));
        }
        List<Rec> out = new ArrayList<>();
        for (Map.Entry<String, List<Rec>> e : byMonth.entrySet()) out.add(Rec.of("addmonth", e.getKey(), "list", e.getValue()));
        return paged ? State.page(out, r.page()) : out;
    }

    private static String monthOf(Rec t) {
        String ym = t.s("start_date").substring(0, 7);
        return ym.substring(0, 4) + "年" + Integer.parseInt(ym.substring(5, 7)) + "月";
    }

    private Rec summary(Rec t, String uid, String bank, String month) {
        int all = 0, done = 0;
        for (Rec m : assignments(st, t)) {
            Rec u = st.user(m.s("user_id"));
            if (u == null) continue;
            if (uid != null && !uid.equals(m.s("user_id"))) continue;
            if (bank != null && !bank.equals(u.s("bank_id"))) continue;
            all++;
            if (m.i("status") == 1) done++;
        }
        return Rec.of("mwork_id", t.s("mwork_id"), "work_content", t.s("work_content"), "start_date", t.s("start_date"),
                "end_date", t.s("end_date"), "work_count", all, "work_finish_count", done,
                "finish_lv", State.percent(done, all), "addmonth", month, "is_run", running(t, State.today()) ? 1 : 0);
    }

    // ---------------------------------------------------------------- details

    /** UserWorkMustDetailBean {mwork_id}: a task as its publisher / a receiving branch sees it. */
    private Object taskInfo(Req r) throws ApiError {
        Rec t = top(st, st.need("mworks", "mwork_id", r.str("mwork_id"), "工作"));
        String bank = r.urank() == 1 ? null : r.bankId();
        String sendUser;
        if (t.i("pub_type") == 1 && r.urank() == 1) {
            StringBuilder b = new StringBuilder();
            for (String id : t.strings("banks")) {
                if (b.length() > 0) b.append("、");
                b.append(st.bankName(id));
            }
            sendUser = b.toString();
        } else {
            sendUser = names(assignedUsers(t.s("mwork_id"), bank));
        }
        List<Rec> work = new ArrayList<>();
        for (Rec c : st.where("mworks", x -> x.s("pid").equals(t.s("mwork_id"))
                && (bank == null || x.s("bank_id").equals(bank)))) {
            List<String> users = assignedUsers(c.s("mwork_id"), bank);
            int done = 0;
            for (String u : users) {
                Rec m = mine(u, c.s("mwork_id"));
                if (m != null && m.i("status") == 1) done++;
            }
            work.add(Rec.of("mwork_id", c.s("mwork_id"), "work_content", c.s("work_content"),
                    "status", !users.isEmpty() && done == users.size() ? 1 : 0, "pub_type", c.s("pub_type"),
                    "send_user", names(users)));
        }
        return Rec.of("wrank", t.s("pub_type"), "mwork_id", t.s("mwork_id"), "work_content", t.s("work_content"),
                "start_date", t.s("start_date"), "end_date", t.s("end_date"), "pub_type", t.s("pub_type"),
                "addtime", t.s("addtime"), "send_user", sendUser, "work", work);
    }

    /** The items of task t assigned to uid, in TwoMustworkDetail / MustWorkDetail form. */
    private List<Rec> myItems(Rec t, String uid) {
        List<Rec> out = new ArrayList<>();
        List<Rec> candidates = new ArrayList<>();
        candidates.add(t);
        candidates.addAll(st.where("mworks", x -> x.s("pid").equals(t.s("mwork_id"))));
        for (Rec item : candidates) {
            Rec m = mine(uid, item.s("mwork_id"));
            if (m == null) continue;
            out.add(Rec.of("mwork_id", item.s("mwork_id"), "work_content", item.s("work_content"),
                    "status", m.i("status"), "pub_type", item.i("pub_type"), "work_status", workStatus(m),
                    "send_user", st.userName(uid)));
        }
        return out;
    }

    /** TwoMustworkDetailBean {mwork_id, look_user_id?}: the items of a task for the caller (or a staff member). */
    private Object myTaskInfo(Req r) throws ApiError {
        Rec t = top(st, st.need("mworks", "mwork_id", r.str("mwork_id"), "工作"));
        Rec u = WorkApi.target(st, r);
        List<Rec> work = myItems(t, u.s("user_id"));
        if (work.isEmpty() && r.urank() < 3) {
            String bank = r.urank() == 1 ? null : r.bankId();
            for (Rec c : st.where("mworks", x -> x.s("pid").equals(t.s("mwork_id")))) {
                List<String> users = assignedUsers(c.s("mwork_id"), bank);
                int done = 0;
                for (String id : users) {
                    Rec m = mine(id, c.s("mwork_id"));
                    if (m != null && m.i("status") == 1) done++;
                }
                boolean all = !users.isEmpty() && done == users.size();
                work.add(Rec.of("mwork_id", c.s("mwork_id"), "work_content", c.s("work_content"), "status", all ? 1 : 0,
                        "pub_type", c.i("pub_type"), "work_status", all ? 1 : 0));
            }
        }
        return Rec.of("work_content", t.s("work_content"), "mwork_id", t.s("mwork_id"), "start_date", t.s("start_date"),
                "end_date", t.s("end_date"), "work", work);
    }

    /** MustWorkDetailBean: the caller's running tasks with their items. */
    private Object myRunning(Req r) {
        String today = State.today();
        List<Rec> tasks = st.where("mworks", t -> t.i("pid") == 0 && running(t, today) && mine(r.uid()).test(t));
        State.sortDesc(tasks, "start_date");
        List<Rec> out = new ArrayList<>();
        for (Rec t : tasks) {
            out.add(Rec.of("mwork_id", t.s("mwork_id"), "work_content", t.s("work_content"), "start_date", t.s("start_date"),
                    "end_date", t.s("end_date"), "work", myItems(t, r.uid())));
        }
        return out;
    }

    /** TwoMustWorkBean {look_user_id, type=list}: a staff member's tasks, running ones first. */
    private Object lookRun(Req r) throws ApiError {
        Rec u = WorkApi.target(st, r);
        return runList(u.s("user_id"), false);
    }

    private List<Rec> runList(String uid, boolean onlyRunning) {
        String today = State.today();
        List<Rec> tasks = st.where("mworks", t -> t.i("pid") == 0 && mine(uid).test(t) && (!onlyRunning || running(t, today)));
        State.sortDesc(tasks, "start_date");
        tasks.sort((a, b) -> Boolean.compare(running(b, today), running(a, today)));
        List<Rec> out = new ArrayList<>();
        for (Rec t : tasks) {
            Rec s = summary(t, uid, null, "");
            s.remove("addmonth");
            out.add(s);
        }
        return out;
    }

    /** {mwork_id}: toggles the caller's item between open and done (not once approved). */
    private Object finish(Req r) throws ApiError {
        Rec item = st.need("mworks", "mwork_id", r.str("mwork_id"), "工作");
        Rec m = mine(r.uid(), item.s("mwork_id"));
        if (m == null) throw new ApiError("该工作未分配给您");
        if (m.i("status") == 1 && m.i("check_status") == 1) throw new ApiError("该工作已审核通过，不能修改");
        if (!running(top(st, item), State.today()) && m.i("status") == 0) throw new ApiError("该工作不在执行时间内");
        if (m.i("status") == 0) {
            m.put("status", 1);
            m.put("finish_time", State.now());
            m.put("check_status", 0);
            return new Reply("工作已完成", null);
        }
        m.put("status", 0);
        m.remove("finish_time");
        return new Reply("已取消完成", null);
    }
}
