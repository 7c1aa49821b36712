package com.obdarex.core.cache;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obdarex.core.CoreApplication;

/**
 * The app's default SharedPreferences, reached through the core's application
 * (CoreApplication.getCoreApplication(), set in its onCreate). Keys: SharedPreferencesConstant.
 */
public class SharedPreferencesHelper {

    private static SharedPreferencesHelper sInstance;
    private final SharedPreferences mPreferences;

    private SharedPreferencesHelper(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public static synchronized SharedPreferencesHelper getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPreferencesHelper(
                    PreferenceManager.getDefaultSharedPreferences(CoreApplication.getCoreApplication()));
        }
        return sInstance;
    }

    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public void put(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
