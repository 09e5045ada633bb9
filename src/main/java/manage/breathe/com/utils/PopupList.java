/*
 * Shows a horizontal popup menu of text items near the point where the user long-pressed a view or
 * a RecyclerView row. bind installs the touch handling. For a RecyclerView, a gesture detector
 * finds the row under the finger; for any other view, a touch listener records the raw position
 * and a long-click listener fires. Both paths end in onLongPressed. It asks the listener,
 * remembers the pressed view and index, and builds a new PopupWindow. The raw coordinates, context
 * view and position are fields shared between the press and the later item click.
 */
package manage.breathe.com.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 长按弹出的横排菜单（如"呼叫安排 | 批量选择"），出现在手指按下的位置上方。
 * bind(列表, 菜单项, 监听)：长按某一行时先问 showPopupList(列表, 该行, 行号)，返回 true 才弹出；
 * 点了第 position 项就关闭菜单并回调 onPopupListClick(该行, 行号, position)。
 */
public class PopupList {

    private final Context mContext;
    private List<String> mPopupItemList;
    private PopupListListener mPopupListListener;
    /**
     * View passed to bind. It is handed back to the listener, and the popup is shown against its
     * window.
     */
    private View mAnchorView;
    /**
     * Row view of the last accepted long press, read back when an item is clicked.
     */
    private View mContextView;
    /**
     * Adapter position of the last accepted press; always 0 for a non-RecyclerView anchor.
     */
    private int mContextPosition;
    /**
     * Raw screen coordinates of the latest touch in px, used to place the popup.
     */
    private float mRawX;
    private float mRawY;
    /**
     * Replaced by a new window on every accepted press.
     */
    private PopupWindow mPopupWindow;

    public PopupList(Context context) {
        this.mContext = context;
    }

    public void bind(View anchorView, List<String> popupItemList, PopupListListener popupListListener) {
        this.mAnchorView = anchorView;
        // A null item list becomes empty, which makes every long press return false without asking
        // the listener.
        this.mPopupItemList = popupItemList == null ? new ArrayList<String>() : popupItemList;
        this.mPopupListListener = popupListListener;
        if (anchorView instanceof RecyclerView) {
            final RecyclerView recyclerView = (RecyclerView) anchorView;
            // The detector only receives events through the item touch listener added below, so
            // the two only work together.
            final GestureDetector detector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    // A press on empty space, such as below the last row, finds no child and is
                    // ignored.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child == null) {
                        return;
                    }
                    mRawX = e.getRawX();
                    mRawY = e.getRawY();
                    // getChildAdapterPosition can return NO_POSITION (-1) for a row being removed;
                    // that value is passed on unchanged.
                    onLongPressed(child, recyclerView.getChildAdapterPosition(child));
                }
            });
            recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    detector.onTouchEvent(e);
                    // Returning false never takes the gesture away from the list, so scrolling and
                    // row clicks still work.
                    return false;
                }
            });
        } else {
            // Replaces any touch listener already set on the view. Returning false keeps normal
            // handling, so the long click still fires.
            anchorView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mRawX = event.getRawX();
                    mRawY = event.getRawY();
                    return false;
                }
            });
            anchorView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A plain view has no row index, so the position is always 0. The boolean
                    // tells the view whether the long click was consumed.
                    return onLongPressed(v, 0);
                }
            });
        }
    }

    private boolean onLongPressed(View contextView, int contextPosition) {
        // With no listener or no items the press is not consumed, and nothing is shown.
        if (mPopupListListener == null || mPopupItemList.isEmpty()) {
            return false;
        }
        if (!mPopupListListener.showPopupList(mAnchorView, contextView, contextPosition)) {
            return false;
        }
        // Stored only after the listener agrees, so a refused press leaves the previous row values
        // in place.
        mContextView = contextView;
        mContextPosition = contextPosition;
        showPopupListWindow();
        return true;
    }

    private void showPopupListWindow() {
        // Any popup still open from an earlier press is closed before the field is overwritten.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#E6333333"));
        // Every size is dp times density, e.g. 6dp at density 3 gives an 18px radius.
        bg.setCornerRadius(6 * density);
        content.setBackground(bg);

        for (int i = 0; i < mPopupItemList.size(); i++) {
            final int position = i;
            if (i > 0) {
                View divider = new View(mContext);
                divider.setBackgroundColor(Color.parseColor("#9E9E9E"));
                // Dividers go only between items, so three items get two. Each is at least 1px
                // wide and 20dp tall.
                LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(Math.max(1, (int) density),
                        (int) (20 * density));
                dlp.gravity = Gravity.CENTER_VERTICAL;
                content.addView(divider, dlp);
            }
            TextView item = new TextView(mContext);
            item.setText(mPopupItemList.get(i));
            item.setTextColor(Color.WHITE);
            item.setTextSize(14);
            item.setGravity(Gravity.CENTER);
            int padH = (int) (14 * density);
            int padV = (int) (10 * density);
            item.setPadding(padH, padV, padH, padV);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    // position is the index of the tapped item, captured per item by the final
                    // copy of the loop variable.
                    mPopupListListener.onPopupListClick(mContextView, mContextPosition, position);
                }
            });
            content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Measured without limits to learn the natural size, because the PopupWindow is created
        // with an exact width and height.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();

        // Focusable, so the popup receives key events such as back while it is open.
        mPopupWindow = new PopupWindow(content, width, height, true);
        // Transparent, so only the rounded background of the layout is visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);

        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Centred on the finger, then clamped to the screen. For example, touch x 1000, width 300
        // and screen 1080 give 850, which clamps to 780.
        int x = (int) (mRawX - width / 2f);
        x = Math.max(0, Math.min(x, screenWidth - width));
        // Placed 10dp above the finger, flipping to 10dp below when that would go off the top. For
        // example, raw y 50, height 120 and density 3 give 50-120-30 = -100, so y becomes 80.
        int y = (int) (mRawY - height - 10 * density);
        if (y < 0) {
            y = (int) (mRawY + 10 * density);
        }
        // NO_GRAVITY makes x and y absolute screen offsets; the anchor only supplies the window to
        // attach to.
        mPopupWindow.showAtLocation(mAnchorView, Gravity.NO_GRAVITY, x, y);
    }

    public interface PopupListListener {
        /**
         * @return true 才弹出菜单
         */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        /**
         * position is the item's index in the bound list. contextPosition is the row index, or 0
         * for a plain view.
         */
        void onPopupListClick(View contextView, int contextPosition, int position);
    }
}
