// Stands in for the app's PHP backend: management views for head office (urank 1) and branch managers (urank 2) — manage/*.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Reply;

/**
 * Accounts, customer allocation statistics, work and call traces, plan overviews, comments and study
 * statistics. Branch managers see only their own bank, whatever bank_id they send; head office may
 * name any bank (default: its own).
 */
final class ManageApi {
    static final String RESET_PASSWORD = "abc12345";
    private final State st;

    ManageApi(StubServer s) {
        st = s.state;
        s.route("manage/bank_account", this::banks);
        s.route("manage/user_account", this::users);
        s.route("manage/reset_user", this::resetUser);
        s.route("manage/bank_kehu", this::allBankKehu);
        s.route("manage/kehu_tongji", this::kehuTotals);
        s.route("manage/bank_kehu_tongji", this::bankKehuTotals);
        s.route("manage/user_kehu", this::bankKehu);
        s.route("manage/user_call_list", this::userCalls);
        s.route("manage/work_arrange", this::bankArrangeCounts);
        s.route("manage/bank_work_arrange", this::userArrangeCounts);
        s.route("manage/user_work_arrange", this::userArrange);
        s.route("manage/work_log", this::workLog);
        s.route("manage/call_log", this::callLog);
        s.route("manage/bank_call_log", r -> bankLog(r, true));
        s.route("manage/bank_work_log", r -> bankLog(r, false));
        s.route("manage/user_work_log", this::userLog);
        s.route("manage/read_comment", this::myComments);
        s.route("manage/bank_comment_count", this::bankCommentCounts);
        s.route("manage/bank_comment", this::bankComments);
        s.route("manage/study_data", this::studyData);
        s.route("manage/bank_study_data", this::bankStudyData);
        s.route("manage/user_study_data", this::userStudyData);
    }

    private static void manager(Req r) throws ApiError {
        if (r.urank() != 1 && r.urank() != 2) throw new ApiError("无管理权限");
    }

    private static void headOffice(Req r) throws ApiError {
        if (r.urank() != 1) throw new ApiError("只有总行可以查看");
    }

    /** The bank asked for: a branch manager always gets their own. */
    private Rec bankOf(Req r) throws ApiError {
        manager(r);
        String id = r.urank() == 1 ? r.str("bank_id", r.bankId()) : r.bankId();
        Rec b = st.bank(id);
        if (b == null) throw new ApiError("支行不存在");
        return b;
    }

    private List<Rec> kehuOfBank(String bankId) {
        return st.where("kehu", k -> k.s("bank_id").equals(bankId));
    }

    // ---------------------------------------------------------------- accounts

    /** ZhangHaoManagerBean: every bank with its number of active users. */
    private Object banks(Req r) throws ApiError {
        manager(r);
        List<Rec> list = new ArrayList<>();
        int total = 0;
        for (Rec b : st.t("banks")) {
            if (r.urank() == 2 && !b.s("bank_id").equals(r.bankId())) continue;
            int n = st.usersOf(b.s("bank_id")).size();
            total += n;
            list.add(Rec.of("bank_id", b.s("bank_id"), "bank_name", b.s("bank_name"), "user_count", String.valueOf(n),
                    "id", b.s("bank_id")));
        }
        return Rec.of("bank_user_count", String.valueOf(total), "bank", list);
    }

    /** BranchBankerUserManagerBean {bank_id?, page?, keyword?}: a bank's active users. */
    private Object users(Req r) throws ApiError {
        Rec b = bankOf(r);
        String kw = r.str("keyword").toLowerCase(Locale.ROOT);
        List<Rec> users = st.where("users", u -> u.s("bank_id").equals(b.s("bank_id")) && u.i("state") == 1
                && (kw.isEmpty() || u.s("name").toLowerCase(Locale.ROOT).contains(kw) || u.s("phone").contains(kw)
                || u.s("job_number").toLowerCase(Locale.ROOT).contains(kw)));
        users.sort((a, c) -> a.i("urank") != c.i("urank") ? Integer.compare(a.i("urank"), c.i("urank"))
                : Integer.compare(a.i("user_id"), c.i("user_id")));
        if (r.has("page")) users = State.page(users, r.page());
        List<Rec> out = new ArrayList<>();
        for (Rec u : users) {
            out.add(Rec.of("user_id", u.s("user_id"), "id", u.s("user_id"), "name", u.s("name"),
                    "headimg", st.url(u.s("headimg")), "job_number", u.s("job_number"), "urank", u.i("urank")));
        }
        return Rec.of("bank_name", b.s("bank_name"), "user", out);
    }

    /**
     * {set_user_id, type pwd (reset password) | account (close account) | urank (read rank and banks) |
     * set_urank (+ urank, bank_id?)}.
     */
    private Object resetUser(Req r) throws ApiError {
        manager(r);
        Rec u = st.user(r.str("set_user_id"));
        if (u == null) throw new ApiError("用户不存在");
        if (!WorkApi.manages(r.user, u)) throw new ApiError("无权管理该用户");
        switch (r.str("type")) {
            case "pwd":
                u.put("password", RESET_PASSWORD);
                u.put("is_pwd", 1);
                st.dropTokens(u.s("user_id"));
                return new Reply("密码已重置为" + RESET_PASSWORD + "，登录后需修改密码", null);
            case "account":
                if (u == r.user) throw new ApiError("不能停用自己的账号");
                u.put("state", 0);
                st.dropTokens(u.s("user_id"));
                return new Reply("账号已停用", null);
            case "urank": {
                List<Rec> banks = new ArrayList<>();
                for (Rec b : st.t("banks")) banks.add(Rec.of("bank_name", b.s("bank_name"), "bank_id", b.s("bank_id")));
                return Rec.of("user", Rec.of("user_id", u.s("user_id"), "name", u.s("name"), "job_number", u.s("job_number"),
                        "headimg", st.url(u.s("headimg")), "bank_name", st.bankName(u.s("bank_id")), "bank_id", u.s("bank_id"),
                        "urank", u.i("urank")), "bank", banks);
            }
            case "set_urank": {
                headOffice(r);
                int urank = r.num("urank", 0);
                if (urank < 1 || urank > 3) throw new ApiError("请选择权限等级");
                if (r.has("bank_id")) {
                    if (st.bank(r.str("bank_id")) == null) throw new ApiError("支行不存在");
                    u.put("bank_id", r.num("bank_id", 0));
                }
                u.put("urank", urank);
                return new Reply("已将" + u.s("name") + "设为" + State.rankName(urank) + "（" + st.bankName(u.s("bank_id")) + "）", null);
            }
            default:
                throw new ApiError("类型错误");
        }
    }

    // ---------------------------------------------------------------- customer allocation

    private static int count(List<Rec> ks, java.util.function.Predicate<Rec> p) {
        int n = 0;
        for (Rec k : ks) if (p.test(k)) n++;
        return n;
    }

    /** AllBankQueryBean: customer totals of every branch (fp = allocated to a manager, gb = 个贷 customers). */
    private Object allBankKehu(Req r) throws ApiError {
        headOffice(r);
        List<Rec> all = st.t("kehu");
        List<Rec> banks = new ArrayList<>();
        for (Rec b : st.branches()) {
            List<Rec> ks = kehuOfBank(b.s("bank_id"));
            banks.add(Rec.of("bank_id", b.s("bank_id"), "bank_name", b.s("bank_name"), "kehu_count", String.valueOf(ks.size()),
                    "kehu_call_count", String.valueOf(count(ks, k -> k.i("is_call") == 1)),
                    "kehu_fp_count", String.valueOf(count(ks, k -> k.i("is_fp") == 1))));
        }
        int calls = count(all, k -> k.i("is_call") == 1), fp = count(all, k -> k.i("is_fp") == 1);
        List<Rec> gb = st.where("kehu", k -> k.i("is_gb") == 1);
        return Rec.of("bank_kehu_count", all.size(), "bank_kehu_call_count", calls, "bank_kehu_fp_count", fp,
                "bank_kehu_gb_count", gb.size(), "bank_kehu_gb_call_count", count(gb, k -> k.i("is_call") == 1),
                "bank_kehu_gb_fp_count", count(gb, k -> k.i("is_fp") == 1),
                "call_lv", State.percent(calls, all.size()), "fp_lv", State.percent(fp, all.size()), "bank", banks);
    }

    private Object kehuTotals(Req r) throws ApiError {
        headOffice(r);
        List<Rec> all = st.t("kehu");
        return Rec.of("bank_kehu_count", String.valueOf(all.size()),
                "bank_kehu_call_count", String.valueOf(count(all, k -> k.i("is_call") == 1)),
                "bank_kehu_gb_count", String.valueOf(count(all, k -> k.i("is_gb") == 1)),
                "bank_kehu_fp_count", String.valueOf(count(all, k -> k.i("is_fp") == 1)));
    }

    /** Per-category counts of a bank's customers (dk = 级别A/B/C, rank3–5 = stars). */
    private Rec categoryCounts(List<Rec> ks, boolean asText) {
        Rec out = new Rec();
        String[] dk = {"dka", "dkb", "dkc"};
        for (int i = 0; i < 3; i++) {
            final int level = i + 1;
            List<Rec> part = new ArrayList<>();
            for (Rec k : ks) if (k.i("kehu_dk_rank") == level) part.add(k);
            putCounts(out, "bank_" + dk[i], part, asText);
        }
        for (int star = 3; star <= 5; star++) {
            final int s = star;
            List<Rec> part = new ArrayList<>();
            for (Rec k : ks) if (k.i("kehu_rank") == s) part.add(k);
            putCounts(out, "bank_rank" + star, part, asText);
        }
        return out;
    }

    private static void putCounts(Rec out, String prefix, List<Rec> part, boolean asText) {
        int c = part.size(), call = count(part, k -> k.i("is_call") == 1), fp = count(part, k -> k.i("is_fp") == 1);
        out.put(prefix + "_count", asText ? (Object) String.valueOf(c) : (Object) c);
        out.put(prefix + "_call_count", asText ? (Object) String.valueOf(call) : (Object) call);
        out.put(prefix + "_fp_count", asText ? (Object) String.valueOf(fp) : (Object) fp);
    }

    private Object bankKehuTotals(Req r) throws ApiError {
        Rec b = bankOf(r);
        List<Rec> ks = kehuOfBank(b.s("bank_id"));
        Rec out = Rec.of("bank_id", b.s("bank_id"), "bank_name", b.s("bank_name"), "kehu_count", String.valueOf(ks.size()),
                "kehu_call_count", String.valueOf(count(ks, k -> k.i("is_call") == 1)),
                "kehu_fp_count", String.valueOf(count(ks, k -> k.i("is_fp") == 1)),
                "bank_personal_count", String.valueOf(st.staffOf(b.s("bank_id")).size()));
        out.putAll(categoryCounts(ks, true));
        return out;
    }

    /** BranchBankerKehuDetailBean {bank_id?, page}: a bank's customer statistics and its staff. */
    private Object bankKehu(Req r) throws ApiError {
        Rec b = bankOf(r);
        List<Rec> ks = kehuOfBank(b.s("bank_id"));
        int calls = count(ks, k -> k.i("is_call") == 1), fp = count(ks, k -> k.i("is_fp") == 1);
        List<Rec> gb = new ArrayList<>();
        for (Rec k : ks) if (k.i("is_gb") == 1) gb.add(k);
        List<Rec> users = new ArrayList<>();
        for (Rec u : State.page(st.usersOf(b.s("bank_id")), r.page())) {
            List<Rec> mine = st.where("kehu", k -> k.s("user_id").equals(u.s("user_id")));
            users.add(Rec.of("user_id", u.s("user_id"), "name", u.s("name"), "kehu_count", String.valueOf(mine.size()),
                    "call_kehu_count", String.valueOf(count(mine, k -> k.i("is_call") == 1))));
        }
        Rec out = Rec.of("bank_id", b.s("bank_id"), "bank_name", b.s("bank_name"), "kehu_count", ks.size(),
                "kehu_call_count", calls, "kehu_fp_count", fp, "bank_personal_count", st.staffOf(b.s("bank_id")).size(),
                "call_lv", State.percent(calls, ks.size()), "fp_lv", State.percent(fp, ks.size()),
                "kehu_gb_count", gb.size(), "kehu_gb_call_count", count(gb, k -> k.i("is_call") == 1),
                "kehu_gb_fp_count", count(gb, k -> k.i("is_fp") == 1), "user", users);
        out.putAll(categoryCounts(ks, false));
        return out;
    }

    /** UserCallListBean {look_user_id, type 1 contacted / 2 not yet, page}. */
    private Object userCalls(Req r) throws ApiError {
        manager(r);
        Rec u = WorkApi.target(st, r);
        boolean called = r.num("type", 1) == 1;
        List<Rec> ks = st.where("kehu", k -> k.s("user_id").equals(u.s("user_id")) && (k.i("is_call") == 1) == called);
        State.sortDesc(ks, "last_call_time");
        List<Rec> out = new ArrayList<>();
        for (Rec k : State.page(ks, r.page())) {
            out.add(Rec.of("kehu_id", k.s("kh_id"), "name", k.s("name"), "sex", k.i("sex"), "kehu_rank", k.i("kehu_rank"),
                    "last_call_time", k.s("last_call_time")));
        }
        return out;
    }

    // ---------------------------------------------------------------- plans

    /** BranchBankWorkArrangeBean: today's plan items per branch. */
    private Object bankArrangeCounts(Req r) throws ApiError {
        headOffice(r);
        String today = State.today();
        List<Rec> out = new ArrayList<>();
        for (Rec b : st.branches()) {
            out.add(Rec.of("bank_name", b.s("bank_name"), "bank_id", b.s("bank_id"), "work_arrange_count",
                    st.where("works", w -> w.s("bank_id").equals(b.s("bank_id")) && w.s("this_date").compareTo(today) >= 0).size()));
        }
        return out;
    }

    /** UserWorkArrangeBean {bank_id, page}: plan items from today on, per user of a bank. */
    private Object userArrangeCounts(Req r) throws ApiError {
        Rec b = bankOf(r);
        String today = State.today();
        List<Rec> users = new ArrayList<>();
        for (Rec u : State.page(st.usersOf(b.s("bank_id")), r.page())) {
            users.add(Rec.of("user_id", u.s("user_id"), "name", u.s("name"), "work_arrange_count",
                    st.where("works", w -> w.s("user_id").equals(u.s("user_id")) && w.s("this_date").compareTo(today) >= 0).size()));
        }
        return Rec.of("bank_id", b.s("bank_id"), "bank_name", b.s("bank_name"), "user", users);
    }

    /** UserWorkArrangeDetailBean {look_user_id}: a user's arranged calls and plan items per day, newest first. */
    private Object userArrange(Req r) throws ApiError {
        manager(r);
        Rec u = WorkApi.target(st, r);
        String uid = u.s("user_id");
        TreeSet<String> days = new TreeSet<>(Collections.reverseOrder());
        for (Rec a : st.where("kehu_arrange", a -> a.s("user_id").equals(uid))) days.add(a.s("this_date"));
        for (Rec w : st.where("works", w -> w.s("user_id").equals(uid))) days.add(w.s("this_date"));
        List<Rec> list = new ArrayList<>();
        for (String d : days) {
            List<String> calls = new ArrayList<>();
            for (Rec a : WorkApi.callsOf(st, uid, d)) {
                Rec k = st.find("kehu", "kh_id", a.s("kh_id"));
                calls.add(k == null ? "" : k.s("name"));
            }
            List<String> works = new ArrayList<>();
            for (Rec w : WorkApi.worksOf(st, uid, d)) works.add(w.s("work_content"));
            list.add(Rec.of("this_date", d, "kehu_arrange", calls.size(), "kehu_arrange_lsit", calls, "work_arrange_lsit", works));
        }
        return Rec.of("user_id", uid, "name", u.s("name"), "list", list);
    }

    // ---------------------------------------------------------------- traces

    /**
     * BranchBankAndBranchPersonalBean {type 1 branches / 2 branch managers' own}: today's plan completion
     * (type 2: one row per branch manager, bank_name holding the manager's name).
     */
    private Object workLog(Req r) throws ApiError {
        headOffice(r);
        String today = State.today();
        List<Rec> out = new ArrayList<>();
        if (r.num("type", 1) == 2) {
            for (Rec u : st.where("users", u -> u.i("state") == 1 && u.i("urank") == 2)) {
                List<Rec> ws = WorkApi.worksOf(st, u.s("user_id"), today);
                int done = WorkApi.doneWorks(ws);
                out.add(Rec.of("bank_id", u.s("bank_id"), "bank_name", u.s("name"), "finish_work_count", done,
                        "work_count", ws.size(), "finish_lv", State.percent(done, ws.size())));
            }
            return out;
        }
        for (Rec b : st.branches()) {
            List<Rec> ws = st.where("works", w -> w.s("bank_id").equals(b.s("bank_id")) && w.s("this_date").equals(today));
            int done = WorkApi.doneWorks(ws);
            out.add(Rec.of("bank_id", b.s("bank_id"), "bank_name", b.s("bank_name"), "finish_work_count", done,
                    "work_count", ws.size(), "finish_lv", State.percent(done, ws.size())));
        }
        return out;
    }

    /** TotalBankWorkHenjiBean: today's arranged calls per branch. */
    private Object callLog(Req r) throws ApiError {
        headOffice(r);
        String today = State.today();
        List<Rec> out = new ArrayList<>();
        for (Rec b : st.branches()) {
            List<Rec> cs = st.where("kehu_arrange", a -> a.s("bank_id").equals(b.s("bank_id")) && a.s("this_date").equals(today));
            int done = WorkApi.doneCalls(cs);
            out.add(Rec.of("bank_id", b.s("bank_id"), "bank_name", b.s("bank_name"), "call_count", cs.size(),
                    "finish_call_count", done, "finish_lv", State.percent(done, cs.size())));
        }
        return out;
    }

    /** BranchBankWorkHenjiBean {bank_id?, this_date, page?}: per-user completion of calls or plan items that day. */
    private Object bankLog(Req r, boolean calls) throws ApiError {
        Rec b = bankOf(r);
        String day = WorkApi.day(r, "this_date");
        int all = 0, done = 0;
        List<Rec> users = new ArrayList<>();
        List<Rec> people = st.usersOf(b.s("bank_id"));
        people.removeIf(u -> u.i("urank") == 1);
        for (Rec u : people) {
            List<Rec> rows = calls ? WorkApi.callsOf(st, u.s("user_id"), day) : WorkApi.worksOf(st, u.s("user_id"), day);
            int d = calls ? WorkApi.doneCalls(rows) : WorkApi.doneWorks(rows);
            all += rows.size();
            done += d;
            users.add(Rec.of("user_id", u.s("user_id"), "name", u.s("name"), "work_count", rows.size(),
                    "finish_work_count", d, "finish_work_lv", State.percent(d, rows.size())));
        }
        if (!calls && r.has("page")) users = State.page(users, r.page());
        return Rec.of("bank_id", b.s("bank_id"), "bank_name", b.s("bank_name"), "bank_work_count", all,
                "bank_finish_work_count", done, "finish_lv", State.percent(done, all), "user", users);
    }

    /** UserWorkHenjiBean {look_user_id, page}: a user's days with call, plan and must-do completion. */
    private Object userLog(Req r) throws ApiError {
        manager(r);
        Rec u = WorkApi.target(st, r);
        String uid = u.s("user_id");
        TreeSet<String> days = new TreeSet<>(Collections.reverseOrder());
        String today = State.today();
        for (Rec a : st.where("kehu_arrange", a -> a.s("user_id").equals(uid))) days.add(a.s("this_date"));
        for (Rec w : st.where("works", w -> w.s("user_id").equals(uid))) days.add(w.s("this_date"));
        days.removeIf(d -> d.compareTo(today) > 0);
        List<Rec> list = new ArrayList<>();
        for (String d : State.page(new ArrayList<>(days), r.page())) {
            List<Rec> cs = WorkApi.callsOf(st, uid, d);
            List<Rec> ws = WorkApi.worksOf(st, uid, d);
            int doneCalls = WorkApi.doneCalls(cs), doneWorks = WorkApi.doneWorks(ws);
            boolean commented = !st.where("comments", c -> c.s("user_id").equals(uid) && c.s("this_date").equals(d)
                    && c.i("type") == 2).isEmpty();
            list.add(Rec.of("this_date", d, "kehu_count", cs.size(), "finish_lv", State.percent(doneWorks, ws.size()),
                    "call_lv", State.percent(doneCalls, cs.size()), "mwork_finish_lv", MustWorkApi.itemLv(st, uid, d),
                    "work_count", ws.size(), "work_finish_count", doneWorks, "kehu_call_count", doneCalls,
                    "is_comment", commented ? 1 : 0));
        }
        return Rec.of("user_id", uid, "name", u.s("name"), "headimg", st.url(u.s("headimg")), "job_number", u.s("job_number"),
                "reg_time", u.s("reg_time"), "list", list);
    }

    // ---------------------------------------------------------------- comments

    private Rec commentRow(Rec c) {
        Rec u = st.user(c.s("user_id"));
        Rec cu = st.user(c.s("cuser_id"));
        String uid = c.s("user_id"), d = c.s("this_date");
        return Rec.of("user_id", uid, "user_name", u == null ? "" : u.s("name"), "headimg", u == null ? "" : st.url(u.s("headimg")),
                "bank_name", u == null ? "" : st.bankName(u.s("bank_id")), "cuser_id", c.s("cuser_id"),
                "cuser_name", cu == null ? "" : cu.s("name"), "cheadimg", cu == null ? "" : st.url(cu.s("headimg")),
                "urank", cu == null ? 0 : cu.i("urank"), "work_lv", WorkApi.workLv(st, uid, d), "call_lv", WorkApi.callLv(st, uid, d),
                "mwork_lv", MustWorkApi.itemLv(st, uid, d), "status", c.i("status"), "answer", c.s("answer"),
                "comment", c.s("comment"), "this_date", d);
    }

    /** MineReadCommentBean {page}: the comments the caller wrote, grouped by day. */
    private Object myComments(Req r) throws ApiError {
        manager(r);
        List<Rec> cs = st.where("comments", c -> c.s("cuser_id").equals(r.uid()) && c.i("type") == 2);
        State.sortDesc(cs, "comment_time");
        Map<String, List<Rec>> byDay = new LinkedHashMap<>();
        for (Rec c : cs) byDay.computeIfAbsent(c.s("this_date"), k -> new ArrayList<>()).add(commentRow(c));
        List<Rec> out = new ArrayList<>();
        for (Map.Entry<String, List<Rec>> e : byDay.entrySet()) out.add(Rec.of("comment_datetime", e.getKey(), "comment", e.getValue()));
        return State.page(out, r.page());
    }

    /** BankCommentCountBean: how many comments staff of each branch received. */
    private Object bankCommentCounts(Req r) throws ApiError {
        manager(r);
        List<Rec> out = new ArrayList<>();
        for (Rec b : st.branches()) {
            if (r.urank() == 2 && !b.s("bank_id").equals(r.bankId())) continue;
            int n = 0;
            for (Rec c : st.where("comments", c -> c.i("type") == 2)) {
                Rec u = st.user(c.s("user_id"));
                if (u != null && u.s("bank_id").equals(b.s("bank_id"))) n++;
            }
            out.add(Rec.of("bank_name", b.s("bank_name"), "bank_id", b.s("bank_id"), "comment_count", String.valueOf(n)));
        }
        return out;
    }

    /**
     * BranchBankCommentDetailBean {bank_id?, page}: for each day with activity (newest first), every staff
     * member of the bank with that day's completion, once per comment they got that day (once if none).
     */
    private Object bankComments(Req r) throws ApiError {
        Rec b = bankOf(r);
        String bank = b.s("bank_id");
        String today = State.today();
        List<Rec> staff = st.staffOf(bank);
        TreeSet<String> days = new TreeSet<>(Collections.reverseOrder());
        for (Rec u : staff) {
            for (Rec a : st.where("kehu_arrange", a -> a.s("user_id").equals(u.s("user_id")))) days.add(a.s("this_date"));
            for (Rec w : st.where("works", w -> w.s("user_id").equals(u.s("user_id")))) days.add(w.s("this_date"));
            for (Rec c : st.where("comments", c -> c.s("user_id").equals(u.s("user_id")) && c.i("type") == 2)) days.add(c.s("this_date"));
        }
        days.removeIf(d -> d.compareTo(today) > 0);
        List<Rec> list = new ArrayList<>();
        for (String d : State.page(new ArrayList<>(days), r.page())) {
            List<Rec> rows = new ArrayList<>();
            for (Rec u : staff) {
                List<Rec> got = st.where("comments", x -> x.s("user_id").equals(u.s("user_id")) && x.s("this_date").equals(d)
                        && x.i("type") == 2);
                if (got.isEmpty()) rows.add(commentRow(Rec.of("user_id", u.s("user_id"), "this_date", d)));
                for (Rec c : got) rows.add(commentRow(c));
            }
            list.add(Rec.of("comment_datetime", d, "comment", rows));
        }
        return Rec.of("bank_name", b.s("bank_name"), "bank_id", bank, "list", list);
    }

    // ---------------------------------------------------------------- study statistics

    private List<Rec> learners(String bankId) {
        List<Rec> us = bankId == null ? st.where("users", u -> u.i("state") == 1 && u.i("urank") != 1) : st.usersOf(bankId);
        us.removeIf(u -> u.i("urank") == 1);
        return us;
    }

    private boolean studied(String fid, String uid) {
        return !st.where("study_log", l -> l.s("fid").equals(fid) && l.s("user_id").equals(uid)).isEmpty();
    }

    /**
     * ManageLearnDataBean {bank_id?, page}: each study file with how many (of the bank / of all) studied it.
     * Head office sends its own bank_id and gets the figures of all branches.
     */
    private Object studyData(Req r) throws ApiError {
        manager(r);
        String bank = r.urank() == 2 ? r.bankId() : (r.has("bank_id") ? r.str("bank_id") : null);
        Rec named = bank == null ? null : st.bank(bank);
        if (r.urank() == 1 && named != null && named.i("pid") == 0) bank = null; // head office's own bank: the whole bank
        List<Rec> files = new ArrayList<>(st.t("study"));
        State.sortDesc(files, "addtime");
        List<Rec> people = learners(bank);
        List<Rec> out = new ArrayList<>();
        for (Rec f : State.page(files, r.page())) {
            int n = 0;
            for (Rec u : people) if (studied(f.s("fid"), u.s("user_id"))) n++;
            out.add(Rec.of("study_count", n, "title", f.s("title"), "fid", f.s("fid"), "file_type", f.i("type"),
                    "addtime", f.s("addtime"), "icon", st.url(f.s("icon")), "study_lv", State.percent(n, people.size())));
        }
        return out;
    }

    /** BranchBankManageLearnDataBean {fid}: one file, studied per branch. */
    private Object bankStudyData(Req r) throws ApiError {
        manager(r);
        Rec f = st.need("study", "fid", r.str("fid"), "学习资料");
        List<Rec> per = new ArrayList<>();
        int total = 0, studiedAll = 0;
        for (Rec b : st.branches()) {
            if (r.urank() == 2 && !b.s("bank_id").equals(r.bankId())) continue;
            List<Rec> people = learners(b.s("bank_id"));
            int n = 0;
            for (Rec u : people) if (studied(f.s("fid"), u.s("user_id"))) n++;
            total += people.size();
            studiedAll += n;
            per.add(Rec.of("bank_name", b.s("bank_name"), "bank_id", b.s("bank_id"), "study_count", n,
                    "user_count", people.size(), "study_lv", State.percent(n, people.size())));
        }
        return Rec.of("fid", f.s("fid"), "icon", st.url(f.s("icon")), "title", f.s("title"), "file_type", f.i("type"),
                "addtime", f.s("addtime"), "study_count", studiedAll, "study_no_count", total - studiedAll, "study", per);
    }

    /** LearnDataDetailBean {bank_id, fid}: who in the bank studied the file and who has not. */
    private Object userStudyData(Req r) throws ApiError {
        Rec b = bankOf(r);
        Rec f = st.need("study", "fid", r.str("fid"), "学习资料");
        List<Rec> done = new ArrayList<>(), todo = new ArrayList<>();
        for (Rec u : learners(b.s("bank_id"))) {
            List<Rec> log = st.where("study_log", l -> l.s("fid").equals(f.s("fid")) && l.s("user_id").equals(u.s("user_id")));
            if (log.isEmpty()) {
                todo.add(Rec.of("user_id", u.s("user_id"), "user_name", u.s("name"), "headimg", st.url(u.s("headimg"))));
            } else {
                done.add(Rec.of("user_id", u.s("user_id"), "user_name", u.s("name"), "headimg", st.url(u.s("headimg")),
                        "study_time", log.get(0).s("study_time")));
            }
        }
        return Rec.of("bank_name", b.s("bank_name"), "title", f.s("title"), "fid", f.s("fid"), "icon", st.url(f.s("icon")),
                "file_type", f.i("type"), "addtime", f.s("addtime"), "study_list", done, "study_no_list", todo,
                "bank_id", b.s("bank_id"));
    }
}
