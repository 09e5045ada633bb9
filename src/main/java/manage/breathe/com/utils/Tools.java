/*
 * Collects unrelated static helpers: dialling, date text for calendar ranges, random letter
 * strings, a password shape check, list joining and deduplication, bitmap blur, and mapping a
 * picked sub-group to its place in a flat id list. None keep state. The date helpers read a new
 * default-zone Calendar on every call.
 */
package manage.breathe.com.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

import manage.breathe.com.bean.ProvinceBean;

/**
 * 杂项工具：拨号、日期文字（日历用 yyyy.M / yyyy.M.d）、随机串、列表拼接等。
 */
public class Tools {

    /** 拨打电话 */
    public static void callPhone(String phone, Context context) {
        // ACTION_CALL dials at once and needs the call permission at runtime. NEW_TASK lets a
        // non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 关闭 Android P 上使用非公开 API 的提示框 */
    public static void closeAndroidPDialog() {
        try {
            Class<?> packageParser = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = packageParser.getDeclaredConstructor(String.class);
            // The constructor is made accessible but never called.
            constructor.setAccessible(true);
        } catch (Exception e) {
            // 无此类时不需要处理
        }
        // A separate try, so a failure in the first block does not skip this one.
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method current = activityThread.getDeclaredMethod("currentActivityThread");
            current.setAccessible(true);
            Object thread = current.invoke(null);
            Field warned = activityThread.getDeclaredField("mHiddenApiWarningShown");
            warned.setAccessible(true);
            // Marks the warning as already shown on the current ActivityThread object.
            warned.setBoolean(thread, true);
        } catch (Exception e) {
            // 无此字段时不需要处理
        }
    }

    /** 月、日补足两位 */
    public static String fomatTimeUnit(int unit) {
        // Pads one digit to two, e.g. 3 gives 03 and 12 stays 12.
        return unit < 10 ? "0" + unit : String.valueOf(unit);
    }

    /** 指定长度的大小写字母随机串（请求的 salt） */
    public static String generateUpperLowerString(int length) {
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Each character is drawn independently from the 52 letters; a length of 0 or less
            // gives an empty string.
            sb.append(letters.charAt(random.nextInt(letters.length())));
        }
        return sb.toString();
    }

    public static int getCurrentMonth() {
        // MONTH counts from 0, hence the +1, giving 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** 今天，如 2026.12.17 */
    public static String getCurrentYearAndMonthAndDay() {
        Calendar c = Calendar.getInstance();
        // Month and day are not padded, e.g. month 3, day 5 gives year.3.5.
        return c.get(Calendar.YEAR) + "." + (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.DAY_OF_MONTH);
    }

    /** 一年前的今天，如 2025.12.17（回顾日历可选范围的起点，与 getLastYear 的翻页起点对应） */
    public static String getYearAndMonthAndDay() {
        Calendar c = Calendar.getInstance();
        // Only the year moves back; the month and day stay unless that day does not exist in the
        // earlier year.
        c.add(Calendar.YEAR, -1);
        return c.get(Calendar.YEAR) + "." + (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.DAY_OF_MONTH);
    }

    /** 本年一月，如 2026.1（四月起回顾日历的翻页起点；一至三月用 getLastYear） */
    public static String getYearAndMonth() {
        // The month is fixed at 1 whatever the current date.
        return Calendar.getInstance().get(Calendar.YEAR) + ".1";
    }

    /** 一年前的本月，如 2025.12 */
    public static String getLastYear() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -1);
        return c.get(Calendar.YEAR) + "." + (c.get(Calendar.MONTH) + 1);
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /** 同时含字母和数字、只由字母数字组成且不少于 8 位 */
    public static boolean isNumOrLetter(String text) {
        // All three patterns must match the whole string. For example, abc12345 passes, abcdefgh
        // fails for having no digit, and abc-1234 fails for the hyphen.
        return text != null && text.length() >= 8 && text.matches("[A-Za-z0-9]+")
                && text.matches(".*[A-Za-z].*") && text.matches(".*[0-9].*");
    }

    /** 用逗号连接 */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        // An empty list gives an empty string; a null element appears as the text null.
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /** 去重，保持原顺序 */
    public static List<String> removeDuplicate(List<String> list) {
        // LinkedHashSet keeps the first occurrence of each value in order, e.g. [a, b, a, c] gives
        // [a, b, c]. The result is a new list.
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /** 高斯模糊（登录页背景），结果写回 bitmap */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        try {
            RenderScript rs = RenderScript.create(context);
            // The element type assumes four 8-bit channels per pixel.
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation in = Allocation.createFromBitmap(rs, bitmap);
            Allocation out = Allocation.createFromBitmap(rs, bitmap);
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            blur.setRadius(25f);
            blur.setInput(in);
            blur.forEach(out);
            // Input and output are separate allocations made from the same bitmap. Copying the
            // output back changes the bitmap that was passed in.
            out.copyTo(bitmap);
            rs.destroy();
        } catch (RuntimeException e) {
            // 不支持 RenderScript 时保持原图
        }
        return bitmap;
    }

    /**
     * Where the sub-group picked at (group, child) stands in the ids that the picker's groups other
     * than 重点客户 append in order, each group's column holding only its own sub-groups.
     */
    public static int groupIdIndex(List<ProvinceBean> groups, List<? extends List<String>> columns, int group, int child) {
        // Sums the column sizes of every earlier group except 重点客户, then adds child. For example,
        // groups [重点客户, A, B] with columns of 2, 3 and 4, picked at (2, 1), skip the 2, add the 3,
        // and give 3 + 1 = 4.
        int offset = 0;
        for (int k = 0; k < group; k++) {
            // A group named 重点客户 adds nothing to the offset, even when its column has entries.
            if (!groups.get(k).getName().equals("重点客户")) {
                offset += columns.get(k).size();
            }
        }
        return offset + child;
    }
}
