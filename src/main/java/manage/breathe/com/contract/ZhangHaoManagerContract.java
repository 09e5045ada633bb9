/*
 * Pairs a View that gets ZhangHaoManagerBean on load or load-more, or a failure message, with a
 * Presenter that fetches by token, a capitalised Id and page.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.ZhangHaoManagerBean;

public interface ZhangHaoManagerContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(ZhangHaoManagerBean bean);
        void onLoadMoreSuccess(ZhangHaoManagerBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String Id,int page);
    }
}
