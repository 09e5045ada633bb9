/*
 * Builds a bottom sheet in code: a rounded white card with an optional title and a scrollable
 * column of rows, and a separate rounded cancel row below it, in a window pinned to the
 * bottom-left that spans the screen width. builder() creates the views and the Dialog. setTitle,
 * setCancelable and setCanceledOnTouchOutside build them first if needed, while addSheetItem only
 * records entries. Rows are created only in show(), so items added after show() appear on the next
 * show(). The dialog is dismissed before any row listener runs.
 */
package manage.breathe.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS 风格的底部选择框：可选的灰色标题、一组选项和单独的"取消"。
 * Use: new ActionSheetDialog(ctx).builder().setTitle(..).addSheetItem(..)...show(). Tapping an
 * item closes the sheet and reports the item's index (0 = first added) to its listener.
 */
public class ActionSheetDialog {

    /**
     * Text colors for a row; a row added with a null color is drawn Blue.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * One recorded entry; its TextView is not created until show().
     */
    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private LinearLayout lLayoutContent;
    private final List<SheetItem> sheetItemList = new ArrayList<>();
    /**
     * Screen density, captured in builder(); roundRect and every row and divider size depend on
     * it, so builder() must run before any of them.
     */
    private float density;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Calling it again replaces the dialog and the title and content views, which drops any title
     * or cancelable setting made on the old ones. Sizes scale from dp: at density 3 the margin is
     * 24 px and the cancel row is 135 px tall.
     */
    public ActionSheetDialog builder() {
        density = context.getResources().getDisplayMetrics().density;
        int margin = (int) (8 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.VERTICAL);
        // Each roundRect() call returns a new drawable, so the card and the cancel row never share
        // one background instance.
        top.setBackground(roundRect());
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        txtTitle = new TextView(context);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setTextColor(Color.parseColor("#8F8F8F"));
        txtTitle.setTextSize(13);
        txtTitle.setPadding(margin, (int) (12 * density), margin, (int) (12 * density));
        // Hidden until setTitle receives a non-empty string.
        txtTitle.setVisibility(View.GONE);
        top.addView(txtTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView scrollView = new ScrollView(context);
        lLayoutContent = new LinearLayout(context);
        lLayoutContent.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(lLayoutContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        top.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView txtCancel = new TextView(context);
        txtCancel.setText("取消");
        txtCancel.setGravity(Gravity.CENTER);
        txtCancel.setTextSize(18);
        txtCancel.setTextColor(Color.parseColor("#037BFF"));
        txtCancel.setBackground(roundRect());
        // Cancel only dismisses; no item listener is told.
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * density));
        cancelLp.topMargin = margin;
        root.addView(txtCancel, cancelLp);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With zero x/y and the full screen width, this pins the sheet to the bottom edge
            // across the whole width. The transparent background leaves the root's 8dp padding as
            // a visible gap around the rounded cards.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(lp);
        }
        return this;
    }

    private GradientDrawable roundRect() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        return bg;
    }

    /**
     * Lets the setters work without an explicit builder() call; builder() runs only while no
     * dialog exists.
     */
    private void ensureBuilt() {
        if (dialog == null) {
            builder();
        }
    }

    public ActionSheetDialog setTitle(String title) {
        ensureBuilt();
        txtTitle.setText(title);
        // A null or empty title hides the title view, and that also drops the divider above the
        // first row in setSheetItems.
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        ensureBuilt();
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        ensureBuilt();
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Only appends to the list, so it works before or after builder(). Duplicate names become
     * separate rows. The index a listener later receives is this entry's position in the list,
     * counting from 0.
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /**
     * Clears and rebuilds all rows on every show, so calling show() twice does not stack duplicate
     * rows.
     */
    private void setSheetItems() {
        lLayoutContent.removeAllViews();
        for (int i = 0; i < sheetItemList.size(); i++) {
            final int index = i;
            final SheetItem item = sheetItemList.get(i);
            // A divider goes above every row except the first, and above the first too when the
            // title is visible. With no title and items A and B, only one divider is drawn,
            // between A and B.
            if (i > 0 || txtTitle.getVisibility() == View.VISIBLE) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#DDDDDD"));
                // The divider height is at least 1 px, so it does not vanish when density is below
                // 1.0 and truncates to 0.
                lLayoutContent.addView(line, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
            }
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            SheetItemColor color = item.color == null ? SheetItemColor.Blue : item.color;
            textView.setTextColor(Color.parseColor(color.getColor()));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the listener runs. The index is the one captured
                    // when the rows were built.
                    dialog.dismiss();
                    if (item.listener != null) {
                        item.listener.onClick(index);
                    }
                }
            });
            lLayoutContent.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * density)));
        }
    }

    /**
     * ensureBuilt must come before setSheetItems, because the content layout has to exist before
     * rows are added to it.
     */
    public void show() {
        ensureBuilt();
        setSheetItems();
        dialog.show();
    }
}
