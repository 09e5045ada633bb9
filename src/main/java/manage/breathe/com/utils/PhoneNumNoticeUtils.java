/*
 * Sets the app icon's badge count on three launcher families. One goes through a content provider
 * call and two through broadcasts. Two of them first look up the launcher activity class from the
 * package's launch intent and return quietly if there is none. Each setter clamps negative counts
 * to zero and catches every exception, so where the launcher interface is absent the call only
 * logs and returns.
 */
package manage.breathe.com.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 桌面图标角标数字（华为、OPPO、VIVO 各自的桌面接口；小米走 BadgeIntentService）。
 * 其他手机上这些接口不存在，调用失败就什么也不做。
 */
public class PhoneNumNoticeUtils {

    /**
     * Returns null when the package has no launch intent or the intent names no component. Callers
     * treat null as "skip the badge".
     */
    private static String getLauncherClassName(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return null;
        }
        ComponentName component = launch.getComponent();
        return component == null ? null : component.getClassName();
    }

    public static void setHuaWeiBadgeNumber(Context context, int number) {
        try {
            String launcherClass = getLauncherClassName(context);
            if (launcherClass == null) {
                return;
            }
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", launcherClass);
            // Negative counts are clamped, e.g. -3 is sent as 0.
            extra.putInt("badgenumber", Math.max(0, number));
            // On launchers without this provider the call fails, and the catch below absorbs it.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setOppoBadgeNumber(Context context, int number) {
        try {
            // This broadcast does not need the launcher class, so no lookup is done. With no
            // receiver it simply goes nowhere.
            Intent intent = new Intent("com.oppo.unsettledevent");
            // The extra keys are read by the receiving launcher and must stay spelled exactly as
            // they are.
            intent.putExtra("pakeageName", context.getPackageName());
            intent.putExtra("number", Math.max(0, number));
            // The same clamped count is sent under both keys.
            intent.putExtra("upgradeNumber", Math.max(0, number));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setVivoBadgeNumber(Context context, int number) {
        try {
            String launcherClass = getLauncherClassName(context);
            if (launcherClass == null) {
                return;
            }
            Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", context.getPackageName());
            intent.putExtra("className", launcherClass);
            intent.putExtra("notificationNum", Math.max(0, number));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
