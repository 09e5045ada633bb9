/*
 * Pairs a View that has start, success (with CallManagerIndexBean) and failure callbacks but no
 * load-more callback with a Presenter whose call_manager_index takes token and bankId.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.CallManagerIndexBean;

public interface CallManagerContract {
    interface  View{
        void onLoadSuccess(CallManagerIndexBean bena);
        void onLoadFailed(String msg);
        void onStartLoading();
    }
    interface Presenter extends BasePresenter{
        void call_manager_index(String token, String bankId);
    }
}
