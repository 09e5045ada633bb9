/*
 * Pairs a View that gets BranchBankJifenDetailBean on load or load-more, or a message on failure,
 * with a Presenter whose getData takes token, id, rankType, type, date, page and isClearOldList.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.BranchBankJifenDetailBean;

public interface BranchBankJiFenRankDetailContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(BranchBankJifenDetailBean bean);
        void onLoadMoreSuccess(BranchBankJifenDetailBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id, String rankType,String type,String date,int page, boolean isClearOldList);
    }
}
