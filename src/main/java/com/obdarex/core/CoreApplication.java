/*
 * Stores the framework-created instance in three static fields when onCreate runs, then registers
 * a network monitor receiver. The receiver is registered only when the current process name equals
 * the package name. getProcessName looks up that name by scanning the running app processes for
 * the current pid. getCoreApplication and getApplicationInstance return null until onCreate has
 * run, while getInstance creates a detached instance instead.
 */
package com.obdarex.core;

import android.app.ActivityManager;
import android.app.Application;

import com.obdarex.core.receiver.NetworkMonitorReceiver;

import java.util.Iterator;
import java.util.List;

/**
 * Application基类
 */
public class CoreApplication extends Application {

    private static CoreApplication baseApplication;
    private static CoreApplication mFordringApplication;
    private static CoreApplication sInstance = null;

    /**
     * Unlike getInstance, this creates nothing, so callers get null if they run before onCreate.
     */
    public static CoreApplication getCoreApplication() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        sInstance = this;
        // All static holders point at the framework-created instance; getInstance reads
        // baseApplication.
        mFordringApplication = this;
        baseApplication = this;

        // 只在主进程初始化
        if (getPackageName().equals(getProcessName(android.os.Process.myPid()))) {
            NetworkMonitorReceiver.registerReceiver(this);
        }
    }

    public static CoreApplication getApplicationInstance() {
        return mFordringApplication;
    }

    public static CoreApplication getInstance() {
        // Before onCreate has run, creates a bare instance that the framework never attached to a
        // context; onCreate replaces it with the running instance.
        if (baseApplication == null) {
            baseApplication = new CoreApplication();
        }
        return baseApplication;
    }

    public void broadcastLogin() {

    }

    public void broadcastLogout() {

    }
    /**
     * Returns the name of the first running process whose pid matches, or null when the list is
     * null or nothing matches; a null result makes the equality check in onCreate false, so the
     * receiver is not registered.
     */
    protected String getProcessName(int pid) {
        String processName = null;
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        if (l != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
            while (i.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = i.next();
                if (info.pid == pid) {
                    processName = info.processName;
                    break;
                }
            }
        }
        return processName;
    }
}
