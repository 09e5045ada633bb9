/*
 * Requests the work arrangement for a day, optionally viewed as another user. getData makes a new
 * map, always sends token and user_id, and adds look_user_id and datetime only when they are
 * non-empty. It then calls RequestUtils.today_work_arrange. The emitted bean reaches onLoadSuccess
 * and a failure's message reaches onLoadFailed.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.TodayWorkArrangeBean;
import manage.breathe.com.contract.ManagerToDayWorkContract;
import manage.breathe.com.request.RequestUtils;

public class ManagerToDayWorkPresenter implements ManagerToDayWorkContract.Presenter
{
    private ManagerToDayWorkContract.View view;
    Map<String, String> map;

    public ManagerToDayWorkPresenter(ManagerToDayWorkContract.View view)
    {
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id, String look_user_id, String datetime)
    {
        view.onStartLoading();
        // With a new map per call, an omitted filter is truly absent from this request rather than
        // carried over from the last one. The map made in the constructor is replaced here before
        // it is ever sent.
        map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", user_id);
        if (!TextUtils.isEmpty(look_user_id))
            map.put("look_user_id", look_user_id);
        if (!TextUtils.isEmpty(datetime))
            map.put("datetime", datetime);
        RequestUtils.today_work_arrange(map, new Observer<TodayWorkArrangeBean>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(TodayWorkArrangeBean arrangeBean)
            {
                view.onLoadSuccess(arrangeBean);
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
