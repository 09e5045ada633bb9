/*
 * Supplies a pull-down header view whose arrow, progress bar and title text change with each
 * refresh callback declared by IRefreshView. The constructor inflates the layout once and keeps
 * its three child views in fields, which every callback then updates. onStart and onPull show the
 * arrow, and onPull flips the arrow and the text once the pull percent reaches 1. onRefresh swaps
 * the arrow for the progress bar, and onComplete hides the bar and shows the finish text. Sizes go
 * through dp2px, which needs mContext, so mContext is set before the first conversion.
 */
package manage.breathe.com.pullrefresh;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import manage.breathe.com.breatheproject.R;

public class CustomHeaderView implements IRefreshView {
    private ImageView imageView;
    private ProgressBar progressBar;
    private TextView tvTitle;
    private View headerView;//刷新样式
    private Context mContext;

    public CustomHeaderView(Context context) {
        mContext = context;
        // Inflated with a null parent, so the view has no layout params until they are set at the
        // end of the constructor.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_header_view, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        tvTitle = (TextView) headerView.findViewById(R.id.tvTitle);
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        //中心显示
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp2px(160));
        // The height is fixed at 160dp (480 px at density 3.0), and the view is centered when its
        // parent honors FrameLayout params.
        lp.gravity = Gravity.CENTER;
        headerView.setLayoutParams(lp);
    }

    private String mStartText = "下拉刷新";
    private String mReleaseText = "松开刷新";
    private String mLoadingText = "正在刷新";
    private String mFinishText = "刷新完成";

    @Override
    public int getStartRefreshDistance() {
        // A 60dp threshold is 120 px at density 2.0, well under the 160dp view height.
        return dp2px(60);
    }

    @Override
    public View getRefreshView() {
        return headerView;
    }


    @Override
    public void onStart(PullRefreshLayout layout) { //开始状态
        tvTitle.setText(mStartText);
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete(PullRefreshLayout layout, boolean hasMoreData) {//刷新完成
        // The image stays as onRefresh left it (GONE), so the arrow remains hidden until onStart
        // or onPull shows it again; hasMoreData is not used.
        progressBar.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(mFinishText);
    }

    @Override
    public void onPull(PullRefreshLayout layout, float pullDistancePercent) { //下拉中
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        // A percent of 1 or more means the pull has reached the start distance, so the arrow turns
        // 180 degrees and the text asks to release; falling back below 1 restores rotation 0 and
        // the start text.
        if (pullDistancePercent >= 1) {//拉动距离超过设定的多少时，提示释放刷新
            tvTitle.setText(mReleaseText);
            imageView.setRotation(180);
        } else {
            tvTitle.setText(mStartText);
            imageView.setRotation(0);
        }
    }

    @Override
    public void onRefresh(PullRefreshLayout layout) { //刷新
        tvTitle.setText(mLoadingText);
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
    }

    private int dp2px(float dpVal) {
        // applyDimension returns a float, and the cast truncates it, so 0.9 px becomes 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, mContext.getResources().getDisplayMetrics());
    }

}
