/*
 * Loads the call review for a given datetime. getData signals loading, writes token, user_id and
 * datetime into the reused map and sends it through RequestUtils.callManagerReview. The emitted
 * bean goes to onLoadSuccess, and an error's message goes to onLoadFailed.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.CallManagerReviewBean;
import manage.breathe.com.contract.ManagerCallReviewContract;
import manage.breathe.com.request.RequestUtils;

public class ManagerCallReviewPresenter implements ManagerCallReviewContract.Presenter
{
    private ManagerCallReviewContract.View view;
    Map<String, String> map;

    public ManagerCallReviewPresenter(ManagerCallReviewContract.View view)
    {
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id, String datetime)
    {
        view.onStartLoading();
        map.put("token", token);
        map.put("user_id", user_id);
        // datetime is put even when null or empty. Every key is therefore rewritten on each call,
        // and no earlier value lingers in the shared map.
        map.put("datetime", datetime);
        RequestUtils.callManagerReview(map, new Observer<CallManagerReviewBean>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(CallManagerReviewBean reviewBean)
            {
                view.onLoadSuccess(reviewBean);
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
