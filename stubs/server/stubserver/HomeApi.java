// Stands in for the app's PHP backend: the home tab (Index/index, Index/read_content, index/icon_reddot).
package stubserver;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Reply;

/** Home banner and articles; articles are read through pages under …/api/web/content/{cont_id}. */
final class HomeApi {
    private final State st;

    HomeApi(StubServer s) {
        st = s.state;
        s.route("Index/index", this::index);
        s.route("Index/read_content", this::read);
        s.route("index/icon_reddot", this::redDot);
    }

    /** {type 1 我行 / 2 新闻 / 3 公告 / 4 产品} → HomeBean.HomeBeanInfo {adv[], content[]}, newest first. */
    private Object index(Req r) throws ApiError {
        int type = r.num("type", 2);
        if (type < 1 || type > 4) throw new ApiError("类型错误");
        List<Rec> advs = new ArrayList<>(st.t("adv"));
        advs.sort((a, b) -> Integer.compare(a.i("sort"), b.i("sort")));
        List<Rec> adv = new ArrayList<>();
        for (Rec a : advs) {
            adv.add(Rec.of("adv_id", a.i("adv_id"), "adv_name", a.s("adv_name"), "adv_image", st.url(a.s("adv_image")),
                    "adv_url", a.s("adv_url"), "is_share", a.i("is_share")));
        }
        List<Rec> rows = st.where("content", c -> c.i("type") == type);
        State.sortDesc(rows, "addtime");
        List<Rec> content = new ArrayList<>();
        for (Rec c : rows) content.add(content(c));
        return Rec.of("adv", adv, "content", content);
    }

    private Rec content(Rec c) {
        String url = c.s("url").isEmpty() ? st.webUrl("content/" + c.s("cont_id")) : c.s("url");
        return Rec.of("cont_id", c.i("cont_id"), "title", c.s("title"), "description", c.s("description"),
                "url", url, "image", st.url(c.s("image")), "cont_from", c.i("cont_from"), "is_share", c.i("is_share"));
    }

    /** {cont_id}: counts the read once per user and books the reading points. */
    private Object read(Req r) throws ApiError {
        Rec c = st.need("content", "cont_id", r.str("cont_id"), "文章");
        List<Object> readers = c.list("readers");
        Integer me = r.user.i("user_id");
        if (!readers.contains(me)) {
            readers.add(me);
            st.addJifen(r.uid(), 2, 1, "阅读：" + c.s("title"));
        }
        c.put("read_count", readers.size());
        return new Reply("阅读成功", null);
    }

    /** Launcher badge: today's calls still to make + must-do tasks still open + unread leader comments. */
    private Object redDot(Req r) {
        String me = r.uid();
        String today = State.today();
        int n = st.where("kehu_arrange", a -> a.s("user_id").equals(me) && a.s("this_date").equals(today)
                && a.i("status") == 0).size();
        for (Rec mu : st.where("mwork_users", x -> x.s("user_id").equals(me) && x.i("status") == 0)) {
            Rec m = st.find("mworks", "mwork_id", mu.s("mwork_id"));
            if (m != null && m.s("start_date").compareTo(today) <= 0 && m.s("end_date").compareTo(today) >= 0) n++;
        }
        n += WorkApi.unreadComments(st, me);
        return n;
    }
}
