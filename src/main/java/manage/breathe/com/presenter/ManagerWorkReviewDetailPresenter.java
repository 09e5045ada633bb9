/*
 * Pages through work-review detail records for a user. getData skips onStartLoading when isFresh
 * is true, writes token, user_id and page into the shared map, and calls
 * RequestUtils.workManagerReviewDetail. In onNext, the page captured from the call decides the
 * callback: 1 means a first page for onLoadSuccess, and anything else means an extra page for
 * onLoadMoreSuccess.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.ManagerWorkReviewDetailBean;
import manage.breathe.com.contract.ManagerWorkReviewDetailContract;
import manage.breathe.com.request.RequestUtils;

public class ManagerWorkReviewDetailPresenter implements ManagerWorkReviewDetailContract.Presenter
{
    private ManagerWorkReviewDetailContract.View view;
    Map<String, String> map;

    public ManagerWorkReviewDetailPresenter(ManagerWorkReviewDetailContract.View view)
    {
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id, int page, boolean isFresh)
    {
        if (!isFresh)
            view.onStartLoading();
        map.put("token", token);
        map.put("user_id", user_id);
        map.put("page", page + "");
        RequestUtils.workManagerReviewDetail(map, new Observer<ManagerWorkReviewDetailBean>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(ManagerWorkReviewDetailBean detailBean)
            {
                // The check uses the page of this request, not the latest one. If page 2 is in
                // flight and page 1 is requested again, each reply still reaches its own callback.
                if (page == 1)
                {
                    view.onLoadSuccess(detailBean);
                } else
                {
                    view.onLoadMoreSuccess(detailBean);
                }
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
