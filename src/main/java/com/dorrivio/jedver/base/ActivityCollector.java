package com.dorrivio.jedver.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that are alive, oldest first. BaseActivity adds each screen in onCreate and removes
 * it in onDestroy. Read from network threads too (TokenInterceptor), so access is synchronized.
 */
public class ActivityCollector {

    private static final ActivityCollector INSTANCE = new ActivityCollector();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityCollector getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The screen created last that is still alive, or null when there is none.
     */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The live screen of that class name (Class.getName()), the newest when several are open, or null.
     */
    public synchronized Activity getActivityByName(String name) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().getName().equals(name)) {
                return activities.get(i);
            }
        }
        return null;
    }

    /**
     * Finishes every live screen of that class name.
     */
    public synchronized void finishActivityByName(String name) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getName().equals(name)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every live screen except the given one.
     */
    public synchronized void finishOtherActivity(Activity keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep) {
                activity.finish();
            }
        }
    }
}
