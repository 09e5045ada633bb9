/*
 * Checks whether a string is an email address by matching its trimmed text against a single
 * whole-string pattern. Null or empty input is false.
 */
package manage.breathe.com.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class CheckUtils {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * 是否是邮箱地址
     */
    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        // Trimming first means leading or trailing spaces do not make the match fail.
        return EMAIL.matcher(email.trim()).matches();
    }
}
