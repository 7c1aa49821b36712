/*
 * Watches connectivity broadcasts through one statically held receiver registered for
 * CONNECTIVITY_CHANGE. Each broadcast becomes a single int passed to every registered callback:
 * the active network's type when it is connected, or -1 otherwise. The mIsRegistered flag makes
 * repeated registerReceiver calls no-ops until unRegisterReceiver runs. Callbacks live in a
 * WeakHashMap, so a listener no longer strongly referenced elsewhere drops out even without
 * unregisterCallback.
 */
package com.obdarex.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obdarex.core.util.DebugUtil;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 网络状态监听器
 */
public class NetworkMonitorReceiver extends BroadcastReceiver {
    private final static String TAG = NetworkMonitorReceiver.class.getSimpleName();
    private static boolean mIsRegistered = false;
    private static NetworkMonitorReceiver sInstance;

    /**
     * Only the keys matter; the value 0 is a placeholder, and the map works as a set of weakly
     * held listeners that is also used as the lock.
     */
    private static Map<INetworkChangeCallback, Integer> mCallbacks = new WeakHashMap<INetworkChangeCallback, Integer>();

    public static void registerReceiver(Context _context) {
        if (!mIsRegistered) {
            sInstance = new NetworkMonitorReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            _context.registerReceiver(sInstance, intentFilter);
            mIsRegistered = true;
        }
    }

    /**
     * Clears sInstance and the flag, so a later registerReceiver creates and registers a fresh
     * instance.
     */
    public static void unRegisterReceiver(Context _context) {
        if (mIsRegistered) {
            IntentFilter mActionFilter = new IntentFilter();
            mActionFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            _context.unregisterReceiver(sInstance);
            sInstance = null;
            mIsRegistered = false;
        }
    }

    /**
     * 注册网络状态监听器回调
     *
     * @param _callback 回调
     */
    public static void registerCallback(INetworkChangeCallback _callback) {
        synchronized (mCallbacks) {
            mCallbacks.put(_callback, 0);
        }
    }

    public static void unregisterCallback(INetworkChangeCallback _callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(_callback);
        }
    }

    /**
     * Callbacks run on the broadcast thread while the map lock is held, so registerCallback or
     * unregisterCallback calls from other threads wait until notification ends.
     */
    public void notifyCallbacks(int networkStatus) {
        synchronized (mCallbacks) {
            if (mCallbacks.size() > 0) {
                for (INetworkChangeCallback myCallback : mCallbacks.keySet()) {
                    // WeakHashMap accepts a null key, so this check skips a null that was passed
                    // to registerCallback.
                    if (null != myCallback) {
                        myCallback.onNetworkChanged(networkStatus);
                    }
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean bConnected = false;
        ConnectivityManager conMana = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = conMana.getActiveNetworkInfo();
        // Only the CONNECTED state counts. An active network that is still connecting or is
        // disconnecting is reported as not connected.
        if (ni != null && NetworkInfo.State.CONNECTED == ni.getState()) {
            bConnected = true;
        }

        if (bConnected) {
            DebugUtil.LogV(TAG, "network connected!");
        } else {
            DebugUtil.LogV(TAG, "network not connected!");
        }

        if (bConnected) {
            // ni is non-null here because bConnected is set only after the null check. Android's
            // type constants include 0 for mobile and 1 for wifi, so listeners must treat only -1
            // as no network.
            notifyCallbacks(ni.getType());
        } else {
            notifyCallbacks(-1);
        }
    }

    /**
     * 网络状态回调
     */
    public interface INetworkChangeCallback {
        void onNetworkChanged(int networkStatus);
    }
}
