/*
 * Declares two callbacks: onRefresh takes no argument, and onPullEnable takes a boolean.
 */
package manage.breathe.com.contract;

public interface HeadContract {
    void onRefresh();

    void onPullEnable(boolean enable);
}
