/*
 * Requests branch-bank and branch-personnel data for a user and a numeric type, and delivers the
 * result or the error message to the view. getData signals loading first and fills the shared map.
 * The RequestUtils observer then reports back once.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.BranchBankAndBranchPersonalBean;
import manage.breathe.com.contract.WorkHenjiContract;
import manage.breathe.com.request.RequestUtils;

public class WorkHenjiPresenter implements WorkHenjiContract.Presenter {

    private WorkHenjiContract.View view;
    /**
     * Kept from the constructor; the same three keys are overwritten on each call.
     */
    Map<String,String> map;
    public WorkHenjiPresenter(WorkHenjiContract.View view){
        this.view=view;
        map=new HashMap<>();
    }
    @Override
    public void getData(String token, String user_id, int type) {
        view.onStartLoading();
        map.put("token",token);
        map.put("user_id",user_id);
        // The int type is sent as its decimal string, so 2 becomes "2", because the form map holds
        // only strings.
        map.put("type",type+"");
        RequestUtils.branch_bank_and_branch_personal(map, new Observer<BranchBankAndBranchPersonalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BranchBankAndBranchPersonalBean branchBankAndBranchPersonalBean) {
                view.onLoadSuccess(branchBankAndBranchPersonalBean);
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
