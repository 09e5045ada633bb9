/*
 * Pairs a View that gets BranchBankWorkHenjiBean on load or load-more, or a failure message, with
 * a Presenter whose getData takes token, id, startDate, type, page and isClearOldList.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.BranchBankWorkHenjiBean;

public interface BranchBankWorkHenJiContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(BranchBankWorkHenjiBean bean);
        void onLoadMoreSuccess(BranchBankWorkHenjiBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id, String startDate, String type,int page,boolean isClearOldList);
    }
}
