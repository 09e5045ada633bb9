/*
 * Reads the application's display label from the package manager.
 */
package manage.breathe.com.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtils {

    /**
     * 应用名（清单里的 label）
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), 0);
            return packageManager.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup by package name fails, this falls back to the label in the context's
            // own ApplicationInfo, which needs no lookup.
            return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
    }
}
