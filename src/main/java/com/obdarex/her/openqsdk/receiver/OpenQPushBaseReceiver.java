/*
 * Routes two broadcast actions to overridable hooks. A push message's topic and message extras go
 * to onTextMessage, and an online-status flag goes to onStatus, defaulting to false when absent.
 * Other actions are ignored, and both hooks do nothing unless a subclass overrides them.
 */
package com.obdarex.her.openqsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OpenQPushBaseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.obdarex.her.openq.push_message")) {
            String topic = intent.getStringExtra("topic");
            String message = intent.getStringExtra("message");
            onTextMessage(context, topic, message);
        } else if (intent.getAction().equals("com.obdarex.her.openq.online_status")) {
            onStatus(context, intent.getBooleanExtra("status", false));
        }
    }

    public void onTextMessage(Context context, String topic, String message) {

    }

    public void onStatus(Context context, boolean online) {

    }

}
