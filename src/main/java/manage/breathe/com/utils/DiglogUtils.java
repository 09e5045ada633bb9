/*
 * Shows an AlertDialog whose whole body is the given view, and hands it back so button handlers
 * can close it.
 */
package manage.breathe.com.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * 自定义内容的对话框
 */
public class DiglogUtils {

    /**
     * 以 view 为内容弹出对话框并返回它，调用方在按钮里 dismiss()
     */
    public static AlertDialog showDiglogs(Context context, View view) {
        // No title or buttons are set, so the view supplies everything shown.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        dialog.show();
        return dialog;
    }
}
