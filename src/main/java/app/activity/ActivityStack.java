/*
 * Tracks live activities in a static stack: BaseActivity pushes each one in onCreate and removes
 * it in onDestroy, so the last element is the newest one not yet destroyed.
 */
package app.activity;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

    private static Stack<Activity> activities = new Stack<>();
    private static ActivityStack instance;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            if (activities.contains(activity)) {
                activities.remove(activity);
            }
        }

    }

    public Activity getTopActivity() {
        if (activities.size() > 0) {
            return activities.get(activities.size() - 1);
        }

        return null;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Class<? extends Activity> clz) {
        // Walks from newest to oldest and stops after the first exact class match, so only the
        // latest instance is finished; subclasses of clz do not match.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().equals(clz)) {
                activity.finish();
                activities.remove(activity);
                break;
            }
        }
    }
}
