/*
 * Turns over-scroll drags on its content into pull-to-refresh at the top and load-more at the
 * bottom. One signed value, mOffset, drives the display: positive exposes the header and negative
 * the footer. applyOffset translates the content and the indicators from it, and drawChild clips
 * each indicator to its gap. Touch handling moves the state from idle to pulling, onRelease picks
 * refreshing, loading or collapsing, and finishRefresh or finishLoadMore passes through a
 * finishing phase that pauses, animates back to zero and returns to idle. Text-only defaults are
 * created when no header or footer is set.
 */
package manage.breathe.com.pullrefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 下拉刷新 / 上拉加载更多容器。
 * <p>
 * 内容（布局里的子 View，通常是一个列表或滚动视图）到顶后继续下拉显示头部（IRefreshView），
 * 拉过头部的 getStartRefreshDistance() 松手即进入刷新状态并回调 OnRefreshListener.onRefresh；
 * 到底后继续上拉显示底部，拉够距离松手回调 onLoadMore。开启 setAutoLoadEnable(true) 后，
 * 列表滚到底部时不必上拉也会自动加载更多。调用方拿到数据后用 finishRefresh() / finishLoadMore()
 * 收起头部 / 底部。
 */
public class PullRefreshLayout extends FrameLayout {

    /**
     * 头部盖在内容上面，内容不动。
     */
    public static final int POSITION_FRONT = 1;
    /**
     * 头部在内容上方，下拉时把内容一起推下去（默认）。
     */
    public static final int POSITION_TOP = 2;

    /**
     * A new pull can start only from STATE_IDLE. REFRESHING and LOADING make startRefresh and
     * startLoadMore return early. FINISHING covers the pause and the collapse animation after a
     * finish call or an aborted pull.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;
    private static final int STATE_FINISHING = 5;

    /**
     * 手指移动距离与头部/底部露出距离之比（阻尼）。
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Expand and collapse animations last 250 ms; after a finish call, the completed text stays
     * 300 ms before collapsing starts.
     */
    private static final long ANIM_DURATION = 250;
    private static final long COMPLETE_DELAY = 300;

    public interface OnRefreshListener {
        void onRefresh(PullRefreshLayout layout);

        void onLoadMore(PullRefreshLayout layout);
    }

    /**
     * Created lazily by ensureHeader and ensureFooter, so code that reads them through those
     * methods never sees null.
     */
    private IRefreshView mHeader;
    private IRefreshView mFooter;
    private int mHeaderPosition = POSITION_TOP;
    private OnRefreshListener mListener;
    private boolean mLoadMoreEnable = true;
    private boolean mAutoLoadEnable = false;

    private int mState = STATE_IDLE;
    /**
     * 大于 0：头部露出的高度；小于 0：底部露出的高度。
     */
    private float mOffset;
    /**
     * Only one animation runs at a time: animateTo removes the old animator's listeners before
     * cancelling it, so the old end action never fires.
     */
    private ValueAnimator mAnimator;
    /**
     * The delayed collapse posted by collapseLater; a new refresh, a new load or a detach cancels
     * it.
     */
    private Runnable mPendingCollapse;

    private final int mTouchSlop;
    /**
     * mDragStartY is the down position moved by the touch slop, so the offset starts at zero where
     * the pull is recognised instead of jumping by the slop.
     */
    private float mDownY;
    private float mDragStartY;
    /**
     * True once a vertical pull is recognised for the current gesture. It lets
     * onInterceptTouchEvent keep taking events after the state has left idle.
     */
    private boolean mDragging;
    /**
     * 自动加载只在“刚滚到底”时触发一次，离开底部后才会再次触发。
     */
    private boolean mWasAtBottom;

    /**
     * Window-wide scroll notifications re-check auto load for any kind of content; the listener is
     * added on attach and removed on detach.
     */
    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkAutoLoad();
        }
    };

    /**
     * 内容是 RecyclerView 时直接听它的滚动（不依赖窗口的滚动通知）。
     */
    private RecyclerView mWatchedRecycler;
    /**
     * Direct listener for a RecyclerView target; watchScrollTarget attaches and swaps it on each
     * layout.
     */
    private final RecyclerView.OnScrollListener mRecyclerScrollWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            checkAutoLoad();
        }
    };

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Vertical movement must exceed this scaled slop before a pull starts.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /* ------------------------------ 对外方法 ------------------------------ */

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * @param header   下拉时显示的头部
     * @param position {@link #POSITION_TOP}（推下内容）或 {@link #POSITION_FRONT}（盖在内容上）
     */
    public void setHeaderView(IRefreshView header, int position) {
        // The old header view is removed first, so only one header is ever a child. The new one is
        // reset to its start text and positioned for the current offset.
        if (mHeader != null) {
            removeView(mHeader.getRefreshView());
        }
        mHeader = header;
        mHeaderPosition = position;
        addRefreshView(header);
        header.onStart(this);
        applyOffset();
    }

    /**
     * 换上新的底部，例如没有更多数据时换成 NoDataFooterView。
     */
    public void setFooterView(IRefreshView footer) {
        if (mFooter != null) {
            removeView(mFooter.getRefreshView());
        }
        mFooter = footer;
        addRefreshView(footer);
        footer.onStart(this);
        applyOffset();
    }

    /**
     * 列表滚到底部时自动回调 onLoadMore。
     */
    public void setAutoLoadEnable(boolean enable) {
        mAutoLoadEnable = enable;
    }

    /**
     * false 时既不能上拉加载，也不会自动加载。
     */
    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        // Disabling collapses an exposed footer, unless a load is running; a running load is left
        // for finishLoadMore to end.
        if (!enable && mOffset < 0 && mState != STATE_LOADING) {
            animateTo(0, null);
        }
    }

    /**
     * 结束刷新：头部显示完成状态，随后收起。不在刷新中时什么也不做。
     */
    public void finishRefresh() {
        // Finish calls that do not match a running refresh are ignored; only a refresh in progress
        // moves on to the finishing phase.
        if (mState != STATE_REFRESHING) {
            return;
        }
        mState = STATE_FINISHING;
        ensureHeader().onComplete(this, true);
        collapseLater(true);
    }

    /**
     * 结束加载更多：底部显示完成状态（hasMoreData 交给底部决定显示什么），随后收起。
     * 不在加载中时什么也不做。
     */
    public void finishLoadMore(boolean hasMoreData) {
        if (mState != STATE_LOADING) {
            return;
        }
        mState = STATE_FINISHING;
        // hasMoreData only reaches the footer for its display; it does not change mLoadMoreEnable,
        // so further loads stay possible unless the caller disables them.
        ensureFooter().onComplete(this, hasMoreData);
        collapseLater(false);
    }

    /**
     * 完成状态停留片刻后收起，回到初始状态。
     */
    private void collapseLater(final boolean header) {
        // Cancels any earlier pending collapse so that only one is queued. After COMPLETE_DELAY it
        // animates to zero, returns to idle, and resets the header or footer text.
        cancelPendingCollapse();
        mPendingCollapse = new Runnable() {
            @Override
            public void run() {
                mPendingCollapse = null;
                animateTo(0, new Runnable() {
                    @Override
                    public void run() {
                        mState = STATE_IDLE;
                        if (header) {
                            ensureHeader().onStart(PullRefreshLayout.this);
                        } else {
                            ensureFooter().onStart(PullRefreshLayout.this);
                        }
                    }
                });
            }
        };
        postDelayed(mPendingCollapse, COMPLETE_DELAY);
    }

    private void cancelPendingCollapse() {
        if (mPendingCollapse != null) {
            removeCallbacks(mPendingCollapse);
            mPendingCollapse = null;
        }
    }

    /* --------------------------- 给子类用的方法 --------------------------- */

    /**
     * 直接进入刷新状态（头部展开并显示正在刷新）。
     *
     * @param notify 是否回调 onRefresh
     */
    protected void startRefresh(boolean notify) {
        // Refuses while a refresh or a load is running, but interrupts a finishing collapse by
        // cancelling its pending runnable.
        if (mState == STATE_REFRESHING || mState == STATE_LOADING) {
            return;
        }
        cancelPendingCollapse();
        mState = STATE_REFRESHING;
        IRefreshView header = ensureHeader();
        header.onRefresh(this);
        // Expands to the trigger distance, e.g. 150 px for the 50dp default header at density 3.
        animateTo(headerDistance(), null);
        if (notify && mListener != null) {
            mListener.onRefresh(this);
        }
    }

    /**
     * 直接进入加载更多状态（底部展开并显示正在加载）。
     *
     * @param notify 是否回调 onLoadMore
     */
    protected void startLoadMore(boolean notify) {
        if (mState == STATE_REFRESHING || mState == STATE_LOADING) {
            return;
        }
        cancelPendingCollapse();
        mState = STATE_LOADING;
        IRefreshView footer = ensureFooter();
        footer.onRefresh(this);
        // The target is negative because footer exposure is stored as a negative offset; while
        // loading, the footer is shown at its full measured height.
        animateTo(-footerHoldDistance(), null);
        if (notify && mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    /* ------------------------------ 布局绘制 ------------------------------ */

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Creating the defaults here adds the header and footer as children after the inflated
        // content.
        ensureHeader();
        ensureFooter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeader();
        ensureFooter();
        // Added on attach because the tree observer belongs to the window the view is attached to.
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        if (mPendingCollapse != null) {
            // 收起还没开始就离开了窗口：直接回到初始状态。
            cancelPendingCollapse();
            mState = STATE_IDLE;
            if (mAnimator != null) {
                mAnimator.removeAllListeners();
                mAnimator.cancel();
                mAnimator = null;
            }
            setOffset(0);
        }
        // end() jumps the animation to its final value and runs its end action, so a collapse
        // already under way finishes in idle instead of stopping halfway.
        if (mAnimator != null) {
            // 跳到动画终点，让收起后的状态落定。
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an exact height, the FrameLayout measurement is kept as it is.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        // 包裹内容时高度只按内容算，头部 / 底部不撑高本控件。
        int max = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isRefreshView(child) || child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            max = Math.max(max, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // E.g. content measured at 400 px with 10 px margins, and 8 px padding top and bottom,
        // gives 436 px, capped by an AT_MOST size.
        int height = Math.max(max + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (mHeader != null) {
            View v = mHeader.getRefreshView();
            // The header is laid out against the top edge and the footer against the bottom edge;
            // applyOffset then moves them by translation.
            v.layout(getPaddingLeft(), 0, width - getPaddingRight(), v.getMeasuredHeight());
        }
        if (mFooter != null) {
            View v = mFooter.getRefreshView();
            v.layout(getPaddingLeft(), height - v.getMeasuredHeight(), width - getPaddingRight(), height);
        }
        applyOffset();
        // Runs on every layout, so a RecyclerView that replaces the content still gets the scroll
        // listener.
        watchScrollTarget();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // 头部只画在露出的缝隙里，底部同理，不压住内容。
        if (mHeader != null && child == mHeader.getRefreshView()) {
            // Nothing is drawn until the header is exposed; the clip keeps it within the top
            // mOffset pixels.
            if (mOffset <= 0) {
                return false;
            }
            int save = canvas.save();
            canvas.clipRect(0, 0, getWidth(), mOffset);
            boolean r = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(save);
            return r;
        }
        if (mFooter != null && child == mFooter.getRefreshView()) {
            if (mOffset >= 0) {
                return false;
            }
            int save = canvas.save();
            // mOffset is negative here, so with a height of 1000 and an offset of -120 the footer
            // is clipped to rows 880 to 1000.
            canvas.clipRect(0, getHeight() + mOffset, getWidth(), getHeight());
            boolean r = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(save);
            return r;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    /* ------------------------------ 触摸处理 ------------------------------ */

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a refresh, load or finish is under way, touches go to the content unless this
        // gesture is already a pull.
        if (!isEnabled() || mState != STATE_IDLE && !mDragging) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    tryStartDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        // Returning true once a pull is recognised takes the rest of the gesture away from the
        // content.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                // 返回 true 才能收到后续事件（内容没有消费按下事件时）。
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    // Moves that arrive while not idle, or that do not start a pull, are consumed
                    // without changing the offset.
                    if (mState != STATE_IDLE || !tryStartDrag(ev.getY())) {
                        return true;
                    }
                }
                onDrag(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * A downward move past the slop starts a pull-down only when the content is already at its
     * top. An upward move starts a pull-up only when load-more is enabled and the content is at
     * its bottom. With a 24 px slop and a down at y=100, a move to y=130 starts a pull-down with
     * 124 as its start.
     */
    private boolean tryStartDrag(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && !canContentScroll(-1)) {
            mDragging = true;
            mState = STATE_PULL_DOWN;
            mDragStartY = mDownY + mTouchSlop;
            ensureHeader().onStart(this);
        } else if (dy < -mTouchSlop && mLoadMoreEnable && !canContentScroll(1)) {
            mDragging = true;
            mState = STATE_PULL_UP;
            mDragStartY = mDownY - mTouchSlop;
            ensureFooter().onStart(this);
        }
        if (mDragging && getParent() != null) {
            // Stops ancestor views from taking over the gesture while the pull is active.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragging;
    }

    private void onDrag(float y) {
        // Half of the finger travel becomes offset: moving from 124 to 324 gives 100 px, and with
        // a 150 px trigger the header is told 0.67.
        float pull = (y - mDragStartY) * DRAG_RATE;
        if (mState == STATE_PULL_DOWN) {
            // Clamped, so dragging back past the start cannot turn a pull-down into footer
            // exposure; the pull-up branch clamps the same way.
            pull = Math.max(0, pull);
            setOffset(pull);
            ensureHeader().onPull(this, pull / headerDistance());
        } else if (mState == STATE_PULL_UP) {
            pull = Math.min(0, pull);
            setOffset(pull);
            ensureFooter().onPull(this, -pull / footerDistance());
        }
    }

    private void onRelease() {
        if (mState == STATE_PULL_DOWN) {
            // Refreshes only if the pull reached the trigger distance and a listener exists;
            // otherwise the header animates away through the finishing state.
            if (mOffset >= headerDistance() && mListener != null) {
                mState = STATE_IDLE;
                startRefresh(true);
            } else {
                collapseToIdle();
            }
        } else if (mState == STATE_PULL_UP) {
            if (-mOffset >= footerDistance() && mLoadMoreEnable && mListener != null) {
                mState = STATE_IDLE;
                startLoadMore(true);
            } else {
                collapseToIdle();
            }
        }
    }

    /**
     * Goes through the finishing state, so no new pull can start until the offset is back at zero.
     */
    private void collapseToIdle() {
        mState = STATE_FINISHING;
        animateTo(0, new Runnable() {
            @Override
            public void run() {
                mState = STATE_IDLE;
            }
        });
    }

    /**
     * Fires load-more only on entering the bottom: the content must have scrolled away from its
     * top and be unable to scroll further down, so a list too short to scroll never auto-loads.
     * mWasAtBottom updates on every call, even while auto load is off.
     */
    private void checkAutoLoad() {
        View content = findScrollTarget();
        boolean atBottom = content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1);
        boolean justReached = atBottom && !mWasAtBottom;
        mWasAtBottom = atBottom;
        if (justReached && mAutoLoadEnable && mLoadMoreEnable && mListener != null
                && mState == STATE_IDLE && !mDragging) {
            startLoadMore(true);
        }
    }

    /* ------------------------------ 内部工具 ------------------------------ */

    private boolean isRefreshView(View v) {
        return (mHeader != null && v == mHeader.getRefreshView())
                || (mFooter != null && v == mFooter.getRefreshView());
    }

    /**
     * 内容能否朝该方向滚动（direction：-1 向上，1 向下）。
     */
    private boolean canContentScroll(int direction) {
        // With no scroll target, every direction counts as being at the edge, so pulls are always
        // allowed.
        View target = findScrollTarget();
        return target != null && target.canScrollVertically(direction);
    }

    /**
     * 内容里负责滚动的 View：第一个可见的列表 / 滚动视图（可以套在别的布局里），
     * 没有的话就是第一个内容子 View。
     */
    private View findScrollTarget() {
        // Only visible children other than the header and footer count, and each one is searched
        // depth first through nested layouts.
        View first = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isRefreshView(child) || child.getVisibility() != VISIBLE) {
                continue;
            }
            View found = findScrollingView(child);
            if (found != null) {
                return found;
            }
            if (first == null) {
                first = child;
            }
        }
        return first;
    }

    private static View findScrollingView(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        // ScrollingView covers RecyclerView and NestedScrollView.
        if (view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 滚动目标是 RecyclerView 时直接听它的滚动（不只靠窗口的滚动通知）。
     */
    private void watchScrollTarget() {
        View target = findScrollTarget();
        RecyclerView recycler = target instanceof RecyclerView ? (RecyclerView) target : null;
        // Returns early when the target is unchanged, so repeated layouts never add the same
        // listener twice.
        if (recycler == mWatchedRecycler) {
            return;
        }
        if (mWatchedRecycler != null) {
            mWatchedRecycler.removeOnScrollListener(mRecyclerScrollWatcher);
        }
        mWatchedRecycler = recycler;
        if (recycler != null) {
            recycler.addOnScrollListener(mRecyclerScrollWatcher);
        }
    }

    private void addRefreshView(IRefreshView refreshView) {
        View v = refreshView.getRefreshView();
        // Detaches the view from any previous parent, because a view can have only one parent.
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            // A header or footer without layout params gets full width and a 50dp height.
            lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(50));
        }
        addView(v, lp);
    }

    private IRefreshView ensureHeader() {
        if (mHeader == null) {
            // The default header is placed in POSITION_TOP mode.
            setHeaderView(new DefaultRefreshView(getContext(), true), POSITION_TOP);
        }
        return mHeader;
    }

    private IRefreshView ensureFooter() {
        if (mFooter == null) {
            setFooterView(new DefaultRefreshView(getContext(), false));
        }
        return mFooter;
    }

    private float headerDistance() {
        IRefreshView header = ensureHeader();
        int d = header.getStartRefreshDistance();
        // The trigger distance falls back from the view's own value to its measured height. If
        // both are zero or less, as before the first measure, it uses 60dp for the header or 50dp
        // for the footer.
        if (d <= 0) {
            d = header.getRefreshView().getMeasuredHeight();
        }
        return d > 0 ? d : dp2px(60);
    }

    private float footerDistance() {
        IRefreshView footer = ensureFooter();
        int d = footer.getStartRefreshDistance();
        if (d <= 0) {
            d = footer.getRefreshView().getMeasuredHeight();
        }
        return d > 0 ? d : dp2px(50);
    }

    /**
     * 加载中底部露出的高度：底部视图本身的高度。
     */
    private float footerHoldDistance() {
        // Before measurement the height is 0, so the trigger distance is used instead.
        int h = ensureFooter().getRefreshView().getMeasuredHeight();
        return h > 0 ? h : footerDistance();
    }

    private void animateTo(float target, final Runnable end) {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        // Already at the target, the end action runs at once, so a return to idle does not wait
        // for an animation.
        if (mOffset == target) {
            mAnimator = null;
            if (end != null) {
                end.run();
            }
            return;
        }
        // Starts from the current offset, so a collapse begun mid-drag continues without a jump.
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (end != null) {
                    end.run();
                }
            }
        });
        mAnimator.start();
    }

    private void setOffset(float offset) {
        mOffset = offset;
        applyOffset();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isRefreshView(child)) {
                // The content stays still only while a front-positioned header is exposed; footer
                // exposure always pushes the content up.
                boolean contentStays = mOffset > 0 && mHeaderPosition == POSITION_FRONT;
                child.setTranslationY(contentStays ? 0 : mOffset);
            }
        }
        // 头部 / 底部的中心放在露出缝隙的中间。
        if (mHeader != null) {
            View v = mHeader.getRefreshView();
            // E.g. a 150 px header at offset 100 is translated 50 - 75 = -25, which puts its
            // centre at y 50, the middle of the exposed gap.
            v.setTranslationY(mOffset / 2f - v.getMeasuredHeight() / 2f);
            v.setVisibility(mOffset > 0 ? VISIBLE : INVISIBLE);
        }
        if (mFooter != null) {
            View v = mFooter.getRefreshView();
            // E.g. a 150 px footer at offset -100 is translated -50 + 75 = 25, which puts its
            // centre 50 px above the bottom edge, the middle of the gap.
            v.setTranslationY(mOffset / 2f + v.getMeasuredHeight() / 2f);
            v.setVisibility(mOffset < 0 ? VISIBLE : INVISIBLE);
        }
        // Redraws so that drawChild clips again to the new gap.
        invalidate();
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 没有设置头部 / 底部时用的文字提示。
     */
    private static class DefaultRefreshView implements IRefreshView {
        private final TextView textView;
        private final boolean isHeader;

        DefaultRefreshView(Context context, boolean isHeader) {
            this.isHeader = isHeader;
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(0xFF888888);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                    context.getResources().getDisplayMetrics());
            textView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }

        @Override
        public int getStartRefreshDistance() {
            // The trigger distance equals the height set in the constructor, 50dp in pixels.
            return textView.getLayoutParams().height;
        }

        @Override
        public View getRefreshView() {
            return textView;
        }

        @Override
        public void onPull(PullRefreshLayout layout, float pullDistancePercent) {
            if (isHeader) {
                // The text switches at 1, i.e. once the pull reaches the trigger distance.
                textView.setText(pullDistancePercent >= 1 ? "松开刷新" : "下拉刷新");
            } else {
                textView.setText(pullDistancePercent >= 1 ? "松开加载更多" : "上拉加载更多");
            }
        }

        @Override
        public void onRefresh(PullRefreshLayout layout) {
            textView.setText(isHeader ? "正在刷新…" : "正在加载…");
        }

        @Override
        public void onComplete(PullRefreshLayout layout, boolean hasMore) {
            if (isHeader) {
                textView.setText("刷新完成");
            } else {
                textView.setText(hasMore ? "加载完成" : "没有更多数据了");
            }
        }

        @Override
        public void onStart(PullRefreshLayout layout) {
            textView.setText(isHeader ? "下拉刷新" : "上拉加载更多");
        }
    }
}
