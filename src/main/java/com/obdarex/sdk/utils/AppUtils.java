package com.obdarex.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppUtils {

    /**
     * True when leaving the current screen leaves the app: another app's activity is already on
     * top of the running task, or the app's task holds only this one activity.
     */
    public static boolean isAppWillSwitchToBkg(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) gives only the front task. A null or empty answer, or one with no top
        // activity, counts as going to the background.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return true;
        }
        ActivityManager.RunningTaskInfo top = tasks.get(0);
        if (!context.getPackageName().equals(top.topActivity.getPackageName())) {
            return true;
        }
        // One activity left in the app's own front task means leaving it empties the task.
        return top.numActivities <= 1;
    }
}
