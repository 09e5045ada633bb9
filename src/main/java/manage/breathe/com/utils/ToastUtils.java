/*
 * Shows a short toast centred on screen. Its custom white-on-dark rounded text view is built on
 * every call from the application context.
 */
package manage.breathe.com.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import manage.breathe.com.application.ExitAppliation;

/**
 * 圆角矩形样式的提示。
 */
public class ToastUtils {

    public static void showRoundRectToast(String msg) {
        android.content.Context context = ExitAppliation.getContext();
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        // 12dp in px. Vertical padding is 12dp, horizontal padding is twice that, and the corner
        // radius reuses the same value.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC333333);
        bg.setCornerRadius(pad);
        text.setBackground(bg);
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // The custom view replaces the standard one, so the view's own text is what gets drawn.
        toast.setView(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
