/*
 * Fetches the BranchBankWorkArrangeBean for a user through RequestUtils.branch_bank_work_arrange
 * and reports it to the view. getData always calls onStartLoading first, then writes token and
 * user_id into the map built in the constructor and subscribes. There is no paging, so a result
 * always goes to onLoadSuccess and a failure goes to onLoadFailed.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.BranchBankWorkArrangeBean;
import manage.breathe.com.contract.BranchWorkPlanContract;
import manage.breathe.com.request.RequestUtils;

public class BranchWorkPlanPresenter implements BranchWorkPlanContract.Presenter{
    private BranchWorkPlanContract.View view;

    Map<String,String> map;

    public BranchWorkPlanPresenter(BranchWorkPlanContract.View view){
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id) {
        view.onStartLoading();
        // Only these two keys are ever put, so each call overwrites them and the reused map
        // carries nothing over.
        map.put("token",token);
        map.put("user_id",user_id);
        RequestUtils.branch_bank_work_arrange(map, new Observer<BranchBankWorkArrangeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BranchBankWorkArrangeBean arrangeBean) {
                // The whole bean goes to the view in one callback.
                view.onLoadSuccess(arrangeBean);
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadFailed(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
