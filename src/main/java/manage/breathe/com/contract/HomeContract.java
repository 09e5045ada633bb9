/*
 * Pairs a View whose success callback gets a type string along with the HomeBean with a Presenter
 * whose index takes name, token and date, in that order.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.HomeBean;

public interface HomeContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(HomeBean bean, String type);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void index(String name, String token, String date);
    }
}
