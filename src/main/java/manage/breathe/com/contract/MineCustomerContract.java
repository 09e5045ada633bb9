/*
 * Pairs a view and a presenter for a paged customer list. getData takes filter, sort and keyword
 * strings plus an int page. Results come back through onLoadSuccess or onLoadMoreSuccess, and
 * failures through onLoadFailed.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.MyKehulListBean;

public interface MineCustomerContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(MyKehulListBean bean);
        void onLoadMoreSuccess(MyKehulListBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String token, String user_id, String keyword, String age_start, String age_end, String sex, String sort_money, String sort_rank, String sort_call_time, String rank, String is_call, int page, String product, String other, String dk_rank);
    }
}
