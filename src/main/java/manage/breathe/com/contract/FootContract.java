/*
 * Declares two callbacks: onLoadMore takes no argument, and onPushEnable takes a boolean.
 */
package manage.breathe.com.contract;

public interface FootContract {
    void onLoadMore();

    void onPushEnable(boolean enable);


}
