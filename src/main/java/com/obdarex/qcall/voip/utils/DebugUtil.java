package com.obdarex.qcall.voip.utils;

import java.io.FileWriter;

/**
 * The app's log helper: the sdk's DebugUtil (LogV/LogD/LogI/LogW/LogE with a tag, switch bDebug)
 * plus the crash-handler switch and a debug dump to a file.
 */
public class DebugUtil extends com.obdarex.sdk.utils.DebugUtil {

    /**
     * When set, MyApplication installs QinJianCrashHandler.
     */
    public static boolean bDebugCrash = false;

    /**
     * Appends text to the file at path, when bDebug is on.
     */
    public static void dumpStringArrayToFile(String tag, String text, String path) {
        if (!bDebug) {
            return;
        }
        FileWriter writer = null;
        try {
            // Opened in append mode, so repeated dumps to one path accumulate.
            writer = new FileWriter(path, true);
            writer.write(text);
        } catch (Exception e) {
            LogE(tag, "dumpStringArrayToFile " + path + " : " + e);
        } finally {
            if (writer != null) {
                try {
                    // A close failure is ignored; any write failure was already logged above.
                    writer.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
