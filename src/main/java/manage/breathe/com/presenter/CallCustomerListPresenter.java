/*
 * Loads one page of UserCallListBean data through RequestUtils.user_call_list and passes it to the
 * view. getData may signal loading, then writes token, user_id, look_user_id, type and page into a
 * map reused across calls, and subscribes. Page 1 results go to onLoadSuccess and later pages go
 * to onLoadMoreSuccess.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.UserCallListBean;
import manage.breathe.com.contract.CallCustomerListContract;
import manage.breathe.com.request.RequestUtils;

public class CallCustomerListPresenter implements CallCustomerListContract.Presenter{
    private CallCustomerListContract.View view;

    Map<String,String> map;

    public CallCustomerListPresenter(CallCustomerListContract.View view){
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id,String look_user_id,int type,final int page,boolean isFresh) {
        // On a refresh onStartLoading is skipped, so the view gets only the outcome callback.
        if (!isFresh){
            view.onStartLoading();
        }
        map.put("token",token);
        map.put("user_id",user_id);
        // look_user_id is put without an emptiness check, next to the caller's own user_id.
        map.put("look_user_id",look_user_id);
        // type and page are ints sent as decimal strings, so type 2 and page 1 become "2" and "1".
        map.put("type",""+type);
        map.put("page",""+page);
        RequestUtils.user_call_list(map, new Observer<UserCallListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserCallListBean callListBean) {
                // Page 1 counts as a first load. Any other page, e.g. 3, is delivered as more
                // data.
                if (page == 1 ){
                    view.onLoadSuccess(callListBean);
                }else{
                    view.onLoadMoreSuccess(callListBean);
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
