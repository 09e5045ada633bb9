/*
 * Loads the account-management data for a user and passes it to the view. getData shows loading
 * and delegates to getDatas, which sends only token and user_id through the reused map. The page
 * number is not put into the request and serves only to choose the view callback.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.ZhangHaoManagerBean;
import manage.breathe.com.contract.ZhangHaoManagerContract;
import manage.breathe.com.request.RequestUtils;

public class ZhangHaoManagerPresenter implements ZhangHaoManagerContract.Presenter {
    private ZhangHaoManagerContract.View view;
   Map<String,String> map;
    public ZhangHaoManagerPresenter(ZhangHaoManagerContract.View view){
        this.view=view;
        map=new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id,int page) {
        view.onStartLoading();
        getDatas(token,user_id,page);
    }

    /**
     * pages is final so the anonymous observer can still read it after getDatas returns.
     */
    private void getDatas(String token, String user_id, final int pages){
        map.put("user_id",user_id);
        map.put("token",token);
        RequestUtils.user_manager(map, new Observer<ZhangHaoManagerBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ZhangHaoManagerBean zhangHaoManagerBean) {
            // Page 1 goes to onLoadSuccess and any other value goes to onLoadMoreSuccess, so the
            // view decides whether to replace or append.
            if (pages==1){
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
