/*
 * Decides at startup whether a user is logged in and tells the splash view which branch to take,
 * based only on the stored user id.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import manage.breathe.com.contract.SplashContract;
import manage.breathe.com.utils.SPLoginUtils;

public class SplashPrensenter implements SplashContract.Presenter {
    private SplashContract.View view;
    public SplashPrensenter(SplashContract.View view){
        this.view=view;
    }
    @Override
    public void checkLoginStateus() {
        if (isLoginIn()){
            view.onLogIn();
        }else{
            view.onNoLogIn();
        }
    }

    private boolean isLoginIn(){
        // The empty default means a missing key counts as logged out.
        return !TextUtils.isEmpty(SPLoginUtils.getString("user_id",""));
    }
}
