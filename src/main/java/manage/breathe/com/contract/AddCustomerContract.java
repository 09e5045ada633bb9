/*
 * Pairs a view and a presenter for submitting a new customer. The presenter's sendData takes the
 * token, the user id and the customer's fields, all as strings. The view gets callbacks for start,
 * success with the raw response body, and failure with a message.
 */
package manage.breathe.com.contract;

import okhttp3.ResponseBody;

public interface AddCustomerContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(ResponseBody body);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void sendData(String token, String user_id, String name, String sex, String age, String phone, String kehu_wx, String product, String kehu_address, String kehu_family, String take_money, String expend_money, String work_type, String work_pos, String other_money, String kehu_like, String drive_type, String other_info,String email,String birthday,String kehu_region,String phone2,String kehu_rank,String kehu_street,String kehu_house,String money_exp_date,String daikuan_exp_date);
    }
}
