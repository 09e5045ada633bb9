/*
 * Pairs a View told either onNoLogIn or onLogIn with a Presenter whose checkLoginStateus takes no
 * arguments.
 */
package manage.breathe.com.contract;

public interface SplashContract {
    interface View {
        void onNoLogIn();
        void onLogIn();
    }

    interface Presenter extends BasePresenter{
        void checkLoginStateus();
    }

}
