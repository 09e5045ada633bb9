/*
 * Shrinks the first child of the content frame to the visible window height while the soft
 * keyboard is up, and puts MATCH_PARENT back when it hides. assistActivity creates an instance,
 * and the global layout listener it registers keeps that instance alive. On each layout pass the
 * visible frame is measured, and the child is resized only when the frame's bottom has changed.
 * Two static helpers report whether a navigation bar takes up screen space and how tall it is.
 */
package manage.breathe.com.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/透明状态栏下 adjustResize 不起作用的处理：键盘弹起时把内容区的高度缩到可见区域，
 * 不让键盘把底部导航顶出去或盖住输入框。另带虚拟导航栏的两个查询。
 */
public class AndroidBug54971Workaround {

    private final View mChildOfContent;
    /**
     * The last visible bottom that was acted on. It starts at 0, so the first positive measurement
     * always leads to a resize decision.
     */
    private int usableHeightPrevious;
    private final ViewGroup.LayoutParams layoutParams;

    /**
     * @param content findViewById(android.R.id.content)
     */
    public static void assistActivity(View content) {
        // Anything other than a FrameLayout with at least one child is left alone.
        if (content instanceof FrameLayout && ((FrameLayout) content).getChildCount() > 0) {
            new AndroidBug54971Workaround(((FrameLayout) content).getChildAt(0));
        }
    }

    private AndroidBug54971Workaround(View child) {
        mChildOfContent = child;
        layoutParams = mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow <= 0 || usableHeightNow == usableHeightPrevious) {
            return;
        }
        int rootHeight = mChildOfContent.getRootView().getHeight();
        // A gap larger than a quarter of the root height counts as the keyboard. With a root of
        // 1920 and a visible bottom of 1100, the gap is 820, which is more than 480, so the height
        // becomes 1100. A bottom of 1800 leaves a gap of 120, so MATCH_PARENT is restored.
        if (rootHeight - usableHeightNow > rootHeight / 4) {
            // 键盘弹起
            layoutParams.height = usableHeightNow;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        // Storing the value keeps the relayout this triggers from acting on the same height again.
        usableHeightPrevious = usableHeightNow;
    }

    /**
     * 是否显示了虚拟导航栏：屏幕真实高度比应用可用高度大
     */
    public static boolean isNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // A difference in either dimension counts, which also covers a bar at the side in
        // landscape.
        return realSize.y != size.y || realSize.x != size.x;
    }

    /**
     * 虚拟导航栏高度（px）
     */
    public static int getBottomNavigatorHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the system dimen is missing. Otherwise it returns the resource size, even
        // when no bar is showing.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
