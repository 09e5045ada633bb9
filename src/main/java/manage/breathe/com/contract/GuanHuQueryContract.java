/*
 * Pairs a View that has start, success (with AllBankQueryBean) and failure callbacks but no
 * load-more callback with a Presenter that queries by token and a name string.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.AllBankQueryBean;

public interface GuanHuQueryContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(AllBankQueryBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String name);
    }
}
