/*
 * Keeps string values in their own private preferences file, opened through the application
 * context on each call. Because the file is separate, clearing the login or general files leaves
 * these values untouched.
 */
package manage.breathe.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import manage.breathe.com.application.ExitAppliation;

/**
 * 超时锁屏用的时间存储（SharedPreferences "time_data"）：check_out_time。
 */
public class SPTimeOutUtils {
    public static final String FILE = "time_data";

    private static SharedPreferences sp() {
        return ExitAppliation.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void setString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * Clears whichever file name is passed, not necessarily this class's FILE.
     */
    public static void clearData(Context context, String name) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
