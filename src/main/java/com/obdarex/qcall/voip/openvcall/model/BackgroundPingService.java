/*
 * An IntentService that, for each delivered intent, sends a ping through the AgoraManager
 * singleton if it reports a logged-in session. Intents are handled one at a time on the service's
 * worker thread, not the main thread.
 */
package com.obdarex.qcall.voip.openvcall.model;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.obdarex.qcall.voip.AgoraManager;

public class BackgroundPingService extends IntentService {

    private final static String TAG = "BackgroundPingService";

    public BackgroundPingService() {
        super("BackgroundPingService");
        Log.d(TAG, "=>BackgroundPingService");
    }


    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "=>onCreate");
        super.onCreate();
    }

    @Override
    public void setIntentRedelivery(boolean enabled) {
        super.setIntentRedelivery(enabled);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "=>onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Logs the handling thread's id, which shows the work runs off the main thread.
        Log.d(TAG, "IntentService：" + Thread.currentThread().getId());

        // The login check means no ping is sent without a session; the intent is then simply
        // dropped.
        if (AgoraManager.getInstance().isLogin()) {
            AgoraManager.getInstance().sendPing();
        }

    }
}
