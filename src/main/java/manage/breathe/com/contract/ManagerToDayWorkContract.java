/*
 * Pairs a View that has start, success (with TodayWorkArrangeBean) and failure callbacks with a
 * Presenter that takes the same token, id, bankId and date as ManagerToDayCallContract.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.TodayWorkArrangeBean;

public interface ManagerToDayWorkContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(TodayWorkArrangeBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id, String bankId, String date) ;
    }
}
