/*
 * Pairs a View that gets ManagerWorkReviewDetailBean on load or load-more, or a failure message,
 * with a Presenter that fetches by token, id, page and isClearOldList.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.ManagerWorkReviewDetailBean;

public interface ManagerWorkReviewDetailContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(ManagerWorkReviewDetailBean bean);
        void onLoadMoreSuccess(ManagerWorkReviewDetailBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id,  int page, boolean isClearOldList);
    }
}
