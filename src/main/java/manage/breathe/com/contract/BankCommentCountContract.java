/*
 * Pairs a View with four callbacks (start, load, load-more, failure), where results arrive as
 * BankCommentCountBean and failures as a message, with a Presenter that fetches by token, type and
 * page.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.BankCommentCountBean;

public interface BankCommentCountContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(BankCommentCountBean bean);
        void onLoadMoreSuccess(BankCommentCountBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String type, int page);
    }
}
