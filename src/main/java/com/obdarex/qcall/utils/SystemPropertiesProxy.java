/*
 * Looks up the SystemProperties class by name on each call and invokes its static get or getInt by
 * reflection, passing null as the receiver. Any failure is logged and answered with an empty
 * string or the caller's default.
 */
package com.obdarex.qcall.utils;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 通过反射调用隐藏的 android.os.SystemProperties 读取系统属性。
 */
public class SystemPropertiesProxy {

    public static String getString(Context context, String key) {
        try {
            return (String) systemProperties(context).getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            // Catches lookup errors and also anything thrown inside the invoked method, which
            // arrives wrapped in InvocationTargetException.
            LogUtils.printStackTrace(e);
            return "";
        }
    }

    public static int getInt(Context context, String key, int def) {
        try {
            Method getInt = systemProperties(context).getMethod("getInt", String.class, int.class);
            return (Integer) getInt.invoke(null, key, def);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return def;
        }
    }

    private static Class<?> systemProperties(Context context) throws ClassNotFoundException {
        return Class.forName("android.os.SystemProperties");
    }
}
