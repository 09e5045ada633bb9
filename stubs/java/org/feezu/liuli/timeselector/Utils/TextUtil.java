// Stands in for the timeselector library's TextUtil (org.feezu.liuli.timeselector), which no registry serves.
// Written from this app's callers.
package org.feezu.liuli.timeselector.Utils;

/** Text helpers. */
public class TextUtil {

    private TextUtil() {
    }

    /** true for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
