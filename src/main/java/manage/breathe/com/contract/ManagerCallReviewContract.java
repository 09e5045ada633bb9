/*
 * Pairs a View that has start, success (with CallManagerReviewBean) and failure callbacks but no
 * load-more callback with a Presenter that fetches by token, id and date.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.CallManagerReviewBean;

public interface ManagerCallReviewContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(CallManagerReviewBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id, String date) ;
    }
}
