/*
 * Pairs a View that gets ManageLearnDataBean on load or load-more, or a failure message, with a
 * Presenter that fetches by token, id, date, page and isClearOldList.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.ManageLearnDataBean;

public interface LearnDataContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(ManageLearnDataBean bean);
        void onLoadMoreSuccess(ManageLearnDataBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id, String date, int page, boolean
                isClearOldList);
    }
}
