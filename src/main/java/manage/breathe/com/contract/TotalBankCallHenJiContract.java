/*
 * Pairs a View that gets TotalBankWorkHenjiBean on load or load-more, or a failure message, with a
 * Presenter whose getData takes only token and startDate.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.TotalBankWorkHenjiBean;

public interface TotalBankCallHenJiContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(TotalBankWorkHenjiBean bean);
        void onLoadMoreSuccess(TotalBankWorkHenjiBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String startDate);
    }
}
