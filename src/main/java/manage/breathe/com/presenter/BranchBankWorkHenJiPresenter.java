/*
 * Loads one page of BranchBankWorkHenjiBean data for a bank and date through
 * RequestUtils.branch_bank_work_henji and returns it to the view. getData may signal loading, then
 * writes token, user_id, an optional bank_id, the date as this_date and the page into a map reused
 * across calls, and subscribes. Page 1 results go to onLoadSuccess and later pages go to
 * onLoadMoreSuccess.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.BranchBankWorkHenjiBean;
import manage.breathe.com.contract.BranchBankWorkHenJiContract;
import manage.breathe.com.request.RequestUtils;

public class BranchBankWorkHenJiPresenter implements BranchBankWorkHenJiContract.Presenter{
    private BranchBankWorkHenJiContract.View view;

    Map<String,String> map;

    public BranchBankWorkHenJiPresenter(BranchBankWorkHenJiContract.View view){
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id, String bank_id, String date, final int page, boolean isFresh) {
        // A refresh skips onStartLoading. The request still runs.
        if (!isFresh){
            view.onStartLoading();
        }
        map.put("token",token);
        map.put("user_id",user_id);
        // An empty bank_id is not put, so a bank_id written by an earlier call is still sent.
        if (!TextUtils.isEmpty(bank_id)){
            map.put("bank_id",bank_id);
        }
        // The date has no emptiness check and is sent under the key this_date.
        map.put("this_date",date);
        // The page is sent as its decimal string, e.g. 5 becomes "5".
        map.put("page",""+page);
        RequestUtils.branch_bank_work_henji(map, new Observer<BranchBankWorkHenjiBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BranchBankWorkHenjiBean henjiBean) {
                // Only page 1 is a first load. Every other page number is routed to
                // onLoadMoreSuccess.
                if (page == 1){
                    view.onLoadSuccess(henjiBean);
                }else{
                    view.onLoadMoreSuccess(henjiBean);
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
