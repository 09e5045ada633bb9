/*
 * Pairs a View that gets BranchBankManageLearnDataBean on load or load-more, or a failure message,
 * with a Presenter that fetches by token, id and a single date, with no page argument.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.BranchBankManageLearnDataBean;

public interface LearnRecordContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(BranchBankManageLearnDataBean bean);
        void onLoadMoreSuccess(BranchBankManageLearnDataBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id, String date);
    }
}
