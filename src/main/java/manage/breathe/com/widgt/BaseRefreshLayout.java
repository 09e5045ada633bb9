/*
 * Turns the base layout's single two-method callback into two separate no-argument listeners, one
 * for pull-to-refresh and one for load-more. The three-argument constructor, which the other two
 * reach by chaining, installs one internal callback on the base class. That callback reads the
 * stored listener fields at the moment it fires, so listeners can be set, replaced or cleared at
 * any time. Callers then show or end each state through setRefreshing and setLoadMore.
 */
package manage.breathe.com.widgt;

import android.content.Context;
import android.util.AttributeSet;

import manage.breathe.com.pullrefresh.PullRefreshLayout;

/**
 * 刷新控件的基类：下拉刷新、上拉加载更多各用一个无参回调，
 * 由调用方通过 setRefreshing(false) / setLoadMore(false) 结束对应状态。
 * 拖动、头部 / 底部的显示沿用 PullRefreshLayout。
 */
public abstract class BaseRefreshLayout extends PullRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    public BaseRefreshLayout(Context context) {
        this(context, null);
    }

    public BaseRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registered through super because the public setOnRefreshListener below takes a different
        // type and only stores the field.
        super.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout layout) {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                } else {
                    // With no refresh listener there is nothing that would ever end the refresh,
                    // so it is finished at once.
                    finishRefresh();
                }
            }

            @Override
            public void onLoadMore(PullRefreshLayout layout) {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                } else {
                    // Likewise ends load-more at once when no listener is set; this path passes
                    // false, while setLoadMore(false) passes true.
                    finishLoadMore(false);
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * true：展开头部显示正在刷新（不回调）；false：结束刷新。
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            startRefresh(false);
        } else {
            finishRefresh();
        }
    }

    /**
     * true：展开底部显示正在加载（不回调）；false：结束加载更多。
     */
    public void setLoadMore(boolean loading) {
        if (loading) {
            startLoadMore(false);
        } else {
            finishLoadMore(true);
        }
    }

    public void setEnableLoadMore(boolean enable) {
        setLoadMoreEnable(enable);
    }
}
