// Stands in for the app's PHP backend: study material (Study/get_study_list, Study/get_study_file_info).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer.ApiError;

/**
 * Study files. The app tells the kinds apart by {@code file_type_name}: "文档", "PPT", "视频", "音频";
 * the list request's {@code type} is 0 all / 1 文档 / 2 PPT / 3 视频 / 4 音频. Opening a file
 * (get_study_file_info) records that the caller studied it (manage/*study_data count these).
 */
final class StudyApi {
    static final String[] TYPE_NAMES = {"全部", "文档", "PPT", "视频", "音频"};
    private final State st;

    StudyApi(StubServer s) {
        st = s.state;
        s.route("Study/get_study_list", this::list);
        s.route("Study/get_study_file_info", this::info);
    }

    /** {type 0–4, page, keyword?} → StudyListBean data[], newest first, 10 a page. */
    private Object list(Req r) {
        int type = r.num("type", 0);
        String kw = r.str("keyword").toLowerCase(Locale.ROOT);
        List<Rec> rows = st.where("study", f -> (type == 0 || f.i("type") == type)
                && (kw.isEmpty() || f.s("title").toLowerCase(Locale.ROOT).contains(kw)
                || f.s("file_desc").toLowerCase(Locale.ROOT).contains(kw)));
        State.sortDesc(rows, "addtime");
        List<Rec> out = new ArrayList<>();
        for (Rec f : State.page(rows, r.page())) out.add(row(f));
        return out;
    }

    Rec row(Rec f) {
        float mb = f.i("file_size_kb") / 1024f;
        return Rec.of("fid", f.s("fid"), "icon", st.url(f.s("icon")), "title", f.s("title"),
                "file_url", st.url(f.s("file")), "file_ext", f.s("file_ext"), "file_size", mb,
                "file_type_name", typeName(f.i("type")),
                "size", mb >= 1 ? String.format(Locale.ROOT, "%.1fMB", mb) : f.i("file_size_kb") + "KB",
                "addtime", f.s("addtime"), "is_share", f.i("is_share"));
    }

    static String typeName(int type) {
        return type >= 1 && type <= 4 ? TYPE_NAMES[type] : "文档";
    }

    /**
     * {fid} → StudyFileInfoBean data. {@code url}: for 文档/PPT the file itself (the app shows it in its
     * document reader); for 视频/音频 a page that plays it.
     */
    private Object info(Req r) throws ApiError {
        Rec f = st.need("study", "fid", r.str("fid"), "学习资料");
        Rec out = row(f);
        out.put("file_desc", f.s("file_desc"));
        out.put("url", f.i("type") <= 2 ? st.url(f.s("file")) : st.webUrl("study/" + f.s("fid")));
        String me = r.uid();
        if (st.where("study_log", l -> l.s("fid").equals(f.s("fid")) && l.s("user_id").equals(me)).isEmpty()) {
            st.insert("study_log", "id", Rec.of("fid", f.i("fid"), "user_id", r.user.i("user_id"),
                    "bank_id", r.user.i("bank_id"), "study_time", State.now()));
            st.addJifen(me, 3, 2, "学习：" + f.s("title"));
        }
        return out;
    }
}
