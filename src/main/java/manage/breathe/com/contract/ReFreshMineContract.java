/*
 * Pairs a View that gets a LoginBean on success or a no-argument error with a Presenter whose
 * refresh takes token and userId.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.LoginBean;

public interface ReFreshMineContract {
    interface View{
        void onRefreshError();
        void onRefreshSuccess(LoginBean loginBean);
    }
    interface Presenter extends BasePresenter{
        void refresh(String token, String userId);
    }
}
