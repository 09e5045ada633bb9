/*
 * Requests a BankCommentCountBean for a user through RequestUtils.bank_comment_count and hands it
 * to the view. getData signals the start of loading, then getDatas writes token and user_id into
 * the shared map and subscribes. The page argument only decides which success callback receives
 * the bean.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.BankCommentCountBean;
import manage.breathe.com.contract.BankCommentCountContract;
import manage.breathe.com.request.RequestUtils;

public class BankCommentCountPresenter implements BankCommentCountContract.Presenter{
    private BankCommentCountContract.View view;

    /**
     * The map is created once and reused by every call. Both of its keys are overwritten each
     * time, so no value from an earlier call is carried over.
     */
    Map<String,String> map;

    public BankCommentCountPresenter(BankCommentCountContract.View view){
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id,int page) {
        view.onStartLoading();
        getDatas(token,user_id,page);
    }

    /**
     * page is final so that the anonymous Observer can read it when the response arrives.
     */
    private void getDatas(String token, String user_id, final int page) {
        map.put("user_id",user_id);
        map.put("token",token);
        RequestUtils.bank_comment_count(map, new Observer<BankCommentCountBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BankCommentCountBean zhangHaoManagerBean) {
                // Page 1 counts as a first load and goes to onLoadSuccess. Any other value, for
                // example 2 or 0, goes to onLoadMoreSuccess.
                if (page == 1){
                    view.onLoadSuccess(zhangHaoManagerBean);
                }else{
                    view.onLoadMoreSuccess(zhangHaoManagerBean);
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
