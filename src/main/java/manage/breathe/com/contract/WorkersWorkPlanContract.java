/*
 * Pairs a View that gets UserWorkArrangeBean on load or load-more, or a failure message, with a
 * Presenter that fetches by token, id, startDate, page and isClearOldList.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.UserWorkArrangeBean;

public interface WorkersWorkPlanContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(UserWorkArrangeBean bean);
        void onLoadMoreSuccess(UserWorkArrangeBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id, String startDate, int page, boolean
                isClearOldList);
    }
}
