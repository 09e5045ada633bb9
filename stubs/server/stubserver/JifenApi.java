// Stands in for the app's PHP backend: points (jifen/*) — rankings, per-bank and per-user detail.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer.ApiError;

/**
 * {@code jifen}: one booking of points (user_id, bank_id, type 1 登录 / 2 阅读 / 3 学习 / 4 分享 / 5 维护 /
 * 6 工作 / 7 客户, jifen, jifen_desc, addtime). Every query takes an optional date range
 * start_date..end_date (inclusive, yyyy-MM-dd).
 */
final class JifenApi {
    private final State st;

    JifenApi(StubServer s) {
        st = s.state;
        s.route("jifen/bank_jifen_sort", this::userRanking);
        s.route("jifen/bank_jifen", this::bankRanking);
        s.route("jifen/bank_jifen_log", this::bankDetail);
        s.route("jifen/user_jifen_log", this::userSummary);
        s.route("jifen/user_jifen_info", this::userEntries);
    }

    private List<Rec> inRange(Req r) throws ApiError {
        String start = State.normDate(r.str("start_date"));
        String end = State.normDate(r.str("end_date"));
        if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) > 0) throw new ApiError("开始时间不能大于结束时间");
        return st.where("jifen", j -> {
            String d = State.day(j.s("addtime"));
            return (start.isEmpty() || d.compareTo(start) >= 0) && (end.isEmpty() || d.compareTo(end) <= 0);
        });
    }

    private static int sum(List<Rec> rows, String key, String value) {
        int n = 0;
        for (Rec j : rows) if (value == null || j.s(key).equals(value)) n += j.i("jifen");
        return n;
    }

    private List<Rec> earners(String bankId) {
        List<Rec> us = bankId == null ? st.where("users", u -> u.i("state") == 1) : st.usersOf(bankId);
        us.removeIf(u -> u.i("urank") == 1);
        return us;
    }

    /** AllBankJifenBean {start_date?, end_date?}: every user (not head office) by points, highest first. */
    private Object userRanking(Req r) throws ApiError {
        List<Rec> rows = inRange(r);
        List<Rec> out = new ArrayList<>();
        for (Rec u : earners(r.urank() == 1 ? null : r.bankId())) {
            out.add(Rec.of("name", u.s("name"), "user_id", u.s("user_id"), "bank_id", u.s("bank_id"),
                    "bank_name", st.bankName(u.s("bank_id")), "jifen_sum", String.valueOf(sum(rows, "user_id", u.s("user_id")))));
        }
        out.sort((a, b) -> Integer.compare(b.i("jifen_sum"), a.i("jifen_sum")));
        return out;
    }

    /** BranchBankJifenBean {start_date?, end_date?}: branches by points, with the average per user. */
    private Object bankRanking(Req r) throws ApiError {
        List<Rec> rows = inRange(r);
        List<Rec> out = new ArrayList<>();
        for (Rec b : st.branches()) {
            int n = earners(b.s("bank_id")).size();
            int total = 0;
            for (Rec u : earners(b.s("bank_id"))) total += sum(rows, "user_id", u.s("user_id"));
            out.add(Rec.of("bank_id", b.s("bank_id"), "bank_name", b.s("bank_name"), "jifen_sum", String.valueOf(total),
                    "jifen_avg", n == 0 ? "0" : String.format(Locale.ROOT, "%.1f", total / (double) n), "user_count", String.valueOf(n)));
        }
        out.sort((a, b) -> Integer.compare(b.i("jifen_sum"), a.i("jifen_sum")));
        return out;
    }

    /** BranchBankJifenDetailBean {bank_id?, start_date?, end_date?, page}: a bank's users by points. */
    private Object bankDetail(Req r) throws ApiError {
        String bankId = r.urank() == 1 ? r.str("bank_id", r.bankId()) : r.bankId();
        Rec b = st.bank(bankId);
        if (b == null) throw new ApiError("支行不存在");
        List<Rec> rows = inRange(r);
        List<Rec> people = earners(bankId);
        List<Rec> list = new ArrayList<>();
        int total = 0;
        for (Rec u : people) {
            int s = sum(rows, "user_id", u.s("user_id"));
            total += s;
            list.add(Rec.of("name", u.s("name"), "user_id", u.s("user_id"), "jifen_sum", String.valueOf(s)));
        }
        list.sort((a, c) -> Integer.compare(c.i("jifen_sum"), a.i("jifen_sum")));
        double avg = people.isEmpty() ? 0 : Math.round(total * 100.0 / people.size()) / 100.0;
        return Rec.of("bank_id", bankId, "bank_name", b.s("bank_name"), "jifen_sum", String.valueOf(total), "jifen_avg", avg,
                "user_count", String.valueOf(people.size()), "list", State.page(list, r.page()));
    }

    private Rec lookUser(Req r) throws ApiError {
        return WorkApi.target(st, r);
    }

    /** UserjifendetailBean {look_user_id, start_date?, end_date?}: a user's total and the sum per type. */
    private Object userSummary(Req r) throws ApiError {
        Rec u = lookUser(r);
        List<Rec> rows = st.where("jifen", j -> j.s("user_id").equals(u.s("user_id")));
        rows.retainAll(inRange(r));
        List<Rec> list = new ArrayList<>();
        for (int t = 1; t <= 7; t++) {
            int s = 0;
            for (Rec j : rows) if (j.i("type") == t) s += j.i("jifen");
            list.add(Rec.of("jifen_type", String.valueOf(t), "jifen_type_name", State.jifenTypeName(t), "jifen_sum", String.valueOf(s)));
        }
        return Rec.of("user_id", u.s("user_id"), "headimg", st.url(u.s("headimg")), "name", u.s("name"),
                "jifen", String.valueOf(sum(rows, "user_id", null)), "bank_name", st.bankName(u.s("bank_id")), "list", list);
    }

    /** UserJifenNoneDetailBean {type 1–7, look_user_id, start_date, end_date, page}: the bookings, newest first. */
    private Object userEntries(Req r) throws ApiError {
        Rec u = lookUser(r);
        int type = r.num("type", 0);
        List<Rec> rows = st.where("jifen", j -> j.s("user_id").equals(u.s("user_id")) && (type == 0 || j.i("type") == type));
        rows.retainAll(inRange(r));
        State.sortDesc(rows, "addtime");
        List<Rec> out = new ArrayList<>();
        for (Rec j : State.page(rows, r.page())) {
            out.add(Rec.of("jifen_type", j.s("type"), "jifen_type_name", State.jifenTypeName(j.i("type")),
                    "jifen", String.valueOf(j.i("jifen")), "jifen_desc", j.s("jifen_desc"), "addtime", j.s("addtime"),
                    "adddate", State.day(j.s("addtime")), "name", u.s("name")));
        }
        return out;
    }
}
