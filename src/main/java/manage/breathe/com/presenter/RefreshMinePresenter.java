/*
 * Sends a refresh request for the current account through RequestUtils and reports the outcome to
 * the bound view. refresh only delegates to refreshMine, which builds the form map and hands an
 * RxJava Observer to the request. The view then receives either the LoginBean or a bare error
 * signal with no details.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.LoginBean;
import manage.breathe.com.contract.ReFreshMineContract;
import manage.breathe.com.request.RequestUtils;

public class RefreshMinePresenter implements ReFreshMineContract.Presenter {

    private ReFreshMineContract.View view;

    public RefreshMinePresenter( ReFreshMineContract.View view) {
        this.view = view;
    }

    @Override
    public void refresh(String user_id,String token) {
        refreshMine(user_id,token);
    }

    private void refreshMine(String user_id,String token){
        Map<String,String> map=new HashMap<>();
        // user_id is sent only when non-empty, so an empty or null id yields a request carrying
        // just the token.
        if (!TextUtils.isEmpty(user_id)){
            map.put("user_id",user_id);
        }
        map.put("token",token);
        RequestUtils.refreshMine(map, new Observer<LoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginBean loginBean) {
                view.onRefreshSuccess(loginBean);
            }

            @Override
            public void onError(Throwable e) {
                view.onRefreshError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
