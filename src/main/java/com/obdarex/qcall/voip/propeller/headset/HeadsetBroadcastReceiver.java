/*
 * Turns the system's wired-headset plug broadcast into a HeadsetPlugManager notification tagged
 * TYPE_WIRED.
 */
package com.obdarex.qcall.voip.propeller.headset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 有线耳机插拔监听 (ACTION_HEADSET_PLUG), reported to HeadsetPlugManager.
 */
public class HeadsetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()) && intent.hasExtra("state")) {
            // Only state 1 counts as plugged; 0 or any other value is reported as unplugged.
            boolean plugged = intent.getIntExtra("state", 0) == 1;
            HeadsetPlugManager.getInstance().notifyHeadsetPlugged(plugged, HeadsetPlugManager.TYPE_WIRED);
        }
    }
}
