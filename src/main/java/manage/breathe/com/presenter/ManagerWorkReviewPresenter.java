/*
 * Fetches work-plan review data for a datetime, optionally for another user given by look_user_id.
 * getData signals loading, updates the shared map and calls RequestUtils.workManagerReview. The
 * bean goes to onLoadSuccess and a failure's message goes to onLoadFailed.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.WorkPlanReviewBean;
import manage.breathe.com.contract.WorkPlanReviewContract;
import manage.breathe.com.request.RequestUtils;

public class ManagerWorkReviewPresenter implements WorkPlanReviewContract.Presenter
{
    private WorkPlanReviewContract.View view;
    Map<String, String> map;

    public ManagerWorkReviewPresenter(WorkPlanReviewContract.View view)
    {
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id, String look_user_id, String datetime)
    {
        view.onStartLoading();
        map.put("token", token);
        map.put("user_id", user_id);
        // datetime is written on every call, even as null, so it replaces any earlier value in the
        // reused map.
        map.put("datetime", datetime);
        // look_user_id is removed when empty, so a user viewed in an earlier call is not sent
        // again.
        if (!TextUtils.isEmpty(look_user_id))
            map.put("look_user_id", look_user_id);
        else
            map.remove("look_user_id");
        RequestUtils.workManagerReview(map, new Observer<WorkPlanReviewBean>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(WorkPlanReviewBean reviewBean)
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
