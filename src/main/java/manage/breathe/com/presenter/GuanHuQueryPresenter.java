/*
 * Fetches an AllBankQueryBean for a user through RequestUtils.all_bank_query and hands it to the
 * view. getData calls onStartLoading, writes token and user_id into the map built in the
 * constructor, and subscribes. The bean goes to onLoadSuccess and an error message goes to
 * onLoadFailed, with no paging.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.AllBankQueryBean;
import manage.breathe.com.contract.GuanHuQueryContract;
import manage.breathe.com.request.RequestUtils;

public class GuanHuQueryPresenter implements GuanHuQueryContract.Presenter{
    private GuanHuQueryContract.View view;

    Map<String,String> map;

    public GuanHuQueryPresenter(GuanHuQueryContract.View view){
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id) {
        view.onStartLoading();
        // Only these two keys are ever put, so each call fully overwrites the reused map.
        map.put("token",token);
        map.put("user_id",user_id);
        RequestUtils.all_bank_query(map, new Observer<AllBankQueryBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AllBankQueryBean queryBean) {
                // The whole bean is delivered in one callback.
                view.onLoadSuccess(queryBean);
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
