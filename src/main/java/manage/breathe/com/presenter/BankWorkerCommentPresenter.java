/*
 * Loads one page of BranchBankCommentDetailBean data through
 * RequestUtils.branch_bank_comment_detail and passes it to the view. getData may signal loading,
 * then puts token, user_id, an optional bank_id and the page into a map that lives as long as the
 * presenter, and subscribes. When the bean arrives, the page number picks between the first-load
 * and load-more callbacks.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.BranchBankCommentDetailBean;
import manage.breathe.com.contract.BankWorkerCommentContract;
import manage.breathe.com.request.RequestUtils;

public class BankWorkerCommentPresenter implements BankWorkerCommentContract.Presenter{
    private BankWorkerCommentContract.View view;

    Map<String,String> map;

    public BankWorkerCommentPresenter(BankWorkerCommentContract.View view){
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id,String bank_id,final int page,boolean isFresh) {
        // On a refresh (isFresh true) onStartLoading is skipped, so the view hears only the
        // success or failure.
        if (!isFresh){
            view.onStartLoading();
        }
        map.put("token",token);
        map.put("user_id",user_id);
        // An empty bank_id is not put. Because the map is reused, a bank_id put by an earlier call
        // then stays in this request.
        if (!TextUtils.isEmpty(bank_id)){
            map.put("bank_id",bank_id);
        }
        // The page is sent as decimal text, so page 3 becomes "3".
        map.put("page",""+page);
        RequestUtils.branch_bank_comment_detail(map, new Observer<BranchBankCommentDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BranchBankCommentDetailBean branchBankCommentDetailBean) {
                // Page 1 goes to onLoadSuccess, and every other page number goes to
                // onLoadMoreSuccess.
                if (page == 1){
                    view.onLoadSuccess(branchBankCommentDetailBean);
                }else{
                    view.onLoadMoreSuccess(branchBankCommentDetailBean);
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
