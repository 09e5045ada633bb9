/*
 * Builds dialogs for the caller. Three factories return a MyAlertDialog at different stages of
 * setup and leave the buttons and show() to the caller. showBottomDiglog instead wraps a given
 * view in a plain Dialog, pins it to the bottom of the screen at full width and shows it at once.
 */
package manage.breathe.com.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import manage.breathe.com.dialog.MyAlertDialog;

/**
 * 提示框工厂
 */
public class DialogShowUtils {

    /**
     * 还没搭好的提示框，调用方接着 builder().setTitle().setMsg()...
     */
    public static MyAlertDialog showMyAlertDialog(Context context) {
        return new MyAlertDialog(context);
    }

    /**
     * 只有内容的提示框（已 builder()），调用方接着设置按钮并 show()
     */
    public static MyAlertDialog diglogNoTitle(Context context, String msg) {
        // Both builder-style factories return the dialog after builder() has run, so the caller
        // goes straight on to the button setters.
        return new MyAlertDialog(context).builder().setMsg(msg);
    }

    /**
     * 带标题和内容的提示框（已 builder()），调用方接着设置按钮并 show()
     */
    public static MyAlertDialog diglogsetTitle(Context context, String title, String msg) {
        return new MyAlertDialog(context).builder().setTitle(title).setMsg(msg);
    }

    /**
     * 从底部弹出、铺满屏宽的对话框，内容是 view；已经 show()，返回它以便关闭
     */
    public static Dialog showBottomDiglog(Context context, View view) {
        Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView. Calling it afterwards throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the view's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // The window's own params are edited and written back with setAttributes. The result
            // is full screen width and the height of the content.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        dialog.show();
        return dialog;
    }
}
