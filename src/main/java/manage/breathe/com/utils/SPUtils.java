/*
 * Wraps one private preferences file with typed getters and setters behind a lazily created
 * instance. The instance remembers the context it was built with. It is rebuilt whenever
 * ExitAppliation reports a different context object, so it follows that context if it changes.
 * Missing string keys read as empty text rather than null.
 */
package manage.breathe.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import manage.breathe.com.application.ExitAppliation;

/**
 * 通用存储（SharedPreferences "sp_data"）：首次启动标志、编辑页暂存的数据。
 */
public class SPUtils {
    private static SPUtils instance;
    private final Context context;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("sp_data", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        // Compares by reference. The first call, or a call with a different context object,
        // creates a new wrapper.
        if (instance == null || instance.context != ExitAppliation.getContext()) {
            instance = new SPUtils(ExitAppliation.getContext());
        }
        return instance;
    }

    public String getString(String key) {
        // The default is the empty string, so a missing key and a key stored as empty look the
        // same.
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        // apply removes the key in memory at once; later reads return the default.
        sp.edit().remove(key).apply();
    }
}
