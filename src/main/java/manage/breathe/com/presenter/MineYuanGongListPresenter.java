/*
 * Loads a paged list of records from the branch_banker_user_manager request, with optional bank,
 * keyword and page filters. getData builds a new map on each call. It adds bank_id and keyword
 * only when they are non-empty and page only when it is positive, then calls
 * RequestUtils.branch_banker_user_manager. onNext treats page 1 as a fresh list for onLoadSuccess,
 * and every other page, zero included, as more data for onLoadMoreSuccess.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.BranchBankerUserManagerBean;
import manage.breathe.com.contract.MineYuanGongListContract;
import manage.breathe.com.request.RequestUtils;

public class MineYuanGongListPresenter implements MineYuanGongListContract.Presenter
{
    private MineYuanGongListContract.View view;
    Map<String, String> map;

    public MineYuanGongListPresenter(MineYuanGongListContract.View view)
    {
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id, String bank_id, int page, String keyword, boolean isFresh)
    {
        if (!isFresh)
            view.onStartLoading();
        map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("token", token);
        if (!TextUtils.isEmpty(bank_id))
            map.put("bank_id", bank_id);
        // A page of 0 or less is left out of the request. onNext still routes such a reply to
        // onLoadMoreSuccess, because only 1 counts as a first page.
        if (page > 0)
            map.put("page", page + "");
        if (!TextUtils.isEmpty(keyword))
            map.put("keyword", keyword);
        RequestUtils.branch_banker_user_manager(map, new Observer<BranchBankerUserManagerBean>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(BranchBankerUserManagerBean userManagerBean)
            {
                if (page == 1)
                {
                    view.onLoadSuccess(userManagerBean);
                } else
                {
                    view.onLoadMoreSuccess(userManagerBean);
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
