/*
 * A FrameLayout that lays a state panel over whatever children the layout puts inside it. The
 * panel is built lazily on the first loading, empty or bad-network call and added as a child that
 * fills the whole view. Each state call sets the spinner, message and retry button, hides the
 * other children with INVISIBLE and brings the panel to the front. showSuccess hides the panel
 * again and restores the children, and the retry button switches to loading before calling the
 * stored listener.
 */
package manage.breathe.com.widgt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表页的状态占位：加载中、暂无数据、网络异常（带“重新加载”按钮）。
 * <p>
 * showSuccess() 收起占位：若布局里在本控件内放了内容，就显示内容；没有内容时本控件整个隐藏。
 * showEmpty() / showBadNet() 显示对应的占位（内容被遮住）。点“重新加载”先切到加载中，
 * 再回调 OnRetryButtonClickListener。
 */
public class HolderView extends FrameLayout {

    public interface OnRetryButtonClickListener {
        void onClick(View v);
    }

    /**
     * Null until the first state call; it is the only child that does not count as content.
     */
    private LinearLayout mStatePanel;
    private ProgressBar mProgressBar;
    private TextView mMessageView;
    private TextView mRetryButton;
    private OnRetryButtonClickListener mRetryListener;

    public HolderView(Context context) {
        this(context, null);
    }

    public HolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRetryButtonClickListener(OnRetryButtonClickListener listener) {
        mRetryListener = listener;
    }

    /**
     * 数据正常：收起占位，显示内容。
     */
    public void showSuccess() {
        // The panel may not exist yet if showSuccess is the first call.
        if (mStatePanel != null) {
            mStatePanel.setVisibility(GONE);
        }
        setContentVisible(true);
        // When the panel is the only child, or there are no children, the whole view is hidden
        // instead of leaving an empty area.
        setVisibility(hasContent() ? VISIBLE : GONE);
    }

    /**
     * 没有数据。
     */
    public void showEmpty() {
        showState(false, "暂无数据", false);
    }

    /**
     * 网络异常；设了重试回调时可重新加载。
     */
    public void showBadNet() {
        // The retry button only appears if a listener is already set when this is called; setting
        // one later needs another showBadNet call.
        showState(false, "网络不给力，请检查网络后重试", mRetryListener != null);
    }

    /**
     * 加载中。
     */
    private void showLoading() {
        showState(true, "正在加载…", false);
    }

    private void showState(boolean loading, String message, boolean retry) {
        // Creates the panel on first use; it is idempotent after that.
        ensurePanel();
        mProgressBar.setVisibility(loading ? VISIBLE : GONE);
        mMessageView.setText(message);
        mRetryButton.setVisibility(retry ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the content measured, so a wrap-content holder does not
        // shrink under the panel.
        setContentVisible(false);
        mStatePanel.setVisibility(VISIBLE);
        // Children added after the panel would otherwise draw over it and take its touches.
        mStatePanel.bringToFront();
        setVisibility(VISIBLE);
    }

    private boolean hasContent() {
        for (int i = 0; i < getChildCount(); i++) {
            // Any child other than the panel counts as content.
            if (getChildAt(i) != mStatePanel) {
                return true;
            }
        }
        return false;
    }

    private void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mStatePanel) {
                child.setVisibility(visible ? VISIBLE : INVISIBLE);
            }
        }
    }

    private void ensurePanel() {
        // Built once; later calls reuse the same views.
        if (mStatePanel != null) {
            return;
        }
        Context context = getContext();
        mStatePanel = new LinearLayout(context);
        mStatePanel.setOrientation(LinearLayout.VERTICAL);
        mStatePanel.setGravity(Gravity.CENTER);
        mStatePanel.setBackgroundColor(Color.WHITE);
        // 占位盖住下面的内容，点击不透过去。
        mStatePanel.setClickable(true);
        int padding = dp2px(24);
        mStatePanel.setPadding(padding, padding, padding, padding);

        mProgressBar = new ProgressBar(context);
        mStatePanel.addView(mProgressBar, new LinearLayout.LayoutParams(dp2px(36), dp2px(36)));

        mMessageView = new TextView(context);
        mMessageView.setTextColor(0xFF999999);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp2px(12);
        mStatePanel.addView(mMessageView, messageParams);

        mRetryButton = new TextView(context);
        mRetryButton.setText("重新加载");
        mRetryButton.setTextColor(0xFF3F7DF7);
        mRetryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRetryButton.setGravity(Gravity.CENTER);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(dp2px(4));
        border.setStroke(dp2px(1), 0xFF3F7DF7);
        mRetryButton.setBackground(border);
        mRetryButton.setPadding(dp2px(20), dp2px(8), dp2px(20), dp2px(8));
        mRetryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown first, so the listener can replace it with the outcome, for
                // example by calling showSuccess or showBadNet again.
                showLoading();
                if (mRetryListener != null) {
                    mRetryListener.onClick(v);
                }
            }
        });
        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        retryParams.topMargin = dp2px(16);
        mStatePanel.addView(mRetryButton, retryParams);

        // MATCH_PARENT makes the panel cover the whole holder, and therefore all of the content.
        addView(mStatePanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
