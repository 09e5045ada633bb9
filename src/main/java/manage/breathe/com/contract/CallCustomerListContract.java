/*
 * Pairs a View that gets UserCallListBean on load or load-more, or a failure message, with a
 * Presenter whose getData takes two separate ints, page and pageNum, plus token, id, startDate and
 * isClearOldList.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.UserCallListBean;

public interface CallCustomerListContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(UserCallListBean bean);
        void onLoadMoreSuccess(UserCallListBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id, String startDate,int page,int pageNum, boolean isClearOldList);
    }
}
