/*
 * Pages through the work traces of a looked-at user and routes each page to the view. getData may
 * show a loading state and fills the reused map, including the page number. The observer chooses
 * between the first-load and load-more callbacks by page.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.UserWorkHenjiBean;
import manage.breathe.com.contract.WorkersWorkMarkContract;
import manage.breathe.com.request.RequestUtils;

public class WorkersWorkMarkPresenter implements WorkersWorkMarkContract.Presenter {

    private WorkersWorkMarkContract.View view;
    Map<String,String> map;
    public WorkersWorkMarkPresenter(WorkersWorkMarkContract.View view){
        this.view=view;
        map=new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id, String look_user_id,final int page,boolean isFresh) {
       // A true isFresh skips onStartLoading; the request itself is sent either way.
       if (!isFresh){
           view.onStartLoading();
       }

        map.put("token",token);
        map.put("user_id",user_id);
        map.put("look_user_id",look_user_id);
        map.put("page",page+"");
        RequestUtils.user_work_henji(map, new Observer<UserWorkHenjiBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserWorkHenjiBean henjiBean) {
                // Page 1 replaces the list and later pages append; page is final so the anonymous
                // observer can read it.
                if (page==1){
                    view.onLoadSuccess(henjiBean);
                }else{
                    view.onLoadMoreSuccess(henjiBean);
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
