/*
 * Loads one page of BranchBankerKehuDetailBean data through RequestUtils.branch_banker_kehu_detail
 * and passes it to the view. getData may signal loading, then fills a map that persists between
 * calls with token, user_id, an optional bank_id and the page, and subscribes. The page number
 * then routes the bean to the first-load or load-more callback.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.BranchBankerKehuDetailBean;
import manage.breathe.com.contract.BranchBankWeiHuDetailContract;
import manage.breathe.com.request.RequestUtils;

public class BranchBankWeiHuDetailPresenter implements BranchBankWeiHuDetailContract.Presenter {
    private BranchBankWeiHuDetailContract.View view;

    Map<String, String> map;

    public BranchBankWeiHuDetailPresenter(BranchBankWeiHuDetailContract.View view) {
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id, String bank_id, final int page, boolean isFresh) {
        // When isFresh is true, no start-loading callback is made. The view receives only the
        // result or the failure.
        if (!isFresh) {
            view.onStartLoading();
        }
        map.put("token", token);
        map.put("user_id", user_id);
        // An empty bank_id is simply not put. Because the map is shared, a value from an earlier
        // call remains in it.
        if (!TextUtils.isEmpty(bank_id)) {
            map.put("bank_id", bank_id);
        }
        // The page is always written, so it overwrites the previous call's page.
        map.put("page", "" + page);
        RequestUtils.branch_banker_kehu_detail(map, new Observer<BranchBankerKehuDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BranchBankerKehuDetailBean kehuDetailBean) {
                // Page 1 goes to onLoadSuccess, and any other value, such as 2, goes to
                // onLoadMoreSuccess.
                if (page == 1) {
                    view.onLoadSuccess(kehuDetailBean);
                } else {
                    view.onLoadMoreSuccess(kehuDetailBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadFailed(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
