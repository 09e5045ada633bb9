/*
 * Reports when the scroll position first reaches the top or the bottom of the single child.
 * onScrollChanged compares the new top and bottom state with the state saved from the previous
 * scroll event. It calls the listener only when a state turns from false to true, so staying at an
 * edge fires nothing until the view leaves it and comes back. With no listener set, the state is
 * still tracked.
 */
package manage.breathe.com.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 能告诉调用方“滚到顶 / 滚到底”的 ScrollView（客户列表滚到底时加载下一页）。
 * 每次到达顶部或底部只回调一次，离开后再到达才会再回调。
 */
public class SmartScrollView extends ScrollView {

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }

    private ISmartScrollChangedListener mListener;
    /**
     * Starts true so that scroll events while still at the top after creation do not report a top
     * arrival.
     */
    private boolean mAtTop = true;
    private boolean mAtBottom;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        boolean atTop = t <= 0;
        // The visible content height is the view height minus vertical padding; with height 800,
        // no padding and a 2000-high child, the bottom counts as reached once t is 1200 or more.
        boolean atBottom = t + getHeight() - getPaddingTop() - getPaddingBottom() >= child.getHeight();
        if (atTop && !mAtTop && mListener != null) {
            mListener.onScrolledToTop();
        }
        // The t > 0 check stops a child shorter than the viewport, which is at the bottom while at
        // the top, from reporting the bottom.
        if (atBottom && !mAtBottom && t > 0 && mListener != null) {
            mListener.onScrolledToBottom();
        }
        mAtTop = atTop;
        mAtBottom = atBottom;
    }
}
