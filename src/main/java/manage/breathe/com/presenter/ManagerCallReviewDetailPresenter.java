/*
 * Pages through call-review detail records. getData optionally signals loading, writes token,
 * user_id and page into the shared map and calls RequestUtils.callManagerReviewDetail. The
 * observer's onNext checks the captured page: page 1 goes to onLoadSuccess as a fresh list and
 * later pages go to onLoadMoreSuccess. Failures reach onLoadFailed.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.CallManagerReviewDetailBean;
import manage.breathe.com.contract.ManagerCallReviewDetailContract;
import manage.breathe.com.request.RequestUtils;

public class ManagerCallReviewDetailPresenter implements ManagerCallReviewDetailContract.Presenter
{
    private ManagerCallReviewDetailContract.View view;
    Map<String, String> map;

    public ManagerCallReviewDetailPresenter(ManagerCallReviewDetailContract.View view)
    {
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id, int page, boolean isFresh)
    {
        // Callers passing isFresh true get no onStartLoading call; the request itself is the same.
        if (!isFresh)
            view.onStartLoading();
        map.put("token", token);
        map.put("user_id", user_id);
        // page is sent as its decimal text, so 3 becomes "3". The int itself is captured by the
        // observer below for the page check.
        map.put("page", page + "");
        RequestUtils.callManagerReviewDetail(map, new Observer<CallManagerReviewDetailBean>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(CallManagerReviewDetailBean detailBean)
            {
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
