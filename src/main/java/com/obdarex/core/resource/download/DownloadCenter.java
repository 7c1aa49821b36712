/*
 * Runs file downloads on a shared pool of three threads and keeps at most one task per URL.
 * startDownload builds request headers from the login state, wraps them with the URL, target path
 * and listener in an HttpDownloader, records it in mRunningTasks and submits it. The downloader
 * calls removeTask when it ends, on success or failure, which lets the same URL be started again.
 * Both methods are synchronized on the instance, so the map is only touched under that lock.
 */
package com.obdarex.core.resource.download;

import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.login.LoginUserManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 下载中心
 */

public class DownloadCenter {
    /**
     * Waiting tasks sit here; startDownload reads it directly to find and resubmit a task that has
     * not started yet.
     */
    private BlockingQueue<Runnable> mTaskQueue = new LIFOLinkedBlockingDeque<>();
    public static final int DEFAULT_THREAD_POOL_SIZE = 3;
    /**
     * The core size equals the maximum, so even with an unbounded queue up to 3 downloads run at
     * once.
     */
    private Executor mTaskExecutor = new ThreadPoolExecutor(DEFAULT_THREAD_POOL_SIZE, DEFAULT_THREAD_POOL_SIZE, 0L, TimeUnit.MILLISECONDS, mTaskQueue);
    /**
     * Keyed by URL; an entry lives from submission until the downloader calls removeTask.
     */
    private HashMap<String, Runnable> mRunningTasks = new HashMap<>();


    private static DownloadCenter mInstance;
    private DownloadCenter(){};
    /**
     * Lazily creates the single instance, locking the class only while it is still null.
     */
    public static DownloadCenter getInstance() {
        if (mInstance == null) {
            synchronized (DownloadCenter.class) {
                if (mInstance == null) {
                    mInstance = new DownloadCenter();
                }
            }
        }

        return mInstance;
    }

    public synchronized void startDownload(String url, String path, IDownloadStateListener listener) {
        // A repeat call for a URL already registered creates no new task, so that call's path and
        // listener are not used.
        if (!mRunningTasks.containsKey(url)) {
            //头文件
            Map<String, String> extraHeader = new HashMap<>();
            // Token and device id headers are sent only when a user is logged in.
            LoginUserManager.LocalLoginUserInfo loginUserInfo = LoginUserManager.getInstance().getLoginUserInfo();
            if (loginUserInfo != null) {
                extraHeader.put("token", String.valueOf(loginUserInfo.mToken));
                extraHeader.put("deviceId", String.valueOf(loginUserInfo.mDevId));
            }
            extraHeader.put("os", HttpRequestUtils.mOsHeaderParam);
            extraHeader.put("appVersion", HttpRequestUtils.mVerHeaderParam);
            extraHeader.put("appCode", "qinjian");
            extraHeader.put("appid", "10001");
            Runnable task = new HttpDownloader(url, path, listener, extraHeader);
            mRunningTasks.put(url, task);
            mTaskExecutor.execute(task);
        } else {
            // If the earlier task is still waiting, it is taken out and submitted again so it
            // re-enters the queue as a fresh insert; a task already running is left alone.
            if (mTaskQueue.contains(mRunningTasks.get(url))) {
                mTaskQueue.remove(mRunningTasks.get(url));
                mTaskExecutor.execute(mRunningTasks.get(url));
            }
        }
    }

    /**
     * Called by HttpDownloader at the end of its run.
     */
    protected synchronized void removeTask(String url) {
        mRunningTasks.remove(url);
    }

    public interface IDownloadStateListener {
        void onFinish(String url, String path);
    }
}
