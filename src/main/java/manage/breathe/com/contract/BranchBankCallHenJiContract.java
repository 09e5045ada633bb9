/*
 * Pairs a View whose load and load-more callbacks carry BranchBankWorkHenjiBean, with a Presenter
 * that fetches by token, id, start date, type, page and isClearOldList;
 * BranchBankWorkHenJiContract has the same bean and getData shape.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.BranchBankWorkHenjiBean;

public interface BranchBankCallHenJiContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(BranchBankWorkHenjiBean bean);
        void onLoadMoreSuccess(BranchBankWorkHenjiBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id, String startDate, String type,int page, boolean isClearOldList);
    }
}
