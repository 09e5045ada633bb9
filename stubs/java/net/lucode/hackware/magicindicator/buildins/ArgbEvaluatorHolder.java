// Stands in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry serves.
// Written from this app's callers; only what they and the app's navigator adapters use.
package net.lucode.hackware.magicindicator.buildins;

/** Blends two ARGB colours; used for colour transitions while the pager scrolls. */
public final class ArgbEvaluatorHolder {

    private ArgbEvaluatorHolder() {
    }

    /** Returns the colour at {@code fraction} (0..1) between {@code startValue} and {@code endValue}. */
    public static int eval(float fraction, int startValue, int endValue) {
        if (fraction < 0) {
            fraction = 0;
        } else if (fraction > 1) {
            fraction = 1;
        }
        int startA = (startValue >>> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;
        int endA = (endValue >>> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;
        int a = startA + (int) (fraction * (endA - startA));
        int r = startR + (int) (fraction * (endR - startR));
        int g = startG + (int) (fraction * (endG - startG));
        int b = startB + (int) (fraction * (endB - startB));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
