/*
 * Requests the branch-bank learning record for one fid. getData signals loading, writes token,
 * user_id and fid into the reused map and calls RequestUtils.branch_bank_manage_learn_data. The
 * observer passes the emitted bean to onLoadSuccess and a failure's message to onLoadFailed;
 * onSubscribe and onComplete are empty.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.BranchBankManageLearnDataBean;
import manage.breathe.com.contract.LearnRecordContract;
import manage.breathe.com.request.RequestUtils;

public class LearnRecordPresenter implements LearnRecordContract.Presenter
{
    private LearnRecordContract.View view;
    /**
     * Kept across calls. The three keys are rewritten on every call, so each request carries only
     * the current values.
     */
    Map<String, String> map;

    public LearnRecordPresenter(LearnRecordContract.View view)
    {
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id, String fid)
    {
        view.onStartLoading();
        map.put("token", token);
        map.put("user_id", user_id);
        map.put("fid", fid);
        RequestUtils.branch_bank_manage_learn_data(map, new Observer<BranchBankManageLearnDataBean>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(BranchBankManageLearnDataBean branchBankManageLearnDataBean)
            {
                view.onLoadSuccess(branchBankManageLearnDataBean);
            }

            @Override
            public void onError(Throwable e)
            {
                // For an exception created without a message, e.getMessage() returns null, and
                // that null is what the view receives.
                view.onLoadFailed(e.getMessage());
            }

            @Override
            public void onComplete()
            {

            }
        });
    }
}
