/*
 * Listens for Android connectivity broadcasts and passes each change on to registered listeners.
 * registerReceiver creates the single receiver instance and registers it for CONNECTIVITY_ACTION
 * with the given context. unRegisterReceiver undoes this, and a static flag makes repeated calls
 * of either one do nothing. Listeners are stored as keys of a static WeakHashMap, so registering
 * one does not keep it alive. onReceive reduces each broadcast to the active network's type when
 * it is connected, or -1 otherwise, and hands that value to notifyCallbacks.
 */
package com.obdarex.socket.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obdarex.socket.utils.DebugUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class NetworkMonitorReceiver extends BroadcastReceiver {
    private static final String TAG = NetworkMonitorReceiver.class.getSimpleName();
    public interface INetworkChangeCallback {
        public void onNetworkChanged(int iNetworkType);
    }

    private static NetworkMonitorReceiver sInstance = null;
    private static boolean mIsRegistered = false;
    /**
     * Only the keys are used and the values are never read. Because the keys are weak, a listener
     * that nothing else references can drop out without unRegisterCallback. Registering the same
     * listener twice still leaves a single entry.
     */
    private static Map<INetworkChangeCallback, Integer> mCallbacks = new WeakHashMap<INetworkChangeCallback, Integer>();

    /***
     * 注册广播
     */
    public static void registerReceiver(Context context) {
        // Guards against registering a second instance, so at most one receiver is live through
        // these methods.
        if (!mIsRegistered) {
            sInstance = new NetworkMonitorReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(sInstance, filter);
            mIsRegistered = true;
        }
    }

    /***
     * 注销广播
     */
    public static void unRegisterReceiver(Context context) {
        if (mIsRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            // unregisterReceiver needs the exact instance that was registered, which is why it is
            // kept in sInstance.
            context.unregisterReceiver(sInstance);
            sInstance = null;
            mIsRegistered = false;
        }
    }

    /***
     * 注册回调
     *
     * @param callback
     */
    public static void registerCallback(INetworkChangeCallback callback) {
        synchronized (mCallbacks) {
            mCallbacks.put(callback, 0);
        }
    }

    /***
     * 取消注册回调
     *
     * @param callback
     */
    public static void unRegisterCallback(INetworkChangeCallback callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }

    /***
     * 通知回调
     *
     * @param iNetworkType
     */
    public void notifyCallbacks(int iNetworkType) {
        // Holding the lock while calling out means a callback that registers or unregisters here
        // runs on the same thread and re-enters the lock; the loop walks a copy of the keys, so
        // changing the map during the loop does not disturb it.
        synchronized (mCallbacks) {
            if (mCallbacks.size() > 0) {
                List<INetworkChangeCallback> keys = new ArrayList<INetworkChangeCallback>(mCallbacks.keySet());
                for (INetworkChangeCallback callback : keys) {
                    if (callback != null) {
                        callback.onNetworkChanged(iNetworkType);
                    }
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean bConnected = false;

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mMobile = null;
        // getActiveNetworkInfo returns null when there is no default network. The assignment keeps
        // the info so its type can be reported below.
        if ((mMobile = connManager.getActiveNetworkInfo()) != null && NetworkInfo.State.CONNECTED == mMobile.getState()) {
            bConnected = true;
        }

        if (bConnected) {
            DebugUtil.LogV("network connected!");
        } else {
            DebugUtil.LogV("network not connected!");
        }

        if (bConnected) {
            // Reports the ConnectivityManager type constant, for example TYPE_MOBILE (0) or
            // TYPE_WIFI (1). The else branch sends -1 to mean no connected network.
            notifyCallbacks(mMobile.getType());
        } else {
            notifyCallbacks(-1);
        }
    }
}
