/*
 * Pairs a View that gets BranchBankerUserManagerBean on load or load-more, or a failure message,
 * with a Presenter whose getData takes token, bankId, name, page, then a String status, then
 * isClearOldList.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.BranchBankerUserManagerBean;

public interface MineYuanGongListContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(BranchBankerUserManagerBean bean);
        void onLoadMoreSuccess(BranchBankerUserManagerBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String bankId,String name,int page,String status, boolean
                isClearOldList);
    }
}
