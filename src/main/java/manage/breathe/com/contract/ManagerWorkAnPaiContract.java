/*
 * Pairs a View that has start, success and failure callbacks for WorkPlanReviewBean, the bean
 * WorkPlanReviewContract also uses, with a Presenter that fetches by token, name and date.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.WorkPlanReviewBean;

public interface ManagerWorkAnPaiContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(WorkPlanReviewBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String name, String date) ;
    }
}
