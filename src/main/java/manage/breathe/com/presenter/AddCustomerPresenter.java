/*
 * Builds a request map for a new customer record and sends it through RequestUtils.addCustomer,
 * reporting the outcome to the view. sendData calls onStartLoading first. It then fills a map that
 * always holds user_id and token, and holds each other field only when that field is non-empty.
 * Finally it subscribes, and the raw ResponseBody goes to onLoadSuccess while the error message
 * goes to onLoadFailed.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.contract.AddCustomerContract;
import manage.breathe.com.request.RequestUtils;

import okhttp3.ResponseBody;

public class AddCustomerPresenter implements AddCustomerContract.Presenter{
    private AddCustomerContract.View view;

    /**
     * A fresh map is built on every call, so a field set on an earlier call is not sent when a
     * later call leaves it empty.
     */
    Map<String,String> map;

    public AddCustomerPresenter(AddCustomerContract.View view){
        this.view = view;
        // This map only keeps the field non-null until the first sendData call replaces it.
        map = new HashMap<>();
    }

    @Override
    public void sendData(String token, String user_id, String name, String sex, String age, String phone, String kehu_wx, String product, String kehu_address, String kehu_family, String take_money, String expend_money, String work_type, String work_pos, String other_money, String kehu_like, String drive_type, String other_info,String email,String birthday,String kehu_region,String phone2,String kehu_rank,String kehu_street,String kehu_house,String money_exp_date,String daikuan_exp_date) {
        view.onStartLoading();
        map = new HashMap<>();
        // user_id and token are put without any check, even when null or empty. Every field below
        // is skipped when TextUtils.isEmpty reports null or a zero-length string.
        map.put("user_id",user_id);
        map.put("token",token);
        // Each key matches its parameter name except sex, which is turned into a code first. A
        // value of only spaces still counts as non-empty and is sent.
        if (!TextUtils.isEmpty(name)){ map.put("name",name); }
        if (!TextUtils.isEmpty(sex)){
            // Only the exact string 男 becomes code "1". Any other non-empty value becomes "2",
            // including that same text with surrounding spaces.
            if (sex.equals("男")){
                map.put("sex","1");
            }else{
                map.put("sex","2");
            }
        }
        if (!TextUtils.isEmpty(age)){ map.put("age",age); }
        if (!TextUtils.isEmpty(phone)){ map.put("phone",phone); }
        if (!TextUtils.isEmpty(phone2)){map.put("phone2",phone2);}
        if (!TextUtils.isEmpty(kehu_wx)){ map.put("kehu_wx",kehu_wx); }
        if (!TextUtils.isEmpty(product)){ map.put("product",product); }
        if (!TextUtils.isEmpty(kehu_rank)){map.put("kehu_rank",kehu_rank);}
        if (!TextUtils.isEmpty(kehu_address)){ map.put("kehu_address",kehu_address);}
        if (!TextUtils.isEmpty(kehu_family)){ map.put("kehu_family",kehu_family); }
        if (!TextUtils.isEmpty(take_money)){ map.put("take_money",take_money); }
        if (!TextUtils.isEmpty(expend_money)){ map.put("expend_money",expend_money); }
        if (!TextUtils.isEmpty(work_type)){ map.put("work_type",work_type); }
        if (!TextUtils.isEmpty(work_pos)){ map.put("work_pos",work_pos); }
        if (!TextUtils.isEmpty(other_money)){ map.put("other_money",other_money); }
        if (!TextUtils.isEmpty(kehu_like)){ map.put("kehu_like",kehu_like); }
        if (!TextUtils.isEmpty(drive_type)){ map.put("drive_type",drive_type); }
        if (!TextUtils.isEmpty(other_info)){ map.put("other_info",other_info);}
        if (!TextUtils.isEmpty(email)){map.put("email",email);}
        if (!TextUtils.isEmpty(birthday)){map.put("birthday",birthday);}
        if (!TextUtils.isEmpty(kehu_region)){map.put("kehu_region",kehu_region);}
        if (!TextUtils.isEmpty(kehu_street)){ map.put("kehu_street",kehu_street); }
        if (!TextUtils.isEmpty(kehu_house)){ map.put("kehu_house",kehu_house); }
        if (!TextUtils.isEmpty(money_exp_date)){ map.put("money_exp_date",money_exp_date);}
        if (!TextUtils.isEmpty(daikuan_exp_date)){ map.put("daikuan_exp_date",daikuan_exp_date);}
        // The Disposable passed to onSubscribe is not stored, and onComplete does nothing. Only
        // onNext and onError reach the view.
        RequestUtils.addCustomer(map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The body is passed on unread, so the view receives the raw server response.
                view.onLoadSuccess(responseBody);
            }

            @Override
            public void onError(Throwable e) {
                // Only the message text is forwarded. Throwable.getMessage can return null, so the
                // view may receive null here.
                view.onLoadFailed(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
