/*
 * Pairs a View that gets UserWorkArrangeDetailBean on load or load-more, or a failure message,
 * with a Presenter that fetches by token, id and date, with no page argument.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.UserWorkArrangeDetailBean;

public interface WorkHenjiChildDetailContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(UserWorkArrangeDetailBean bean);
        void onLoadMoreSuccess(UserWorkArrangeDetailBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id, String date);
    }
}
