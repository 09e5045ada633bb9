package manage.breathe.com.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class AlexStatusBarUtils {

    /**
     * 透明状态栏，内容铺到状态栏下面（页面顶部自己留出状态栏的高度，见 BaseFragment.mStatusBarView）。
     * Only window flags are touched, so it may be called before setContentView / super.onCreate.
     */
    public static void setCollapsingToolbar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
