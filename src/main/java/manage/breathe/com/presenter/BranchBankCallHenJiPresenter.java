/*
 * Fetches a BranchBankWorkHenjiBean for a bank and a date through
 * RequestUtils.branch_bank_call_henji and delivers it to the view. getData writes token, user_id,
 * an optional bank_id and the date into a map kept across calls, then subscribes. The page
 * argument only chooses between onLoadSuccess and onLoadMoreSuccess once the bean arrives.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.BranchBankWorkHenjiBean;
import manage.breathe.com.contract.BranchBankCallHenJiContract;
import manage.breathe.com.request.RequestUtils;

public class BranchBankCallHenJiPresenter implements BranchBankCallHenJiContract.Presenter{
    private BranchBankCallHenJiContract.View view;

    Map<String,String> map;

    public BranchBankCallHenJiPresenter(BranchBankCallHenJiContract.View view){
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id,String bank_id,String date,final int page,boolean isFresh) {
        // A refresh skips the start-loading callback. Otherwise the view is told before the
        // request is made.
        if (!isFresh){
            view.onStartLoading();
        }
        map.put("token",token);
        map.put("user_id",user_id);
        // When bank_id is empty, nothing is put. Any bank_id left in the shared map by an earlier
        // call is then still sent.
        if (!TextUtils.isEmpty(bank_id)){
            map.put("bank_id",bank_id);
        }
        // The date is put as given, with no emptiness check, under the key this_date.
        map.put("this_date",date);
        RequestUtils.branch_bank_call_henji(map, new Observer<BranchBankWorkHenjiBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BranchBankWorkHenjiBean henjiBean) {
                // Page 1 goes to onLoadSuccess, and any other page, e.g. 2, goes to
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
