/*
 * Pairs a View with start, load, load-more and failure callbacks carrying
 * BranchBankCommentDetailBean or a message, with a Presenter that fetches by token, start date,
 * type, page and isClearOldList.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.BranchBankCommentDetailBean;

public interface BankWorkerCommentContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(BranchBankCommentDetailBean bean);
        void onLoadMoreSuccess(BranchBankCommentDetailBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String startDate, String type, int page, boolean
                isClearOldList);
    }
}
