/*
 * A RecyclerView that lets rows whose last child overflows the row width be dragged left to reveal
 * that child. onInterceptTouchEvent records the down point and the touched row, and claims the
 * gesture once the finger moves mostly sideways past the touch slop. onTouchEvent then scrolls
 * that row's content and, on release, animates it fully open or shut. mOpenItem remembers the one
 * open row: touching another row, starting a list drag or any adapter change closes it, and rows
 * attached for reuse are reset to closed.
 */
package manage.breathe.com.widgt;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 行可左滑露出菜单（如“删除”）的 RecyclerView。
 * <p>
 * 行布局的根是横向排列的 ViewGroup：前面的内容占满一行，最后一个子 View 是菜单，
 * 排在行宽之外；左滑把整行向左滚动露出菜单，滑过一半松手即停在打开状态。
 * 同一时间只打开一行，点别处或滑动别的行先把打开的行收起。
 */
public class SlideRecyclerView extends RecyclerView {

    private final int mTouchSlop;
    /**
     * Row under the current touch, set only when it has an overflowing menu; null means no sliding
     * for this gesture.
     */
    private ViewGroup mTouchItem;
    /**
     * The row left open, or null.
     */
    private ViewGroup mOpenItem;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * True from the moment this view takes a sideways drag until release or cancel.
     */
    private boolean mSliding;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 收起已打开的行。
     */
    public void closeMenu() {
        if (mOpenItem != null) {
            smoothScrollItem(mOpenItem, 0);
            // Cleared at once while the close animation is still running.
            mOpenItem = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastX = x;
                mSliding = false;
                View child = findChildViewUnder(x, y);
                // menuWidth is above 0 only for a ViewGroup, so the cast holds; rows without a
                // menu give null.
                mTouchItem = menuWidth(child) > 0 ? (ViewGroup) child : null;
                // Touching the open row itself leaves it open so it can be slid back.
                if (mOpenItem != null && mOpenItem != mTouchItem) {
                    // 有别的行开着：先收起它。
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mDownX;
                float dy = y - mDownY;
                // Sideways past the slop and more sideways than vertical; otherwise the list keeps
                // its normal vertical scrolling.
                if (mTouchItem != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mSliding = true;
                    mLastX = x;
                    // Stops ancestors from intercepting the rest of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Gestures not claimed for sliding get normal RecyclerView handling.
        if (!mSliding || mTouchItem == null) {
            return super.onTouchEvent(e);
        }
        int menuWidth = menuWidth(mTouchItem);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX: with scrollX 50, last x 500 and current x
                // 440 the scroll becomes 110, then it is clamped to 0..menuWidth.
                int scroll = (int) (mTouchItem.getScrollX() + mLastX - e.getX());
                mTouchItem.scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                mLastX = e.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // More than half the menu revealed opens it: with a 200px menu, releasing at 101
                // opens and at 100 closes.
                if (mTouchItem.getScrollX() > menuWidth / 2) {
                    smoothScrollItem(mTouchItem, menuWidth);
                    mOpenItem = mTouchItem;
                } else {
                    smoothScrollItem(mTouchItem, 0);
                    // Closing the open row by hand also forgets it.
                    if (mOpenItem == mTouchItem) {
                        mOpenItem = null;
                    }
                }
                mSliding = false;
                return true;
            default:
                // Other actions are consumed while sliding.
                return true;
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Moves the data observer from the old adapter to the new one, so only changes in the
        // current adapter reach closeAll.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    /**
     * 数据变了（例如点菜单删掉了一行）：所有行回到收起状态，免得复用的行仍是打开的。
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Every kind of data change closes all rows.
            closeAll();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            closeAll();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            closeAll();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            closeAll();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            closeAll();
        }
    };

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        // 复用来的行可能还停在打开的位置。
        if (child != mOpenItem) {
            child.scrollTo(0, 0);
        }
    }

    private void closeAll() {
        // Jumps straight to closed without animation, for every attached row.
        mOpenItem = null;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).scrollTo(0, 0);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Starting to drag the list closes any open row.
        if (state == SCROLL_STATE_DRAGGING) {
            closeMenu();
        }
    }

    /**
     * 行里排在行宽之外的菜单宽度；没有这样的菜单时为 0。
     */
    private int menuWidth(View item) {
        if (!(item instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup group = (ViewGroup) item;
        if (group.getChildCount() < 2) {
            return 0;
        }
        View menu = group.getChildAt(group.getChildCount() - 1);
        // How far the last child sticks out: a row 1080 wide whose menu's right edge is at 1320
        // gives 240; a GONE menu gives 0.
        int overflow = menu.getRight() - group.getWidth();
        return overflow > 0 && menu.getVisibility() != GONE ? overflow : 0;
    }

    private void smoothScrollItem(final View item, int target) {
        // Animates from the current scroll to the target over 200ms, scrolling only the row's
        // content.
        ValueAnimator animator = ValueAnimator.ofInt(item.getScrollX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                item.scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }
}
