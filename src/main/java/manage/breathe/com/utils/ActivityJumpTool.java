/*
 * Starts screens from any Context: either a plain activity by class, or the in-app web page with
 * its URL, title and share flag as extras.
 */
package manage.breathe.com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import manage.breathe.com.breatheproject.X5TbsWebViewPageActivity;

/**
 * 界面跳转
 */
public class ActivityJumpTool {

    public static void change_activity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开应用内网页（X5TbsWebViewPageActivity 读取 "URL"）；标题和是否可分享一并带上
     */
    public static void startWebViewActivity(Context context, String url, String title, String is_share) {
        Intent intent = new Intent(context, X5TbsWebViewPageActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        // The share flag is sent as a String, so the receiver must read it with getStringExtra.
        intent.putExtra("IS_SHARE", is_share);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
