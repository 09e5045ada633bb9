/*
 * Validates the login form and, when it passes, signs the user in and stores the returned profile
 * locally. login checks the phone, the password and the privacy-consent flag in that order,
 * reports only the first problem to the view and stops there. Only when all three pass does it
 * signal onStartLogin and call startLogin. startLogin posts the account and password. On a code
 * 200 reply it copies the user fields into SPLoginUtils, records the current time in
 * SPTimeOutUtils, and then picks the success callback or the reset-password callback.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.LoginBean;
import manage.breathe.com.contract.LoginContract;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.SPLoginUtils;
import manage.breathe.com.utils.SPTimeOutUtils;

/**
 * 登录
 */
public class LoginPresenter implements LoginContract.Presenter {
    private LoginContract.View view;
    public LoginPresenter(LoginContract.View view){
        this.view = view;
    }
    @Override
    public void login(String phone, String pwd, boolean isCheck) {
       //检测用户名的正确性
        if(TextUtils.isEmpty(phone)){
             view.onPhoneError();
             return;
        }
        //检测密码的输入
        if(TextUtils.isEmpty(pwd)){
            view.onPwdError();
             return;
        }
        //检测是否同意隐私政策
        if(!isCheck){
            view.onAgreeYinSi();
            return;
        }
        view.onStartLogin();
        startLogin(phone,pwd);
    }

    /**
     * A new map is built for each attempt, so nothing from an earlier login is sent.
     */
    private void startLogin(String phone, String pwd) {
        Map<String,String> map = new HashMap<>();//申明请求参数
        map.put("account",phone);
        map.put("password",pwd);
        RequestUtils.Login(map, new Observer<LoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override//请求成功的方法
            public void onNext(LoginBean loginBean) {

                // Only code 200 counts as success. Any other code is reported through
                // onLoginFailed with the server's msg, and nothing is stored; network failures
                // reach the same callback through onError with the exception message.
                if(loginBean.code == 200){
                    String user_id=loginBean.data.user_id;
                    String name=loginBean.data.name;
                    String headimg=loginBean.data.headimg;
                    String phone=loginBean.data.phone;
                    String user_token=loginBean.data.user_token;
                    int urank=loginBean.data.urank;
                    String rankname = loginBean.data.rankname;
                    String bankname = loginBean.data.bankname;
                    String job_number = loginBean.data.job_number;
                    String bankid = loginBean.data.bankid;
                    String last_login_time = loginBean.data.last_login_time;
                    String user_state = loginBean.data.user_state;
                    String sentence = loginBean.data.sentence;
                    int is_pwd = loginBean.data.is_pwd;
                    // All preferences are written before the view is told, so whatever the
                    // callback does next can already read user_token, user_id and the rest from
                    // SPLoginUtils.
                    SPLoginUtils.setString("user_id",user_id);
                    SPLoginUtils.setString("name",name);
                    SPLoginUtils.setString("headimg",headimg);
                    SPLoginUtils.setString("phone",phone);
                    SPLoginUtils.setString("user_token",user_token);
                    SPLoginUtils.setInt("urank",urank);
                    SPLoginUtils.setString("rankname",rankname);
                    SPLoginUtils.setString("bankname",bankname);
                    SPLoginUtils.setString("job_number",job_number);
                    SPLoginUtils.setString("bankid",bankid);
                    SPLoginUtils.setString("last_login_time",last_login_time);
                    SPLoginUtils.setString("user_state",user_state);
                    SPLoginUtils.setString("sentence",sentence);
                    SPLoginUtils.setInt("is_pwd",is_pwd);
                    //保存最后一次前台被操作的时间
                    SPTimeOutUtils.setString("check_out_time",Calendar.getInstance().getTime().getTime()+"");
                    // An is_pwd of 1 routes to onLoginResetPwd instead of onLoginSuccess. Every
                    // other value, 0 included, counts as a normal login. Both callbacks receive
                    // the full bean.
                    if(is_pwd == 1){
                        view.onLoginResetPwd(loginBean);
                    }else{
                        view.onLoginSuccess(loginBean);
                    }
                }else{
                    view.onLoginFailed(loginBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.onLoginFailed(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
