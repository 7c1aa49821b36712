/*
 * Installs itself as the process-wide default uncaught-exception handler. It writes each crash's
 * thread name and stack trace to a timestamped log file. It then chains to the handler that was
 * installed before, so normal crash handling still runs. init must be called before any crash,
 * because uncaughtException uses crashDir.
 */
package com.obdarex.qcall.voip.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 调试用的崩溃记录：未捕获的异常先写入 files/crash/crash-{时间}.log，再交给原来的处理器。
 */
public class QinJianCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "QinJianCrashHandler";
    private static final QinJianCrashHandler INSTANCE = new QinJianCrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private File crashDir;

    public static QinJianCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        crashDir = new File(context.getFilesDir(), "crash");
        // Saved before being replaced so the earlier handler can still be called; init should run
        // only once.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        crashDir.mkdirs();
        File file = new File(crashDir, "crash-" + System.currentTimeMillis() + ".log");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
        } catch (IOException e) {
            Log.e(TAG, "write crash log failed", e);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
