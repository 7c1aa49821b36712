/*
 * Background service that reads the upgrade parameters from its start Intent and hands them to
 * UpgradeDownloader to begin the download. It offers no binding.
 */
package com.obdarex.core.upgrade;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UpgradeService extends Service {
    public static final String PARAM_OUTPUT = "upgradeOutputParams";
    private UpgradeOutputParams mUpgradeOutputParams;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int start;
        // The system passes a null Intent when it restarts the service. Returning
        // START_REDELIVER_INTENT asks it to deliver the last Intent again, rather than starting a
        // download without parameters.
        if (intent == null) {
            start = START_REDELIVER_INTENT;
        } else {
            mUpgradeOutputParams = (UpgradeOutputParams) intent.getSerializableExtra(PARAM_OUTPUT);
            UpgradeDownloader upgradeDownloader = UpgradeDownloader.getInstance(mUpgradeOutputParams);
            // No listener is attached, so download progress is not reported back through this
            // service.
            upgradeDownloader.setUpgradeListener(null);
            upgradeDownloader.startUpgradeTask();
            start = super.onStartCommand(intent, flags, startId);
        }
        return start;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
