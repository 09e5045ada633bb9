/*
 * Builds a centered alert card in code: a bold title, a message, a divider, and a row with a left
 * and a right button sharing the width, in a window 80% of the screen wide. Setters build the
 * views on first use and record what was set in the show flags. show() then runs setLayout, which
 * turns those flags into visibility and fills in defaults. Both buttons dismiss the dialog before
 * calling the caller's listener.
 */
package manage.breathe.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS 风格的提示框：标题、内容和左右两个按钮。
 * Use: new MyAlertDialog(ctx).builder().setTitle(..).setMsg(..).setNegativeButton(..)
 * .setPositiveButton(..).show(). The negative button sits on the left, the positive one on the
 * right; a click closes the dialog and then runs the caller's listener.
 */
public class MyAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View btnLine;
    /**
     * Each flag is set true by its setter and never reset, so a part once set stays shown on later
     * show() calls.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * A second call creates fresh views and a fresh dialog, but it does not reset the show flags.
     */
    public MyAlertDialog builder() {
        float density = context.getResources().getDisplayMetrics().density;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        root.setBackground(bg);

        txtTitle = new TextView(context);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setTextColor(Color.BLACK);
        txtTitle.setTextSize(18);
        txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        txtTitle.setPadding((int) (15 * density), (int) (15 * density), (int) (15 * density), 0);
        txtTitle.setVisibility(View.GONE);
        root.addView(txtTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        txtMsg = new TextView(context);
        txtMsg.setGravity(Gravity.CENTER);
        txtMsg.setTextColor(Color.parseColor("#333333"));
        txtMsg.setTextSize(16);
        txtMsg.setPadding((int) (15 * density), (int) (12 * density), (int) (15 * density), (int) (15 * density));
        txtMsg.setVisibility(View.GONE);
        root.addView(txtMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (45 * density)));

        // The negative button, the divider and the positive button are added in that order, so
        // negative sits on the left. Each button has zero width and weight 1, so a single visible
        // button fills the row and two share it equally.
        btnNeg = makeButton();
        btnNeg.setVisibility(View.GONE);
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        btnLine = new View(context);
        btnLine.setBackgroundColor(Color.parseColor("#DDDDDD"));
        btnLine.setVisibility(View.GONE);
        buttons.addView(btnLine, new LinearLayout.LayoutParams(Math.max(1, (int) density), ViewGroup.LayoutParams.MATCH_PARENT));

        btnPos = makeButton();
        btnPos.setVisibility(View.GONE);
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The width is applied to both the content and the window: 80% of the screen, e.g. 864 px
        // on a 1080 px screen. The height follows the content.
        dialog.setContentView(root, new ViewGroup.LayoutParams((int) (screenWidth * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (screenWidth * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    private TextView makeButton() {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#037BFF"));
        button.setClickable(true);
        return button;
    }

    private void ensureBuilt() {
        if (dialog == null) {
            builder();
        }
    }

    public MyAlertDialog setTitle(String title) {
        ensureBuilt();
        showTitle = true;
        // A null or empty title still marks the title as shown and falls back to a fixed default
        // text; setMsg treats the message the same way.
        txtTitle.setText(TextUtils.isEmpty(title) ? "标题" : title);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        ensureBuilt();
        showMsg = true;
        txtMsg.setText(TextUtils.isEmpty(msg) ? "内容" : msg);
        return this;
    }

    /**
     * Replaces any earlier listener on this button. A null listener just closes the dialog, and
     * empty text falls back to a default label.
     */
    public MyAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        ensureBuilt();
        showPosBtn = true;
        btnPos.setText(TextUtils.isEmpty(text) ? "确定" : text);
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        ensureBuilt();
        showNegBtn = true;
        btnNeg.setText(TextUtils.isEmpty(text) ? "取消" : text);
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * The title shows whenever it was set, and also when no message was set; with neither set, it
     * shows a default prompt text. So setting only a message hides the title.
     */
    private void setLayout() {
        if (!showTitle && !showMsg) {
            txtTitle.setText("提示");
            txtTitle.setVisibility(View.VISIBLE);
        }
        txtTitle.setVisibility(showTitle || !showMsg ? View.VISIBLE : View.GONE);
        txtMsg.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        if (!showPosBtn && !showNegBtn) {
            // 没有设置按钮时给一个"确定"，点了就关掉
            setPositiveButton("确定", null);
        }
        // When no button was set, the fallback above sets showPosBtn through setPositiveButton, so
        // these lines already see it as true. The button divider appears only when both buttons
        // are shown.
        btnPos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        btnNeg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        btnLine.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
    }

    /**
     * setLayout must run before dialog.show(), so that visibility reflects every setter called so
     * far.
     */
    public void show() {
        ensureBuilt();
        setLayout();
        dialog.show();
    }
}
