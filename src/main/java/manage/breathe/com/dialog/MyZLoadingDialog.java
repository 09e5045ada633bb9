/*
 * A loading dialog whose content is built in onCreate: a dark, translucent, rounded box with 20dp
 * padding, holding an indeterminate spinner with a white hint line below it. The constructor
 * removes the title bar and blocks closing by touching outside; the back key keeps the default
 * Dialog behavior.
 */
package manage.breathe.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中的进度框：深色圆角块里一个转圈和"加载中..."，窗口背景透明。
 * show()/dismiss()/cancel() are the plain Dialog ones.
 */
public class MyZLoadingDialog extends Dialog {

    public MyZLoadingDialog(Context context) {
        super(context);
        // requestWindowFeature has to be called before any content is set, which is why it runs
        // here and not in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC333333"));
        bg.setCornerRadius(10 * density);
        box.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // The spinner is a fixed square, e.g. 120 by 120 px at density 3.
        int size = (int) (40 * density);
        box.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        TextView tvHint = new TextView(context);
        tvHint.setText("加载中...");
        tvHint.setTextColor(Color.WHITE);
        tvHint.setTextSize(14);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (10 * density);
        box.addView(tvHint, lp);

        setContentView(box);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A light dim of 0.2 keeps the screen behind the transparent window visible.
            window.setDimAmount(0.2f);
        }
    }
}
