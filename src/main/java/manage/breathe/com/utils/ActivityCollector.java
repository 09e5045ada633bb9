/*
 * Keeps a static list of the screens in one flow; finishAll closes them in the order they were
 * added and leaves the list empty.
 */
package manage.breathe.com.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务下发流程里的界面集合：提交完成后 finishAll() 一次关掉整个流程。
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Duplicates are skipped, so an activity added twice is still finished once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // If removeActivity runs during the loop, it acts on the emptied list and does not disturb
        // the copy being iterated.
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
