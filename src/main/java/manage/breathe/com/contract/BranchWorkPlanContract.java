/*
 * Pairs a View with load, load-more and failure callbacks for BranchBankWorkArrangeBean with a
 * Presenter whose getData takes only token and id, with no page argument.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.BranchBankWorkArrangeBean;

public interface BranchWorkPlanContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(BranchBankWorkArrangeBean bean);
        void onLoadMoreSuccess(BranchBankWorkArrangeBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id);
    }
}
