/*
 * Reads the screen width in pixels and hides the soft keyboard attached to a given view.
 */
package manage.breathe.com.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 屏幕尺寸与软键盘
 */
public class DensityUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int getWith(Context context) {
        // Comes from the context's display metrics, so it is raw pixels, not dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 收起软键盘（打开选择器之前调用）
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing if the input service is unavailable or no view is given. The view only
        // supplies the window token.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
