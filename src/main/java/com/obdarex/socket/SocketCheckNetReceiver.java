/*
 * Relays an alarm-driven broadcast into the app's local broadcasts. When an
 * ACTION_CHECKNETRECEIVER intent arrives, such as the one fired by CheckNetworkThread's alarm, it
 * sends ACTION_CHECKNETBROADCAST through LocalBroadcastManager. Receivers added with
 * registerCheckNetBroadcast pick that up.
 */
package com.obdarex.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.obdarex.socket.utils.DebugUtil;

public class SocketCheckNetReceiver extends BroadcastReceiver {
    public static final String ACTION_CHECKNETBROADCAST = "com.obdarex.qlove.checknetbroadcast";
    public static final String ACTION_CHECKNETRECEIVER = "com.obdarex.qlove.checknetreceiver";

    /**
     * Subscribes the receiver to ACTION_CHECKNETBROADCAST only. Pair each call with
     * unRegisterCheckNetBroadcast on the same receiver object.
     */
    public static void registerCheckNetBroadcast(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CHECKNETBROADCAST);
        lbm.registerReceiver(receiver, filter);
    }

    public static void unRegisterCheckNetBroadcast(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
        lbm.unregisterReceiver(receiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugUtil.LogV("SocketCheckNetReceiver");
        if (intent != null) {
            String action = intent.getAction();
            DebugUtil.LogV("SocketCheckNetReceiver action : " + action);
            // Other actions and a null intent are logged and ignored.
            if (ACTION_CHECKNETRECEIVER.equals(action)) {
                LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
                Intent localIntent = new Intent();
                localIntent.setAction(ACTION_CHECKNETBROADCAST);
                lbm.sendBroadcast(localIntent);
            }
        }
    }

}
