/*
 * Opens the system SMS composer addressed to one number, with an empty body for the user to fill
 * in.
 */
package manage.breathe.com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 发短信
 */
public class ContentUtil {

    /**
     * 打开系统短信界面，收件人是 phone（正文留空由用户填写）
     */
    public static void sendSmsWithBody(Context context, String phone) {
        // A null phone gives a bare smsto: URI, so the composer opens with no recipient.
        Uri uri = Uri.parse("smsto:" + (phone == null ? "" : phone));
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", "");
        // A non-Activity context cannot start an activity without NEW_TASK; an Activity keeps the
        // composer in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
