/*
 * Offers typed put, get and remove calls on any named private preferences file of the application
 * context. Each put opens its own editor and applies it asynchronously, so several puts are
 * separate commits. The getters return the given default when the key is missing.
 */
package com.obdarex.qcall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obdarex.qcall.control.MyApplication;

/**
 * 按文件名读写应用上下文的 SharedPreferences，SharePrefManager 在其上固定了文件名。
 */
public class SharePrefUtil {

	private static SharedPreferences sp(String file) {
		return MyApplication.getAppContext().getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	public static void putString(String file, String key, String value) {
		sp(file).edit().putString(key, value).apply();
	}

	public static void putInt(String file, String key, int value) {
		sp(file).edit().putInt(key, value).apply();
	}

	public static void putLong(String file, String key, long value) {
		sp(file).edit().putLong(key, value).apply();
	}

	public static void putFloat(String file, String key, float value) {
		sp(file).edit().putFloat(key, value).apply();
	}

	public static void putBoolean(String file, String key, boolean value) {
		sp(file).edit().putBoolean(key, value).apply();
	}

	public static String getString(String file, String key, String defValue) {
		return sp(file).getString(key, defValue);
	}

	/**
	 * Reading a key with a type other than the one it was stored with throws ClassCastException.
	 * For example, getInt fails on a value written by putString.
	 */
	public static int getInt(String file, String key, int defValue) {
		return sp(file).getInt(key, defValue);
	}

	public static long getLong(String file, String key, long defValue) {
		return sp(file).getLong(key, defValue);
	}

	public static float getFloat(String file, String key, float defValue) {
		return sp(file).getFloat(key, defValue);
	}

	public static boolean getBoolean(String file, String key, boolean defValue) {
		return sp(file).getBoolean(key, defValue);
	}

	/**
	 * Removing a key or file that does not exist is not an error.
	 */
	public static void remove(String file, String key) {
		sp(file).edit().remove(key).apply();
	}
}
