/*
 * Wraps SharePrefUtil so that every put, get and remove uses the one file named by
 * SharePrefConstant.NAME_DEFAULT; callers pass only a key and a value or default. Getters pass
 * their default through unchanged, so SharePrefUtil decides what a missing key yields.
 */
package com.obdarex.qcall.utils;

/**
 * 本地sharepreference的管理器
 *
 */
public class SharePrefManager {

	public static void putString(String key, String values) {
		SharePrefUtil.putString(SharePrefConstant.NAME_DEFAULT, key, values);
	}

	public static void putInt(String key, int values) {
		SharePrefUtil.putInt(SharePrefConstant.NAME_DEFAULT, key, values);
	}

	public static void putLong(String key, long values) {
		SharePrefUtil.putLong(SharePrefConstant.NAME_DEFAULT, key, values);
	}

	public static void putFloat(String key, float values) {
		SharePrefUtil.putFloat(SharePrefConstant.NAME_DEFAULT, key, values);
	}

	public static void putBoolean(String key, boolean values) {
		SharePrefUtil.putBoolean(SharePrefConstant.NAME_DEFAULT, key, values);
	}

	public static String getString(String key, String defValues) {
		return SharePrefUtil.getString(SharePrefConstant.NAME_DEFAULT, key, defValues);
	}

	public static int getInt(String key, int defValues) {
		return SharePrefUtil.getInt(SharePrefConstant.NAME_DEFAULT, key, defValues);
	}

	public static long getLong(String key, long defValues) {
		return SharePrefUtil.getLong(SharePrefConstant.NAME_DEFAULT, key, defValues);
	}

	public static float getFloat(String key, float defValues) {
		return SharePrefUtil.getFloat(SharePrefConstant.NAME_DEFAULT, key, defValues);
	}

	public static boolean getBoolean(String key, boolean defValues) {
		return SharePrefUtil.getBoolean(SharePrefConstant.NAME_DEFAULT, key, defValues);
	}

	/**
	 * Removes key only from the NAME_DEFAULT file; the same key in other preference files is left
	 * alone.
	 */
	public static void remove(String key) {
		SharePrefUtil.remove(SharePrefConstant.NAME_DEFAULT, key);
	}
}
