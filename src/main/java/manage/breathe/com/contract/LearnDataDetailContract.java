/*
 * Pairs a View that gets LearnDataDetailBean on load or load-more, or a failure message, with a
 * Presenter whose getData takes token, id and a startDate/endDate range, with no paging.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.LearnDataDetailBean;

public interface LearnDataDetailContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(LearnDataDetailBean bean);
        void onLoadMoreSuccess(LearnDataDetailBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id, String startDate, String endDate);
    }
}
