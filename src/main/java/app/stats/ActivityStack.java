package app.stats;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity stack tool class responsible for managing Activities registered by name
 */
public class ActivityStack {
    public static ActivityStack instance;
    public Map<String, Activity> activities;

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public ActivityStack() {
        this.activities = new HashMap<>();
    }

    public void addActivity(String activityName, Activity activity) {
        if (activities.get(activityName) == null) {
            activities.put(activityName, activity);
        }
    }

    public void removeActivity(String activityName) {
        Activity activity = activities.get(activityName);
        if (activity != null) {
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                activity.finish();
                activities.remove(activityName);
            } else {
                activities.remove(activityName);
            }
        }
    }

    /**
     * Check if the application is running in the background
     *
     * @param context context used to query the running processes
     * @return false if the last process of this package is in the foreground or visible, true otherwise
     */
    public boolean isAppInBackground(Context context) {
        boolean isInBackground = true;
        try {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
            // The last process carrying this package's name decides the result
            for (final ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                if (processInfo.processName.equals(context.getPackageName())) {
                    isInBackground = processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND
                            || processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                }
            }
        } catch (Exception e) {

        }
        return isInBackground;
    }

    public void releaseActivity(Activity activity) {
        if (!activity.isDestroyed() || !activity.isFinishing()) {
            activity.finish();
        }
        this.activities = null;
        instance = null;
    }
}
