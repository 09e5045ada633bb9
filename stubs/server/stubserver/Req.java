// Stands in for the app's PHP backend: the parameters of one API call and who sent it.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One call: its form fields (or multipart text parts), uploaded files and the user its token names. */
public final class Req {
    final StubServer server;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<StubServer.Upload> files = new ArrayList<>();
    /** The caller, found by token (null only on open paths such as login). */
    public Rec user;

    Req(StubServer server, String path) {
        this.server = server;
        this.path = path;
    }

    public State state() {
        return server.state;
    }

    /** The field, trimmed; "" when absent. */
    public String str(String k) {
        String v = params.get(k);
        return v == null ? "" : v.trim();
    }

    public String str(String k, String def) {
        String v = str(k);
        return v.isEmpty() ? def : v;
    }

    public boolean has(String k) {
        return !str(k).isEmpty();
    }

    public int num(String k, int def) {
        String v = str(k);
        if (v.isEmpty()) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The page number (1-based; anything below 1 counts as 1). */
    public int page() {
        return Math.max(1, num("page", 1));
    }

    /** A comma-separated field as a list of non-empty items. */
    public List<String> ids(String k) {
        List<String> out = new ArrayList<>();
        for (String s : str(k).split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** A required field; a clear error when it is missing. */
    public String need(String k, String what) throws StubServer.ApiError {
        String v = str(k);
        if (v.isEmpty()) throw new StubServer.ApiError("请填写" + what);
        return v;
    }

    public String uid() {
        return user == null ? "" : user.s("user_id");
    }

    public int urank() {
        return user == null ? 0 : user.i("urank");
    }

    public String bankId() {
        return user == null ? "" : user.s("bank_id");
    }
}
