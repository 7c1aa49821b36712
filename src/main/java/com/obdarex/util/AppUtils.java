/*
 * Static helpers that reach system-level Android APIs for power, notifications, audio focus, the
 * status bar, package management and the activity manager. Some helpers call platform methods
 * directly. Others go through rom, which looks up a method by name via reflection on the target's
 * runtime class. Most helpers first fetch a system service from the application context and skip
 * the call when that service is null. Failure handling differs between helpers: some catch and
 * return false or null, one logs a warning, and some let exceptions reach the caller.
 */
package com.obdarex.util;

import android.app.ActivityManagerNative;
import android.app.AppGlobals;
import android.app.NotificationManager;
import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.ServiceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public class AppUtils {

    public static final String TAG = "AppUtils";

    public static void setAutoActivityTimeout(Window win, boolean value) {

        if (win != null) {
            WindowManager.LayoutParams attr = win.getAttributes();
            try {
                // Sets the flag on the window's attribute object, and setAttributes then applies
                // it back to the window. If rom throws, the attributes are not reapplied and only
                // a warning is logged.
                rom(attr, "setAutoActivityTimeout", boolean.class, value);
                win.setAttributes(attr);
            } catch (Exception e) {
                Log.w(TAG, "setAutoActivityTimeout failed " + e);
            }
        }
    }

    public static boolean isTopAcitivity(String pkg) {

        try {
            // Any exception yields false. That includes a ROM without isTopActivity, and a null
            // result, which fails when it is unboxed.
            return (Boolean) rom(ActivityManagerNative.getDefault(), "isTopActivity", String.class, pkg);
        } catch (Exception e) {
        }

        return false;
    }

    public static boolean isTopAcitivity(ComponentName name) {
        try {
            return (Boolean) rom(ActivityManagerNative.getDefault(), "isTopActivity", ComponentName.class, name);
        } catch (Exception e) {
        }

        return false;
    }

    public static void wakeupDevice(Context context, long time) {
        PowerManager power = (PowerManager) context.getApplicationContext().getSystemService(
                Context.POWER_SERVICE);

        if (power != null) {
            power.wakeUp(time);
        }
    }

    public static void goToSleep(Context context, long time) {
        PowerManager power = (PowerManager) context.getApplicationContext().getSystemService(
                Context.POWER_SERVICE);

        if (power != null) {
            power.goToSleep(time);
        }
    }

    public static void setPrivacyMode(Context context, boolean onoff) {
        NotificationManager nm = (NotificationManager) context.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            // Not wrapped in a try block, so on a ROM without setPrivacyMode the
            // UnsupportedOperationException from rom reaches the caller.
            rom(nm, "setPrivacyMode", boolean.class, onoff);
        }
    }

    public static void turnOffPrivacyMode(Context context) {
        NotificationManager nm = (NotificationManager) context.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            // A null type makes rom look up and call the no-argument form of the method.
            rom(nm, "turnOffPrivacyMode", null, null);
        }
    }

    public static void setLight(Context context, boolean onoff) {
        NotificationManager nm = (NotificationManager) context.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            rom(nm, "setOtherLight", boolean.class, onoff);
        }
    }

    public static void requestAudioFocusForCall(Context context, int streamType, int durationHint) {
        AudioManager audioManager = (AudioManager) context.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocusForCall(streamType, durationHint);
        }
    }

    public static void abandonAudioFocusForCall(Context context) {
        AudioManager audioManager = (AudioManager) context.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.abandonAudioFocusForCall();
        }
    }

    public static int getMinimumScreenBrightnessSetting(Context context) {

        PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(
                Context.POWER_SERVICE);
        if (pm != null) {
            return pm.getMinimumScreenBrightnessSetting();
        }

        // Returns 0 when the power service is missing. A caller cannot tell that case apart from a
        // real minimum of 0.
        return 0;
    }

    public static int getMaximumScreenBrightnessSetting(Context context) {

        PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(
                Context.POWER_SERVICE);
        if (pm != null) {
            return pm.getMaximumScreenBrightnessSetting();
        }

        return 0;
    }

    public static void addSystemService(String name, IBinder service) {
        ServiceManager.addService(name, service);
    }

    public static void collapsePanels(Context context) {
        StatusBarManager statusBarManager = (StatusBarManager) context
                .getSystemService(Context.STATUS_BAR_SERVICE);
        statusBarManager.collapsePanels();
    }

    public static void getPackageSizeInfo(Context context, String packageName,
            IPackageStatsObserver observer) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        if (pm != null) {
            // The result is not returned here; it arrives later through the observer.
            pm.getPackageSizeInfo(packageName, observer);
        }
    }

    public static void freeStorageAndNotify(Context context, long freeStorageSize,
            IPackageDataObserver observer) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        if (pm != null) {
            pm.freeStorageAndNotify(freeStorageSize, observer);
        }
    }

    public static void setPackageStoppedState(String packageName, boolean stopped) {
        try {
            // Calls the package manager binder directly. Any exception is printed and otherwise
            // swallowed.
            AppGlobals.getPackageManager().setPackageStoppedState(packageName, stopped, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ActivityInfo getTopActivity() {
        ActivityInfo info = null;
        try {
            // Stays null when the ROM lacks getTopActivity or the call fails for any reason.
            info = (ActivityInfo) rom(ActivityManagerNative.getDefault(), "getTopActivity", null, null);
        } catch (Exception e) {
        }
        return info;
    }

    /**
     * Calls a member that the device's ROM adds to a platform class (absent from the public SDK):
     * the named method with one argument of the given type, or none when the type is null.
     */
    private static Object rom(Object target, String method, Class<?> type, Object arg) {
        try {
            // getMethod sees only public methods, including inherited ones, on the runtime class.
            // A method declared on a subclass of the object's static type is therefore still
            // found.
            return type == null ? target.getClass().getMethod(method).invoke(target)
                    : target.getClass().getMethod(method, type).invoke(target, arg);
        } catch (ReflectiveOperationException e) {
            // Lookup failures, access failures and exceptions thrown by the method itself all
            // arrive here. The method's own exceptions come wrapped in InvocationTargetException,
            // which is a ReflectiveOperationException. Each is rethrown as an unchecked exception
            // that names the method.
            throw new UnsupportedOperationException(method + " is not on this ROM", e);
        }
    }
}
