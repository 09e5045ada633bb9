/*
 * Builds a filtered, sorted and paged customer-list query and hands the result to the view.
 * getData clears the shared map and always sends token, user_id and page. Each other filter is
 * added only when it is non-empty, and the map then goes to RequestUtils.my_customer_List. onNext
 * sends page 1 to onLoadSuccess and any later page to onLoadMoreSuccess; errors go to
 * onLoadFailed.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.MyKehulListBean;
import manage.breathe.com.contract.MineCustomerContract;
import manage.breathe.com.request.RequestUtils;

public class MineCustomerPresenter implements MineCustomerContract.Presenter
{
    private MineCustomerContract.View view;
    Map<String, String> map;

    public MineCustomerPresenter(MineCustomerContract.View view)
    {
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id, String keyword, String age_start, String age_end, String sex, String sort_money, String sort_rank, String sort_call_time, String rank, String is_call, int page, String product, String other, String dk_rank)
    {
        view.onStartLoading();
        // Clearing first means a filter left empty in this call is omitted entirely, instead of
        // keeping the value from the previous search.
        map.clear();
        map.put("token", token);
        map.put("user_id", user_id);
        if (!TextUtils.isEmpty(keyword))
            map.put("keyword", keyword);
        if (!TextUtils.isEmpty(age_start))
            map.put("age_start", age_start);
        if (!TextUtils.isEmpty(age_end))
            map.put("age_end", age_end);
        // sex arrives as display text and is sent as a code. Exactly 男 gives 1, any other
        // non-empty text gives 2, and empty or null leaves the key out.
        if (!TextUtils.isEmpty(sex))
        {
            if ("男".equals(sex))
                map.put("sex", "1");
            else
                map.put("sex", "2");
        }
        if (!TextUtils.isEmpty(sort_money))
            map.put("sort_money", sort_money);
        if (!TextUtils.isEmpty(sort_rank))
            map.put("sort_rank", sort_rank);
        if (!TextUtils.isEmpty(sort_call_time))
            map.put("sort_call_time", sort_call_time);
        if (!TextUtils.isEmpty(rank))
            map.put("rank", rank);
        if (!TextUtils.isEmpty(is_call))
            map.put("is_call", is_call);
        // page is sent unconditionally, so page 2 goes out as "2". The same int later picks
        // onLoadSuccess or onLoadMoreSuccess.
        map.put("page", page + "");
        if (!TextUtils.isEmpty(product))
            map.put("product", product);
        if (!TextUtils.isEmpty(other))
            map.put("other", other);
        if (!TextUtils.isEmpty(dk_rank))
            map.put("dk_rank", dk_rank);
        RequestUtils.my_customer_List(map, new Observer<MyKehulListBean>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(MyKehulListBean listBean)
            {
                if (page == 1)
                {
                    view.onLoadSuccess(listBean);
                } else
                {
                    view.onLoadMoreSuccess(listBean);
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
