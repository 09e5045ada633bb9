/*
 * Pairs a View that gets BranchBankerKehuDetailBean on load or load-more, or a failure message,
 * with a Presenter that fetches by token, bankId, type, page and isClearOldList.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.BranchBankerKehuDetailBean;

public interface BranchBankWeiHuDetailContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(BranchBankerKehuDetailBean bean);
        void onLoadMoreSuccess(BranchBankerKehuDetailBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String bankId,String type,int page, boolean isClearOldList);
    }
}
