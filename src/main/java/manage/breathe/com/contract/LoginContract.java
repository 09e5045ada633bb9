/*
 * Pairs a View with seven callbacks, where success and onLoginResetPwd carry a LoginBean, failure
 * carries a string and three take no arguments, with a Presenter whose login takes name, pwd and a
 * boolean isCheck.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.LoginBean;

public interface LoginContract {

    interface View {
        void onStartLogin();
        void onLoginSuccess(LoginBean loginBean);
        void onLoginResetPwd(LoginBean loginBean);
        void onLoginFailed(String e);
        void onPhoneError();
        void onPwdError();
        void onAgreeYinSi();
    }


    interface Presenter extends  BasePresenter{
        void login(String name, String pwd, boolean isCheck);
    }
}
