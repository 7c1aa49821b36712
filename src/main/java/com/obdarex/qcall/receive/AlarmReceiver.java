/*
 * Starts VoipService each time it receives a broadcast, using an explicit intent that carries no
 * extras.
 */
package com.obdarex.qcall.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obdarex.qcall.control.VoipService;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, VoipService.class);
        context.startService(i);
    }

}
