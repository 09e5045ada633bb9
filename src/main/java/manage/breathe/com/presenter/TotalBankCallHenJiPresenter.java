/*
 * Fetches the combined bank call-trace data for one user and passes it to the view. getData
 * signals loading and fills the shared map. The RequestUtils observer then forwards either the
 * single result or the error message.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.TotalBankWorkHenjiBean;
import manage.breathe.com.contract.TotalBankCallHenJiContract;
import manage.breathe.com.request.RequestUtils;

public class TotalBankCallHenJiPresenter implements TotalBankCallHenJiContract.Presenter {

    private TotalBankCallHenJiContract.View view;
    /**
     * Created once in the constructor and reused, so each getData call overwrites the same token
     * and user_id keys.
     */
    Map<String,String> map;
    public TotalBankCallHenJiPresenter(TotalBankCallHenJiContract.View view){
        this.view=view;
        map=new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id) {
        view.onStartLoading();
        map.put("token",token);
        map.put("user_id",user_id);
        RequestUtils.total_bank_call_henji(map, new Observer<TotalBankWorkHenjiBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TotalBankWorkHenjiBean henjiBean) {
                view.onLoadSuccess(henjiBean);
            }

            @Override
            public void onError(Throwable e) {
                // Only the throwable's message reaches the view, and that message may be null.
                view.onLoadFailed(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
