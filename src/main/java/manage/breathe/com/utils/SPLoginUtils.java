/*
 * Stores and reads login values as strings and ints in one private preferences file, always opened
 * through the application context. Writes use apply, so a read made right after sees the new value
 * even before it reaches disk.
 */
package manage.breathe.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import manage.breathe.com.application.ExitAppliation;

/**
 * 登录信息存储（SharedPreferences "Login_data"）：user_id、user_token、urank、bankid …
 */
public class SPLoginUtils {
    public static final String FILE = "Login_data";

    private static SharedPreferences sp() {
        // Looked up on every call, so no preferences object is kept by this class.
        return ExitAppliation.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    /**
     * Clears the file named by name, which need not be this class's own file.
     */
    public static void clearData(Context context, String name) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
