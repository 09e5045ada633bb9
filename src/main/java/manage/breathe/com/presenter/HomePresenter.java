/*
 * Loads a HomeBean for a user and a type and passes both back to the view. index calls
 * onStartLoading, then getIndex writes token, user_id and type into a map reused across calls and
 * subscribes to RequestUtils.index. On success the bean is delivered together with the type that
 * was requested, and on error only the message is delivered.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.HomeBean;
import manage.breathe.com.contract.HomeContract;
import manage.breathe.com.request.RequestUtils;

public class HomePresenter implements HomeContract.Presenter{

    private HomeContract.View view;

    Map<String,String> map;

    public HomePresenter(HomeContract.View view){
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void index(String token, String user_id,String type) {
        view.onStartLoading();
        // The loading signal always comes before the request, since there is no refresh flag.
        getIndex(token,user_id,type);
    }

    /**
     * type is final so that the anonymous Observer can capture it and return it with the bean.
     */
    private void getIndex(String token, String user_id, final String type) {
        map.put("token",token);
        map.put("user_id",user_id);
        // type is put without an emptiness check, and all three keys are overwritten on each call.
        map.put("type",type);
        RequestUtils.index(map, new Observer<HomeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeBean homeBean) {
                // The requested type is passed back with the bean, so the view learns which type
                // this result belongs to.
                view.onLoadSuccess(homeBean,type);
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
