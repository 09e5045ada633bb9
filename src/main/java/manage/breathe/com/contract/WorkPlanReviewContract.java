/*
 * Pairs a View that has start, success (with WorkPlanReviewBean) and failure callbacks with a
 * Presenter that fetches by token, id, date and type.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.WorkPlanReviewBean;

public interface WorkPlanReviewContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(WorkPlanReviewBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id, String date, String type) ;
    }
}
