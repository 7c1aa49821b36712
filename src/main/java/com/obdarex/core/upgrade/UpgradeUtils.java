package com.obdarex.core.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obdarex.core.CoreApplication;

import java.io.File;

public class UpgradeUtils {

    /**
     * The installed app's versionCode, 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // Any failure, a missing package included, reads as version 0, so callers cannot tell
            // an error from a real code.
            return 0;
        }
    }

    /**
     * The system installer's intent for the downloaded package, to start from any context.
     */
    public static Intent getInstallIntent(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // Needed because the caller may start it from the application context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Opens the installer on the downloaded package, which replaces the running app.
     */
    public static void replaceLaunchApk(String apkPath) {
        CoreApplication.getCoreApplication().startActivity(getInstallIntent(apkPath));
    }
}
