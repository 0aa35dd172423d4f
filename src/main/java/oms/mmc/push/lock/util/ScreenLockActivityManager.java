package oms.mmc.push.lock.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock screens that are open now: each adds itself when created and goes when destroyed, so the
 * SDK can find (and close) the one of a class.
 */
public final class ScreenLockActivityManager {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private ScreenLockActivityManager() {
    }

    public static synchronized void addActivity(Activity activity) {
        if (activity != null && !ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /** The newest open lock screen of exactly this class, or null. */
    public static synchronized Activity getActivity(Class<?> activityClass) {
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity activity = ACTIVITIES.get(i);
            if (activity.getClass() == activityClass && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
