/*
 * Pairs a View that has start, success (with ToDayCallManagerBean) and failure callbacks, with no
 * load-more, with a Presenter that fetches by token, id, bankId and date.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.ToDayCallManagerBean;

public interface ManagerToDayCallContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(ToDayCallManagerBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String id, String bankId, String date) ;
    }
}
