/*
 * Starts VoipService when the device finishes booting, tagging the start intent with the value 1
 * under the CMD extra key; every other broadcast is only logged.
 */
package com.obdarex.qcall.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obdarex.qcall.control.VoipService;
import com.obdarex.qcall.utils.LogUtils;

public class BootReceiver extends BroadcastReceiver {

    static final String action_boot = "android.intent.action.BOOT_COMPLETED";
    private static final String TAG = "BootReceiver";
    /**
     * Extra key under which this receiver puts the value 1.
     */
    public static final String CMD = "service_cmd";
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.i(TAG, "receive success");
        mContext = context;
        // Compared with the boot-completed action string, so other actions start nothing.
        if (intent.getAction().equals(action_boot)) {
            LogUtils.d("aaaa====开机自启===");
            Intent ootStartIntent = new Intent(context, VoipService.class);
            ootStartIntent.putExtra(CMD, 1);
            context.startService(ootStartIntent);
        }
    }

}
