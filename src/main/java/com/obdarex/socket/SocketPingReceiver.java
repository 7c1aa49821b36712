/*
 * Relays ACTION_PINGRECEIVER broadcasts to in-process receivers as ACTION_PINGBROADCAST via
 * LocalBroadcastManager. registerPingBroadcast and unRegisterPingBroadcast add and remove those
 * receivers.
 */
package com.obdarex.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.obdarex.socket.utils.DebugUtil;

/**
 * socket进行ping时的广播接收者
 */
public class SocketPingReceiver extends BroadcastReceiver {

    public static final String ACTION_PINGBROADCAST = "com.obdarex.qlove.pingbroadcast";
    public static final String ACTION_PINGRECEIVER = "com.obdarex.qlove.pingreceiver";

    /**
     * Subscribes the receiver to ACTION_PINGBROADCAST only. Pair each call with
     * unRegisterPingBroadcast on the same receiver object.
     */
    public static void registerPingBroadcast(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PINGBROADCAST);
        lbm.registerReceiver(receiver, filter);
    }

    public static void unRegisterPingBroadcast(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
        lbm.unregisterReceiver(receiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugUtil.LogV("SocketPingReceiver");
        if (intent != null) {
            String action = intent.getAction();
            DebugUtil.LogV("SocketPingReceiver action : " + action);
            // Only this exact action triggers the local broadcast; any other action is logged and
            // dropped.
            if (ACTION_PINGRECEIVER.equals(action)) {
                LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
                Intent localIntent = new Intent();
                localIntent.setAction(ACTION_PINGBROADCAST);
                lbm.sendBroadcast(localIntent);
            }
        }
    }
}
