package com.obdarex.sdk.utils;

import android.os.AsyncTask;

/**
 * Both executors are process-wide and shared with every AsyncTask in the app.
 */
public class MyAsyncTask {

    /**
     * Runs the work on AsyncTask's thread pool when parallel is true, else on its serial
     * executor, one after another with other serial work.
     */
    public static void runInBackground(Runnable runnable, boolean parallel) {
        (parallel ? AsyncTask.THREAD_POOL_EXECUTOR : AsyncTask.SERIAL_EXECUTOR).execute(runnable);
    }
}
