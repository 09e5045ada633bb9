// Stands in for the app's PHP backend: customers (kehu/*) — lists, details, add/edit, phones, groups, visits.
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Reply;

/**
 * {@code kehu}: a customer of a user (status 0 waiting for approval / 1 approved / 2 rejected;
 * kehu_rank 1–5 stars; kehu_dk_rank 1–3 = 级别A–C; product a comma list; money_exp_date = 定期存款到期
 * and daikuan_exp_date = 贷款到期, comma lists of yyyy-MM-dd). {@code groups}: a user's customer groups
 * (group_type 1 活动客户 / 2 重点客户, kehu_ids). Visits/calls are rows of {@code kehu_arrange}.
 */
final class KehuApi {
    static final String[] FIELDS = {"name", "sex", "age", "birthday", "phone", "phone2", "kehu_wx", "email", "product",
            "kehu_address", "kehu_family", "take_money", "expend_money", "work_type", "work_pos", "other_money",
            "kehu_like", "drive_type", "other_info", "kehu_region", "kehu_street", "kehu_house", "money_exp_date",
            "daikuan_exp_date", "kehu_rank", "id_number", "kh_from", "kh_remark", "bank_money"};
    private final State st;

    KehuApi(StubServer s) {
        st = s.state;
        s.route("kehu/my_kehu_list", this::list);
        s.route("kehu/get_kehu_count", this::count);
        s.route("kehu/kehu_info", this::info);
        s.route("kehu/add_kehu", this::add);
        s.route("kehu/edit_kehu", this::edit);
        s.route("kehu/set_kehu_phone", this::phones);
        s.route("kehu/add_kehu_arrange", this::arrange);
        s.route("kehu/finish_kehu_arrange", this::finishArrange);
        s.route("kehu/get_kehu_arrange_info", this::record);
        s.route("kehu/get_kehu_group", this::groups);
        s.route("kehu/set_kehu_group", this::setGroup);
        s.route("kehu/my_activities_kehu", this::groupMembers);
        s.route("kehu/set_kehu_role", this::addToGroup);
        s.route("kehu/del_my_activities_kehu", r -> removeFromGroups(r, r.str("group_id")));
        s.route("kehu/del_my_keynote_kehu", r -> removeFromGroups(r, ""));
    }

    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.split("[,，]")) if (!x.trim().isEmpty() && !out.contains(x.trim())) out.add(x.trim());
        return out;
    }

    static List<String> products(Rec k) {
        return split(k.s("product"));
    }

    private List<Rec> mine(Req r) {
        return st.where("kehu", k -> k.s("user_id").equals(r.uid()));
    }

    /** The customer, if the caller may see it (own, or of a user the caller manages). */
    private Rec visible(Req r, String khId) throws ApiError {
        Rec k = st.need("kehu", "kh_id", khId, "客户");
        if (!WorkApi.manages(r.user, st.user(k.s("user_id")))) throw new ApiError("无权查看该客户");
        return k;
    }

    private Rec own(Req r, String khId) throws ApiError {
        Rec k = st.need("kehu", "kh_id", khId, "客户");
        if (!k.s("user_id").equals(r.uid()) && !WorkApi.manages(r.user, st.user(k.s("user_id")))) {
            throw new ApiError("无权修改该客户");
        }
        return k;
    }

    /** A list row (MyKehulListBean / MineActitityKeHuBean shape). */
    static Rec row(Rec k) {
        return Rec.of("kehu_dk_rank", k.i("kehu_dk_rank"), "kehu_rank", k.i("kehu_rank"), "kh_id", k.s("kh_id"),
                "id", k.s("kh_id"), "name", k.s("name"), "age", k.i("age"), "sex", k.i("sex"),
                "last_call_time", k.s("last_call_time"), "product", k.s("product"), "product_arr", products(k),
                "kehu_sn", k.s("kehu_sn"));
    }

    private static boolean inMonth(String dates, LocalDate month, boolean monthDayOnly) {
        for (String d : split(dates)) {
            String n = State.normDate(d);
            if (n.isEmpty()) continue;
            int m = Integer.parseInt(n.substring(5, 7));
            if (m != month.getMonthValue()) continue;
            if (monthDayOnly || Integer.parseInt(n.substring(0, 4)) == month.getYear()) return true;
        }
        return false;
    }

    private static double money(Rec k) {
        try {
            return Double.parseDouble(k.s("take_money").replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * {page, keyword?, age_start?, age_end?, sex 1|2?, rank 1–5?, is_call 1|0?, product?, dk_rank 1–3?,
     * other this_/next_ birthday|daikuan|cunkuan?, sort_money|sort_rank|sort_call_time 1 desc / 0 asc?}.
     */
    private Object list(Req r) {
        String kw = r.str("keyword").toLowerCase(Locale.ROOT);
        int ageStart = r.num("age_start", -1), ageEnd = r.num("age_end", -1);
        String other = r.str("other");
        LocalDate month = other.startsWith("next_") ? LocalDate.now().plusMonths(1) : LocalDate.now();
        List<Rec> rows = st.where("kehu", k -> {
            if (!k.s("user_id").equals(r.uid())) return false;
            if (!kw.isEmpty() && !(k.s("name").toLowerCase(Locale.ROOT).contains(kw) || k.s("phone").contains(kw)
                    || k.s("kehu_sn").contains(kw))) return false;
            if (ageStart >= 0 && k.i("age") < ageStart) return false;
            if (ageEnd >= 0 && k.i("age") > ageEnd) return false;
            if (r.has("sex") && k.i("sex") != r.num("sex", 0)) return false;
            if (r.has("rank") && k.i("kehu_rank") != r.num("rank", 0)) return false;
            if (r.has("dk_rank") && k.i("kehu_dk_rank") != r.num("dk_rank", 0)) return false;
            if (r.has("is_call") && (k.i("is_call") == 1) != (r.num("is_call", 0) == 1)) return false;
            if (r.has("product")) {
                for (String p : split(r.str("product"))) if (!products(k).contains(p)) return false;
            }
            if (other.endsWith("birthday") && !inMonth(k.s("birthday"), month, true)) return false;
            if (other.endsWith("daikuan") && !inMonth(k.s("daikuan_exp_date"), month, false)) return false;
            if (other.endsWith("cunkuan") && !inMonth(k.s("money_exp_date"), month, false)) return false;
            return true;
        });
        Comparator<Rec> order = Comparator.comparing((Rec k) -> k.s("insert_time")).reversed();
        if (r.has("sort_money")) {
            order = Comparator.comparingDouble(KehuApi::money);
            if (r.num("sort_money", 1) == 1) order = order.reversed();
        } else if (r.has("sort_rank")) {
            order = Comparator.comparingInt((Rec k) -> k.i("kehu_rank"));
            if (r.num("sort_rank", 1) == 1) order = order.reversed();
        } else if (r.has("sort_call_time")) {
            order = Comparator.comparing((Rec k) -> k.s("last_call_time"));
            if (r.num("sort_call_time", 1) == 1) order = order.reversed();
        }
        rows.sort(order);
        List<Rec> out = new ArrayList<>();
        for (Rec k : State.page(rows, r.page())) out.add(row(k));
        return out;
    }

    /** KehuCustomerCountBean: counts over the caller's customers. */
    private Object count(Req r) {
        List<Rec> all = mine(r);
        int called = 0;
        int[] stars = new int[6];
        int[] dk = new int[4];
        for (Rec k : all) {
            if (k.i("is_call") == 1) called++;
            if (k.i("kehu_rank") >= 1 && k.i("kehu_rank") <= 5) stars[k.i("kehu_rank")]++;
            if (k.i("kehu_dk_rank") >= 1 && k.i("kehu_dk_rank") <= 3) dk[k.i("kehu_dk_rank")]++;
        }
        int hd = groupCustomers(r.uid(), 1).size(), zd = groupCustomers(r.uid(), 2).size();
        return Rec.of("kehu_count", all.size(), "call_count", called, "nocall_count", all.size() - called,
                "kh_a_count", stars[5], "kh_b_count", stars[4], "kh_c_count", stars[3], "kh_d_count", stars[2],
                "kh_e_count", stars[1], "kh_dk_count_1", dk[1], "kh_dk_count_2", dk[2], "kh_dk_count_3", dk[3],
                "grzd_count", zd, "hdkh_count", hd, "zdkh_count", zd);
    }

    private List<String> groupCustomers(String uid, int type) {
        List<String> ids = new ArrayList<>();
        for (Rec g : st.where("groups", g -> g.s("user_id").equals(uid) && g.i("group_type") == type)) {
            for (String id : g.strings("kehu_ids")) if (!ids.contains(id)) ids.add(id);
        }
        return ids;
    }

    // ---------------------------------------------------------------- one customer

    /** KehuDetailBean {kh_id}: the customer and its visit records. */
    private Object info(Req r) throws ApiError {
        Rec k = visible(r, r.str("kh_id"));
        Rec info = new Rec();
        for (String f : FIELDS) info.put(f, k.s(f));
        for (String f : new String[]{"kehu_rank", "sex", "age", "is_call", "status", "is_fp", "kehu_dk_rank"}) info.put(f, k.i(f));
        info.put("kh_id", k.s("kh_id"));
        info.put("kehu_sn", k.s("kehu_sn"));
        info.put("bank_id", k.s("bank_id"));
        info.put("user_id", k.s("user_id"));
        info.put("insert_id", k.s("insert_id"));
        info.put("call_number", k.s("call_number"));
        info.put("insert_time", k.s("insert_time"));
        info.put("last_call_time", k.s("last_call_time"));
        info.put("money_exp_date_array", split(k.s("money_exp_date")));
        info.put("daikuan_exp_date_array", split(k.s("daikuan_exp_date")));
        info.put("product_arr", products(k));
        List<Rec> logs = st.where("kehu_arrange", a -> a.s("kh_id").equals(k.s("kh_id")) && a.i("status") == 1);
        State.sortDesc(logs, "finish_time");
        List<Rec> weihu = new ArrayList<>();
        for (Rec a : logs) {
            String remark = a.s("remark").isEmpty() ? (a.i("is_call") == 1 ? "电话联系，通话" + a.i("tel_time") + "秒" : "上门维护")
                    : a.s("remark");
            weihu.add(Rec.of("log_id", a.s("log_id"), "this_date", a.s("this_date"), "remark", remark));
        }
        return Rec.of("kehu_info", info, "kehu_weihu", weihu);
    }

    private void copyFields(Req r, Rec k, boolean onlySent) {
        for (String f : FIELDS) {
            if (!r.params.containsKey(f) && onlySent) continue;
            String v = r.str(f);
            if (f.equals("sex") || f.equals("age") || f.equals("kehu_rank")) {
                if (!v.isEmpty() || !onlySent) k.put(f, r.num(f, k.i(f)));
            } else if (f.equals("product")) {
                k.put(f, String.join(",", split(v)));
            } else {
                k.put(f, v);
            }
        }
    }

    private static void checkPhone(String phone) throws ApiError {
        if (!phone.matches("1\\d{10}|\\d{7,12}")) throw new ApiError("手机号格式不正确");
    }

    private void validate(Rec k) throws ApiError {
        if (k.s("name").isEmpty()) throw new ApiError("请输入姓名");
        if (k.i("sex") != 1 && k.i("sex") != 2) throw new ApiError("请选择性别");
        if (k.s("phone").isEmpty()) throw new ApiError("请输入电话");
        checkPhone(k.s("phone"));
        if (!k.s("phone2").isEmpty()) checkPhone(k.s("phone2"));
        if (!k.s("email").isEmpty() && !k.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError("请输入正确的邮箱格式");
        }
    }

    /** {name, sex, age, phone … (only the filled ones)}: a new customer of the caller. */
    private Object add(Req r) throws ApiError {
        Rec k = new Rec();
        copyFields(r, k, false);
        if (k.s("birthday").isEmpty()) throw new ApiError("请选择客户生日");
        if (k.s("kehu_region").isEmpty()) throw new ApiError("请选择客户所在区域");
        validate(k);
        if (!st.where("kehu", x -> x.s("user_id").equals(r.uid()) && x.s("phone").equals(k.s("phone"))).isEmpty()) {
            throw new ApiError("该手机号的客户已存在");
        }
        if (k.i("age") == 0 && k.s("birthday").length() >= 4) {
            k.put("age", LocalDate.now().getYear() - Integer.parseInt(k.s("birthday").substring(0, 4)));
        }
        if (k.i("kehu_rank") == 0) k.put("kehu_rank", 1);
        k.put("kehu_dk_rank", 3);
        k.put("user_id", r.user.i("user_id"));
        k.put("insert_id", r.user.i("user_id"));
        k.put("bank_id", r.user.i("bank_id"));
        k.put("status", r.urank() == 3 ? 0 : 1);
        k.put("is_call", 0);
        k.put("call_number", 0);
        k.put("last_call_time", "");
        k.put("insert_time", State.now());
        List<Object> phones = k.list("phones");
        phones.add(k.s("phone"));
        if (!k.s("phone2").isEmpty()) phones.add(k.s("phone2"));
        st.insert("kehu", "kh_id", k);
        k.put("kehu_sn", String.format("KH%05d", k.i("kh_id")));
        return new Reply(r.urank() == 3 ? "添加成功，等待审核" : "添加成功", null);
    }

    /** {kehu_id (or kh_id), fields sent}: edits a customer; a rejected one goes back to approval. */
    private Object edit(Req r) throws ApiError {
        Rec k = own(r, r.str("kehu_id", r.str("kh_id")));
        Rec copy = (Rec) k.clone();
        copyFields(r, copy, true);
        validate(copy);
        k.putAll(copy);
        List<Object> phones = k.list("phones");
        if (!k.strings("phones").contains(k.s("phone"))) phones.add(0, k.s("phone"));
        if (k.i("status") == 2) {
            k.put("status", 0);
            k.put("check_status", 0);
        }
        return new Reply("修改成功", null);
    }

    /** {kh_id, type list|add|del|set, phone?} → data = the phone list, default first. */
    private Object phones(Req r) throws ApiError {
        String type = r.str("type", "list");
        Rec k = type.equals("list") ? visible(r, r.str("kh_id")) : own(r, r.str("kh_id"));
        List<Object> phones = k.list("phones");
        if (phones.isEmpty() && !k.s("phone").isEmpty()) phones.add(k.s("phone"));
        String phone = r.str("phone");
        String msg = "成功";
        switch (type) {
            case "list":
                break;
            case "add":
                if (phone.isEmpty()) throw new ApiError("请输入新的手机号");
                checkPhone(phone);
                if (k.strings("phones").contains(phone)) throw new ApiError("该手机号已存在");
                phones.add(phone);
                msg = "添加成功";
                break;
            case "del":
                if (phone.equals(k.s("phone"))) throw new ApiError("默认手机号不能删除");
                if (!phones.removeIf(p -> Rec.text(p).equals(phone))) throw new ApiError("手机号不存在");
                msg = "删除成功";
                break;
            case "set":
                if (!k.strings("phones").contains(phone)) throw new ApiError("手机号不存在");
                k.put("phone", phone);
                msg = "设置成功";
                break;
            default:
                throw new ApiError("类型错误");
        }
        List<String> out = new ArrayList<>();
        out.add(k.s("phone"));
        for (String p : k.strings("phones")) if (!out.contains(p)) out.add(p);
        return new Reply(msg, out);
    }

    // ---------------------------------------------------------------- calls and visits

    /** {kehu_ids, this_date?}: arranges calls to the caller's customers on a day (default today). */
    private Object arrange(Req r) throws ApiError {
        List<String> ids = r.ids("kehu_ids");
        if (ids.isEmpty()) throw new ApiError("请选择您要安排的客户");
        String day = State.normDate(r.str("this_date"));
        if (day.isEmpty()) day = State.today();
        if (day.compareTo(State.today()) < 0) throw new ApiError("不能安排过去的日期");
        int added = 0;
        for (String id : ids) {
            Rec k = own(r, id);
            final String d = day;
            boolean exists = !st.where("kehu_arrange", a -> a.s("kh_id").equals(k.s("kh_id")) && a.s("this_date").equals(d)
                    && a.s("user_id").equals(r.uid())).isEmpty();
            if (exists) continue;
            st.insert("kehu_arrange", "log_id", Rec.of("user_id", r.user.i("user_id"), "bank_id", r.user.i("bank_id"),
                    "kh_id", k.i("kh_id"), "this_date", day, "status", 0, "check_status", 0, "addtime", State.now()));
            added++;
        }
        if (added == 0) throw new ApiError("所选客户当天已安排");
        return new Reply("成功安排" + added + "位客户", null);
    }

    /**
     * multipart {kh_id, is_call 1|0, tel_time, next_date?, remark?, images[]}: records today's call or
     * visit of a customer (completing today's arrangement, or adding one), and arranges the next one.
     */
    private Object finishArrange(Req r) throws ApiError {
        Rec k = own(r, r.str("kh_id"));
        boolean call = r.num("is_call", 0) == 1;
        List<String> images = new ArrayList<>();
        for (StubServer.Upload u : r.files) if (u.bytes.length > 0) images.add(st.store(u, "log"));
        if (!call && images.isEmpty()) throw new ApiError("请添加维护凭证");
        String today = State.today();
        Rec a = null;
        for (Rec x : st.where("kehu_arrange", x -> x.s("kh_id").equals(k.s("kh_id")) && x.s("user_id").equals(r.uid())
                && x.s("this_date").equals(today))) {
            if (a == null || x.i("status") == 0) a = x;
        }
        // A record of today still waiting for review is completed further (the record written after a
        // call, then its remark and photos); an approved one is followed by a new record.
        boolean more = a != null && a.i("status") == 1 && a.i("check_status") == 0;
        if (a == null || (a.i("status") == 1 && a.i("check_status") == 1)) {
            a = st.insert("kehu_arrange", "log_id", Rec.of("user_id", r.user.i("user_id"), "bank_id", r.user.i("bank_id"),
                    "kh_id", k.i("kh_id"), "this_date", today, "addtime", State.now()));
        }
        List<Object> kept = new ArrayList<>();
        if (more) kept.addAll(a.strings("images"));
        kept.addAll(images);
        a.put("status", 1);
        a.put("is_call", call || (more && a.i("is_call") == 1) ? 1 : 0);
        if (!more || call) a.put("tel_time", r.num("tel_time", 0));
        if (!more || !r.str("remark").isEmpty()) a.put("remark", r.str("remark"));
        if (!more || !r.str("next_date").isEmpty()) a.put("next_date", State.normDate(r.str("next_date")));
        a.put("images", kept);
        a.put("finish_time", State.now());
        a.put("check_status", 0);
        a.put("check_seen", 0);
        k.put("is_call", 1);
        if (!more) k.put("call_number", k.i("call_number") + 1);
        k.put("last_call_time", State.now());
        String next = a.s("next_date");
        if (!next.isEmpty() && next.compareTo(today) > 0 && st.where("kehu_arrange", x -> x.s("kh_id").equals(k.s("kh_id"))
                && x.s("this_date").equals(next)).isEmpty()) {
            st.insert("kehu_arrange", "log_id", Rec.of("user_id", r.user.i("user_id"), "bank_id", r.user.i("bank_id"),
                    "kh_id", k.i("kh_id"), "this_date", next, "status", 0, "check_status", 0, "addtime", State.now()));
        }
        return new Reply("提交成功", null);
    }

    /** KehuFollowDetailBean {log_id}: a visit record with photos and the leader's comment. */
    private Object record(Req r) throws ApiError {
        Rec a = st.need("kehu_arrange", "log_id", r.str("log_id"), "维护记录");
        if (!WorkApi.manages(r.user, st.user(a.s("user_id")))) throw new ApiError("无权查看");
        List<String> images = new ArrayList<>();
        for (String img : a.strings("images")) images.add(st.url(img));
        Rec comment = null;
        for (Rec c : st.where("comments", c -> c.s("log_id").equals(a.s("log_id")))) comment = c;
        Rec out = Rec.of("kehu_id", a.s("kh_id"), "user_name", st.userName(a.s("user_id")),
                "tel_time", a.s("tel_time"), "next_date", a.s("next_date"), "finish_time", a.s("finish_time"),
                "is_comment", comment == null ? 0 : 1, "remark", a.s("remark"), "images", images,
                "image", images.isEmpty() ? "" : images.get(0), "log_id", a.s("log_id"), "log_time", a.s("finish_time"));
        if (comment != null) {
            out.put("comment", Rec.of("cid", comment.s("cid"), "cuser_name", st.userName(comment.s("user_id")),
                    "comment", comment.s("comment"), "status", comment.i("status"), "answer", comment.s("answer"),
                    "user_name", st.userName(comment.s("cuser_id"))));
            if (comment.s("user_id").equals(r.uid())) comment.put("is_read", 1);
        }
        return out;
    }

    // ---------------------------------------------------------------- groups

    /** HuoDongKeHuGroupBean {group_type?}: the caller's groups, by kind. */
    private Object groups(Req r) {
        List<Rec> out = new ArrayList<>();
        for (int type = 1; type <= 2; type++) {
            if (r.has("group_type") && r.num("group_type", 0) != type) continue;
            final int t = type;
            List<Rec> list = new ArrayList<>();
            for (Rec g : st.where("groups", g -> g.s("user_id").equals(r.uid()) && g.i("group_type") == t)) {
                list.add(Rec.of("group_id", g.s("group_id"), "group_name", g.s("name")));
            }
            out.add(Rec.of("name", type == 1 ? "活动客户" : "重点客户", "group_list", list));
        }
        return out;
    }

    private Rec group(Req r, String id) throws ApiError {
        Rec g = st.need("groups", "group_id", id, "分组");
        if (!g.s("user_id").equals(r.uid())) throw new ApiError("无权操作该分组");
        return g;
    }

    /** {type add|edit|del, group_id?, name, group_type? (default 1)}. */
    private Object setGroup(Req r) throws ApiError {
        String type = r.str("type");
        String name = r.str("name");
        switch (type) {
            case "add": {
                if (name.isEmpty()) throw new ApiError("请输入分组名称");
                int gt = r.num("group_type", 1);
                if (!st.where("groups", g -> g.s("user_id").equals(r.uid()) && g.i("group_type") == gt && g.s("name").equals(name)).isEmpty()) {
                    throw new ApiError("分组名称已存在");
                }
                st.insert("groups", "group_id", Rec.of("user_id", r.user.i("user_id"), "name", name, "group_type", gt,
                        "protected", 0, "kehu_ids", new ArrayList<>()));
                return new Reply("添加成功", null);
            }
            case "edit": {
                Rec g = group(r, r.str("group_id"));
                if (name.isEmpty()) throw new ApiError("请输入分组名称");
                if (g.i("protected") == 1) throw new ApiError("默认分组不能修改");
                g.put("name", name);
                return new Reply("修改成功", null);
            }
            case "del": {
                Rec g = group(r, r.str("group_id"));
                if (g.i("protected") == 1) throw new ApiError("默认分组不能删除");
                st.t("groups").remove(g);
                return new Reply("删除成功", null);
            }
            default:
                throw new ApiError("类型错误");
        }
    }

    /** MineActitityKeHuBean {group_type}: the caller's groups of that kind with their customers. */
    private Object groupMembers(Req r) {
        int gt = r.num("group_type", 1);
        List<Rec> out = new ArrayList<>();
        for (Rec g : st.where("groups", g -> g.s("user_id").equals(r.uid()) && g.i("group_type") == gt)) {
            List<Rec> list = new ArrayList<>();
            for (String id : g.strings("kehu_ids")) {
                Rec k = st.find("kehu", "kh_id", id);
                if (k != null) list.add(row(k));
            }
            out.add(Rec.of("group_id", g.s("group_id"), "group_name", g.s("name"), "kehu_count", list.size(), "kehu_list", list));
        }
        return out;
    }

    /** {kehu_ids, type=activities, group_id}: puts customers into a group. */
    private Object addToGroup(Req r) throws ApiError {
        List<String> ids = r.ids("kehu_ids");
        if (ids.isEmpty()) throw new ApiError("请选择客户");
        if (!r.has("group_id")) throw new ApiError("请选择分组");
        Rec g = group(r, r.str("group_id"));
        List<Object> members = g.list("kehu_ids");
        int added = 0;
        for (String id : ids) {
            Rec k = own(r, id);
            if (!g.strings("kehu_ids").contains(k.s("kh_id"))) {
                members.add(k.i("kh_id"));
                added++;
            }
        }
        return new Reply(added == 0 ? "客户已在该分组中" : "已添加到" + g.s("name"), null);
    }

    /** {kehu_ids, group_id}: takes customers out of a group (all 重点 groups when group_id is empty). */
    private Object removeFromGroups(Req r, String groupId) throws ApiError {
        List<String> ids = r.ids("kehu_ids");
        if (ids.isEmpty()) throw new ApiError("请选择客户");
        List<Rec> groups = groupId.isEmpty()
                ? st.where("groups", g -> g.s("user_id").equals(r.uid()) && g.i("group_type") == 2)
                : java.util.Collections.singletonList(group(r, groupId));
        int removed = 0;
        for (Rec g : groups) {
            int before = g.list("kehu_ids").size();
            g.list("kehu_ids").removeIf(x -> ids.contains(Rec.text(x)));
            removed += before - g.list("kehu_ids").size();
        }
        if (removed == 0) throw new ApiError("所选客户不在分组中");
        return new Reply("移除成功", null);
    }
}
