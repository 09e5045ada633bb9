/*
 * Requests one page of BranchBankJifenDetailBean data for a bank over an optional date range and
 * delivers it to the view. getData may signal loading, then puts token, user_id, the page and any
 * non-empty bank_id, start and end into a map reused across calls. It then subscribes to
 * RequestUtils.branch_bank_jifen_detail, and page 1 results go to onLoadSuccess while later pages
 * go to onLoadMoreSuccess.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.BranchBankJifenDetailBean;
import manage.breathe.com.contract.BranchBankJiFenRankDetailContract;
import manage.breathe.com.request.RequestUtils;

public class BranchBankJiFenRankDetailPresenter implements BranchBankJiFenRankDetailContract.Presenter {
    private BranchBankJiFenRankDetailContract.View view;

    Map<String, String> map;

    public BranchBankJiFenRankDetailPresenter(BranchBankJiFenRankDetailContract.View view) {
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id, String bank_id, String start_time, String end_time, final int page, boolean isFresh) {
        // isFresh true suppresses onStartLoading. The request itself is made either way.
        if (!isFresh) {
            view.onStartLoading();
        }
        map.put("token", token);
        map.put("user_id", user_id);
        // An empty bank_id is not put, so any value from an earlier call stays in the shared map.
        if (!TextUtils.isEmpty(bank_id)) {
            map.put("bank_id", bank_id);
        }
        // start_time and end_time are sent under the keys start_date and end_date. Each is checked
        // on its own, so one end of the range can be sent without the other.
        if (!TextUtils.isEmpty(start_time)) {
            map.put("start_date", start_time);
        }
        // An empty end_time leaves any end_date from a previous call in place, the same as for
        // start_date.
        if (!TextUtils.isEmpty(end_time)) {
            map.put("end_date", end_time);
        }
        // The page becomes a string by concatenation, so 4 is sent as "4".
        map.put("page", "" + page);
        RequestUtils.branch_bank_jifen_detail(map, new Observer<BranchBankJifenDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BranchBankJifenDetailBean detailBean) {
                // Only page 1 counts as a first load. Every other number is treated as more data.
                if (page == 1) {
                    view.onLoadSuccess(detailBean);
                } else {
                    view.onLoadMoreSuccess(detailBean);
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
