// Stands in for the app's PHP backend: one stored row (a bank, user, customer, plan …) as a map.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** A row of the in-memory state; values are String, Integer, Double, Boolean, List or Rec. */
public final class Rec extends LinkedHashMap<String, Object> {

    public Rec() {
    }

    /** Builds a row from key, value, key, value … */
    public static Rec of(Object... kv) {
        Rec r = new Rec();
        for (int i = 0; i + 1 < kv.length; i += 2) r.put(String.valueOf(kv[i]), kv[i + 1]);
        return r;
    }

    public Rec set(String k, Object v) {
        put(k, v);
        return this;
    }

    /** The value as text; "" when absent. Whole numbers print without ".0". */
    public String s(String k) {
        return text(get(k));
    }

    public int i(String k) {
        return num(get(k));
    }

    public boolean is(String k) {
        return i(k) != 0;
    }

    @SuppressWarnings("unchecked")
    public List<Object> list(String k) {
        Object v = get(k);
        if (!(v instanceof List)) {
            v = new ArrayList<>();
            put(k, v);
        }
        return (List<Object>) v;
    }

    /** The list at k as strings. */
    public List<String> strings(String k) {
        List<String> out = new ArrayList<>();
        for (Object o : list(k)) out.add(text(o));
        return out;
    }

    public Rec rec(String k) {
        Object v = get(k);
        return v instanceof Rec ? (Rec) v : null;
    }

    /** A copy holding only the given keys (missing ones are left out). */
    public Rec pick(String... keys) {
        Rec r = new Rec();
        for (String k : keys) if (containsKey(k)) r.put(k, get(k));
        return r;
    }

    static String text(Object v) {
        if (v == null) return "";
        if (v instanceof Double) {
            double d = (Double) v;
            if (d == Math.rint(d) && !Double.isInfinite(d)) return String.valueOf((long) d);
        }
        return String.valueOf(v);
    }

    static int num(Object v) {
        if (v == null) return 0;
        if (v instanceof Number) return ((Number) v).intValue();
        String s = String.valueOf(v).trim();
        if (s.isEmpty()) return 0;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
