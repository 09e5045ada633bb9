/*
 * Loads the work-arrangement detail of another user, look_user_id, on behalf of user_id and hands
 * it to the view. getData shows loading and writes three keys into the map held since
 * construction. The observer then relays one success bean or the error message.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.UserWorkArrangeDetailBean;
import manage.breathe.com.contract.WorkHenjiChildDetailContract;
import manage.breathe.com.request.RequestUtils;

public class WorkHenjiChildDetailPresenter implements WorkHenjiChildDetailContract.Presenter {
    private WorkHenjiChildDetailContract.View view;
    /**
     * Reused across calls; every call writes all three keys, so values from an earlier call are
     * replaced rather than left over.
     */
    Map<String,String> map;
    public WorkHenjiChildDetailPresenter(WorkHenjiChildDetailContract.View view){
        this.view=view;
        map=new HashMap<>();
    }


    @Override
    public void getData(String token, String user_id, String look_user_id) {
        view.onStartLoading();
        map.put("token",token);
        map.put("user_id",user_id);
        map.put("look_user_id",look_user_id);
        RequestUtils.user_work_arrange_detail(map, new Observer<UserWorkArrangeDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserWorkArrangeDetailBean detailBean) {
                view.onLoadSuccess(detailBean);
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
