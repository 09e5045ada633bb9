/*
 * Process-wide singleton that holds the activities registered with it, so exitApp can finish them
 * newest first.
 */
package manage.breathe.com.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 界面栈：BaseActivity 创建时入栈、销毁时出栈；exitApp() 关掉所有还开着的界面。
 */
public class AcManager {

    private static AcManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AcManager() {
    }

    /**
     * synchronized stops two threads from each creating an instance on the first call.
     */
    public static synchronized AcManager getInstance() {
        if (instance == null) {
            instance = new AcManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first matching entry; an activity that was never added is ignored.
        activityStack.remove(activity);
    }

    /**
     * 退出应用：结束栈里所有界面
     */
    public void exitApp() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            // Activities that are already finishing are popped but not finished a second time.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
