/*
 * Declares what a refresh header or footer must provide: its view, the pull distance that starts a
 * refresh, and state callbacks.
 */
package manage.breathe.com.pullrefresh;

import android.view.View;

public interface IRefreshView {
    int getStartRefreshDistance(); //开始刷新需要的距离
    View getRefreshView(); //刷新的视图
    void onPull(PullRefreshLayout layout, float pullDistancePercent);  //正在下拉
    void onRefresh(PullRefreshLayout layout); //正在刷新
    void onComplete(PullRefreshLayout layout,boolean hasMore); //刷新完成
    void onStart(PullRefreshLayout layout); //开始状态

}
