/*
 * Provides a fixed 50dp footer showing a no-more-data layout and ignores every refresh callback.
 * Its view never changes after construction, and its start distance is zero.
 */
package manage.breathe.com.pullrefresh;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import manage.breathe.com.breatheproject.R;

public class NoDataFooterView implements IRefreshView {
    private Context mContext;
    View view;
    public NoDataFooterView(Context context) {
        mContext = context;
        // Inflated with a null parent, so the params set below are the only layout params the view
        // carries.
        view = LayoutInflater.from(context).inflate(R.layout.no_more_data_layout, null);
        //中心显示
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp2px(50));
        lp.gravity = Gravity.CENTER;
        view.setLayoutParams(lp);
    }

    @Override
    public int getStartRefreshDistance() {
        // dp2px(0) is 0 at any density, so no pull distance is needed to meet this threshold.
        return dp2px(0);
    }

    @Override
    public View getRefreshView() {
        return view;
    }

    /**
     * All four callbacks are empty, so the pull percent and hasMore never change what this footer
     * shows.
     */
    @Override
    public void onPull(PullRefreshLayout layout, float pullDistancePercent) {
    }

    @Override
    public void onRefresh(PullRefreshLayout layout) {

    }

    @Override
    public void onComplete(PullRefreshLayout layout, boolean hasMore) {

    }

    @Override
    public void onStart(PullRefreshLayout layout) {

    }

    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, mContext.getResources().getDisplayMetrics());
    }
}
