/*
 * Pairs a View that gets BranchBankAndBranchPersonalBean on load or load-more, or a failure
 * message, with a Presenter that fetches by token, id and page but takes no isClearOldList flag.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.BranchBankAndBranchPersonalBean;

public interface WorkHenjiContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(BranchBankAndBranchPersonalBean bean);
        void onLoadMoreSuccess(BranchBankAndBranchPersonalBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id,int page);
    }
}
