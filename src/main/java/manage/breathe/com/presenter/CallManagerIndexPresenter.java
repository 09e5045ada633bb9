/*
 * Loads a CallManagerIndexBean for a user and passes it to the view. call_manager_index calls
 * onStartLoading before delegating to getCallManagerIndex. getCallManagerIndex writes token and
 * user_id into the reused map and subscribes to RequestUtils.callMagerIndex, and success and
 * failure each go to a single view callback.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.CallManagerIndexBean;
import manage.breathe.com.contract.CallManagerContract;
import manage.breathe.com.request.RequestUtils;

public class CallManagerIndexPresenter implements CallManagerContract.Presenter{
    private CallManagerContract.View view;

    Map<String,String> map;

    public CallManagerIndexPresenter(CallManagerContract.View view){
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void call_manager_index(String token, String user_id) {
        view.onStartLoading();
        // The loading signal is always sent before the request starts, with no refresh option.
        getCallManagerIndex(token,user_id);
    }

    /**
     * Both keys are overwritten on every call, so reusing the map sends no leftover values.
     */
    private void getCallManagerIndex(String token, String user_id) {
        map.put("token",token);
        map.put("user_id",user_id);
        RequestUtils.callMagerIndex(map, new Observer<CallManagerIndexBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CallManagerIndexBean indexBean) {
                // There is no paging here, so every result goes to onLoadSuccess.
                view.onLoadSuccess(indexBean);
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
