/*
 * Keeps one process-wide stack of the Activities passed to addActivity, so they can be finished
 * together. Entries stay until removeActivity is called or killAll clears them.
 */
package cn.com.solvovex.moac.utils;

import android.app.Activity;

import cn.com.solvovex.moac.im.ui.activity.IMGroupActivity;
import cn.com.solvovex.moac.im.ui.activity.IMSingleActivity;

import java.util.Stack;

public class ActivityStackManager {
    private static final ActivityStackManager ourInstance = new ActivityStackManager();
    private Stack<Activity> activityStack = new Stack<>();
    public static ActivityStackManager getInstance() {
        return ourInstance;
    }

    private ActivityStackManager() {
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Only instances of the two IM Activity classes are finished; they remain on the stack until
     * removeActivity is called for them.
     */
    public void removeIMActivity() {
        for (Activity activity : activityStack) {
            if (activity instanceof IMSingleActivity || activity instanceof IMGroupActivity) {
                activity.finish();
            }
        }
    }

    /**
     * Every tracked Activity is asked to finish, and only then is the stack emptied.
     */
    public void killAll() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
