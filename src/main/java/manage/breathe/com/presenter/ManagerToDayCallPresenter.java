/*
 * Fetches the day's call data, either for the caller or for another user named by look_user_id.
 * getData builds a new parameter map for each call and adds look_user_id and datetime only when
 * they are non-empty. It then passes the map to RequestUtils.todayCallManager; the bean goes to
 * onLoadSuccess and errors go to onLoadFailed.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.ToDayCallManagerBean;
import manage.breathe.com.contract.ManagerToDayCallContract;
import manage.breathe.com.request.RequestUtils;

public class ManagerToDayCallPresenter implements ManagerToDayCallContract.Presenter
{
    private ManagerToDayCallContract.View view;
    Map<String, String> map;

    public ManagerToDayCallPresenter(ManagerToDayCallContract.View view)
    {
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id, String look_user_id, String datetime)
    {
        view.onStartLoading();
        // Replacing the map on each call drops look_user_id and datetime from earlier requests. An
        // empty argument therefore really omits the key instead of resending an old value.
        map = new HashMap<>();
        map.put("user_id", user_id);
        if (!TextUtils.isEmpty(look_user_id))
            map.put("look_user_id", look_user_id);
        map.put("token", token);
        if (!TextUtils.isEmpty(datetime))
            map.put("datetime", datetime);
        RequestUtils.todayCallManager(map, new Observer<ToDayCallManagerBean>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(ToDayCallManagerBean managerBean)
            {
                view.onLoadSuccess(managerBean);
            }

            @Override
            public void onError(Throwable e)
            {
                view.onLoadFailed(e.getMessage());
            }

            @Override
            public void onComplete()
            {

            }
        });
    }
}
