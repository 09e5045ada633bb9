/*
 * Pages through work arrangements for a bank on behalf of a user and forwards each page to the
 * view. getData may show loading and writes token, user_id, bank_id and page into the map kept
 * since construction. The observer then picks the callback by page.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.UserWorkArrangeBean;
import manage.breathe.com.contract.WorkersWorkPlanContract;
import manage.breathe.com.request.RequestUtils;

public class WorkersWorkPlanPresenter implements WorkersWorkPlanContract.Presenter {
    private WorkersWorkPlanContract.View view;
    Map<String,String> map;
    public WorkersWorkPlanPresenter(WorkersWorkPlanContract.View view){
        this.view=view;
        map=new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id, String bank_id,final int page,boolean isFresh) {
        // Passing isFresh as true suppresses onStartLoading but still sends the request.
        if (!isFresh){
            view.onStartLoading();
        }
        map.put("token",token);
        map.put("user_id",user_id);
        map.put("bank_id",bank_id);
        map.put("page",page+"");
        RequestUtils.user_work_arrange(map, new Observer<UserWorkArrangeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserWorkArrangeBean arrangeBean) {
            // For example, page 1 calls onLoadSuccess while page 2 calls onLoadMoreSuccess; an
            // error on any page goes to onLoadFailed with its message.
            if (page==1){
                view.onLoadSuccess(arrangeBean);
            }else{
                view.onLoadMoreSuccess(arrangeBean);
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
