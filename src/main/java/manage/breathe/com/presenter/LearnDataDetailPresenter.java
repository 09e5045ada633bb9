/*
 * Fetches one learning-data detail record for the view. getData first marks loading on the view,
 * then fills the reused parameter map with token, user_id, bank_id and fid and passes it to
 * RequestUtils. The observer forwards the emitted bean to onLoadSuccess, or an error's message to
 * onLoadFailed. onSubscribe and onComplete do nothing.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.LearnDataDetailBean;
import manage.breathe.com.contract.LearnDataDetailContract;
import manage.breathe.com.request.RequestUtils;

public class LearnDataDetailPresenter implements LearnDataDetailContract.Presenter
{
    private LearnDataDetailContract.View view;
    /**
     * Request parameters, created once and reused by every getData call. All four keys are
     * overwritten each time, so no value from an earlier call survives into the next request.
     */
    Map<String, String> map;

    public LearnDataDetailPresenter(LearnDataDetailContract.View view)
    {
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id, String bank_id, String fid)
    {
        view.onStartLoading();
        map.put("token", token);
        map.put("user_id", user_id);
        map.put("bank_id", bank_id);
        map.put("fid", fid);
        RequestUtils.person_bank_manage_learn_data(map, new Observer<LearnDataDetailBean>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(LearnDataDetailBean learnDataBean)
            {
                view.onLoadSuccess(learnDataBean);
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
