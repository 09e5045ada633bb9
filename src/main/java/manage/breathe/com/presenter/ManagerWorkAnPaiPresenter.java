/*
 * Loads work-plan review data. getData signals loading, fills the shared map with token, user_id
 * and an optional datetime, and calls RequestUtils.workPlanReview. The resulting bean goes to
 * onLoadSuccess and an error's message goes to onLoadFailed.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.WorkPlanReviewBean;
import manage.breathe.com.contract.ManagerWorkAnPaiContract;
import manage.breathe.com.request.RequestUtils;

/**
 * 工作安排
 */
public class ManagerWorkAnPaiPresenter implements ManagerWorkAnPaiContract.Presenter
{
    private ManagerWorkAnPaiContract.View view;
    Map<String, String> map;

    public ManagerWorkAnPaiPresenter(ManagerWorkAnPaiContract.View view)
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
        // The map is reused across calls, so an empty datetime removes the key. Without the
        // remove, a date from the previous request would still be sent.
        if (!TextUtils.isEmpty(datetime))
            map.put("datetime", datetime);
        else
            map.remove("datetime");
        RequestUtils.workPlanReview(map, new Observer<WorkPlanReviewBean>()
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
