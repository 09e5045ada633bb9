/*
 * Loads a paged list of learning data and tells the view whether the result replaces the list or
 * extends it. getData fills the shared map and sends it through RequestUtils.manage_learn_data.
 * The reply is routed by page number: page 1 goes to onLoadSuccess and any other page to
 * onLoadMoreSuccess. Errors go to onLoadFailed.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.ManageLearnDataBean;
import manage.breathe.com.contract.LearnDataContract;
import manage.breathe.com.request.RequestUtils;

public class LearnDataPresenter implements LearnDataContract.Presenter
{
    private LearnDataContract.View view;
    Map<String, String> map;

    public LearnDataPresenter(LearnDataContract.View view)
    {
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id, String bank_id, int page, boolean isFresh)
    {
        // When isFresh is true the onStartLoading callback is skipped; every other step runs the
        // same.
        if (!isFresh)
            view.onStartLoading();
        map.put("token", token);
        map.put("user_id", user_id);
        // The map outlives calls, so an empty bank_id must remove the key. Otherwise a bank_id
        // from a previous call would still be sent.
        if (!TextUtils.isEmpty(bank_id))
            map.put("bank_id", bank_id);
        else
            map.remove("bank_id");
        map.put("page", page + "");
        RequestUtils.manage_learn_data(map, new Observer<ManageLearnDataBean>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(ManageLearnDataBean dataBean)
            {
                if (page == 1)
                {
                    view.onLoadSuccess(dataBean);
                } else
                {
                    view.onLoadMoreSuccess(dataBean);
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
