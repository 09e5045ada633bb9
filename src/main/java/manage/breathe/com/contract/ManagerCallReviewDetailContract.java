/*
 * Pairs a View that gets CallManagerReviewDetailBean on load or load-more, or a failure message,
 * with a Presenter that fetches by token, id, page and isClearOldList.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.CallManagerReviewDetailBean;

public interface ManagerCallReviewDetailContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(CallManagerReviewDetailBean bean);
        void onLoadMoreSuccess(CallManagerReviewDetailBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id, int page, boolean isClearOldList);
    }
}
