/*
 * Downloads the upgrade APK on a background thread into a per-version cache file, resuming from
 * bytes already on disk through an HTTP Range request. Progress goes to one status-bar
 * notification and an optional listener. At 100 percent the file's MD5 is checked against the
 * expected value before it is handed on for install. One shared instance holds at most one
 * download thread at a time; the thread clears that reference when it ends, so the next start
 * builds a new thread. After the final retry fails, a switch to Wi-Fi restarts the download.
 */
package com.obdarex.core.upgrade;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.NotificationCompat;

import com.obdarex.core.CoreApplication;
import com.obdarex.core.R;
import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.receiver.NetworkMonitorReceiver;
import com.obdarex.core.upgrade.rely.CacheHelper;
import com.obdarex.core.upgrade.rely.Utils;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.utils.FileUtil;
import com.obdarex.sdk.utils.MD5Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * APK文件下载器
 */
public class UpgradeDownloader {

    private final static String TAG = UpgradeDownloader.class.getSimpleName();
    /**
     * Used as the id of every notification posted here, so each one replaces the previous, and as
     * the request code of the service and install PendingIntents.
     */
    private final static int UPGRADE_NOTIFICATION_ID = "QINJIAN_UPGRADE".hashCode();
    private UpgradeOutputParams outputParams;
    private String fileName = "qinjian";
    /**
     * Set from each response's Content-Length; a negative value means the length is unknown and
     * aborts that attempt.
     */
    private long fileTotalSize;
    private Notification mNotification;
    private int icon = 0;
    private Context mContext;
    private DownloadFilesTask downloadTask;
    private NotificationManager mNotificationManager;
    private UpgradeListener mListener;
    /**
     * Set only when all retries are used up; the network callback reads it to decide whether to
     * restart.
     */
    private AtomicBoolean mIsFail = new AtomicBoolean(false);
    private static UpgradeDownloader sInstance;

    /**
     * The network callback is registered here, once, because only one instance is ever built.
     */
    private UpgradeDownloader(UpgradeOutputParams outputParams) {
        this.outputParams = outputParams;
        mContext = CoreApplication.getCoreApplication();
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        icon = R.drawable.ui_tongzhilan;
        NetworkMonitorReceiver.registerCallback(mCallback);
    }

    public static UpgradeDownloader getInstance(UpgradeOutputParams outputParams) {
        if (sInstance == null) {
            synchronized (UpgradeManager.class) {
                if (sInstance == null) {
                    sInstance = new UpgradeDownloader(outputParams);
                }
            }
        }
        // Even an existing instance takes the newest parameters, so file name and notification
        // text follow them; a task already built keeps the URL it was created with.
        sInstance.outputParams = outputParams;
        return sInstance;
    }

    /**
     * onProgress gets each reported percentage except 100; onComplete follows the MD5 check or the
     * final failed retry.
     */
    public interface UpgradeListener {
        void onComplete(boolean successful);

        void onProgress(int progress);
    }

    public void setUpgradeListener(UpgradeListener listener) {
        mListener = listener;
    }

    /**
     * Acts only after a final failure and only on a change to Wi-Fi; clearing the flag first keeps
     * later network changes from starting the download again.
     */
    private NetworkMonitorReceiver.INetworkChangeCallback mCallback
            = new NetworkMonitorReceiver.INetworkChangeCallback() {
        @Override
        public void onNetworkChanged(int networkType) {
            if (mIsFail.get()) {
                if (networkType == ConnectivityManager.TYPE_WIFI) {
                    mIsFail.set(false);
                    startUpgradeTask();
                }
            }
        }
    };

    /**
     * Does nothing without a network. Otherwise it reuses the held task or builds one, and gives
     * it a fresh retry budget.
     */
    public void startUpgradeTask() {
        if (Utils.checkNetworkAvailable(CoreApplication.getCoreApplication())) {
            synchronized (this) {
                if (downloadTask == null) {
                    downloadTask = new DownloadFilesTask(outputParams.getFullPackageUrl());
                }
                downloadTask.retryCount = 0;
                // A Thread can be started only once; a finished task has already cleared the
                // reference, so a non-NEW task is still running and only its notification is
                // reposted.
                if (downloadTask.getState() == Thread.State.NEW) {
                    downloadTask.start();
                } else {
                    downloadTask.notifyProgressNotification();
                }
            }
        }
    }

    /**
     * Returns the current task, creating it if none is held but not starting it.
     */
    public DownloadFilesTask geTask() {
        synchronized (this) {
            if (downloadTask == null) {
                downloadTask = new DownloadFilesTask(outputParams.getFullPackageUrl());
            }
            return downloadTask;
        }
    }

    public class DownloadFilesTask extends Thread {
        private String downloadUrl;
        private String apkPath;
        private long beginPosition;
        public boolean isRunning = false;
        /**
         * Public so startUpgradeTask can reset it; counts failed attempts in this run chain.
         */
        public int retryCount = 0;
        /**
         * Last percentage reported, so only increases are passed on.
         */
        private int progress = 0;

        public DownloadFilesTask(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        @Override
        public void run() {
            isRunning = true;
            InputStream inputStream = null;
            boolean streamFlag = false;
            HttpURLConnection httpURLConnection = null;
            boolean connectionFlag = false;
            RandomAccessFile output = null;
            try {
                File outFile = getApkFile();
                apkPath = outFile.getAbsolutePath();
                // If creation fails the error is only logged; the "rw" RandomAccessFile below
                // still creates the file when it can.
                if (!outFile.exists()) {
                    try {
                        outFile.createNewFile();
                    } catch (Exception e) {
                        DebugUtil.LogE(TAG, "upgrade createNewFile is fail : " + e);
                    }
                }
                output = new RandomAccessFile(outFile, "rw");
                long lenth = outFile.length();
                // A file already at the expected size counts as complete and goes straight to the
                // MD5 check; return still runs the finally block.
                if (outputParams.getFullPageSize() == lenth) {
                    handlerDownloadProgress(100);
                    return;
                } else if (outputParams.getFullPageSize() > lenth) {
                    // resume from the already downloaded part
                    beginPosition = lenth;
                } else {
                    // local file is larger than expected: start over
                    if (output != null) {
                        // The handle is closed before deleting so the oversized file can be
                        // removed; the new handle uses "rwd", which writes content to storage on
                        // each update.
                        output.close();
                    }
                    FileUtil.deleteFile(apkPath);
                    outFile = getApkFile();
                    if (!outFile.exists()) {
                        try {
                            outFile.createNewFile();
                        } catch (Exception e) {
                            DebugUtil.LogE(TAG, "upgrade createNewFile is fail : " + e);
                        }
                    }
                    output = new RandomAccessFile(outFile, "rwd");
                    beginPosition = 0;
                }

                httpURLConnection = HttpRequestUtils.getUrlConnection(downloadUrl);
                connectionFlag = true;
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setConnectTimeout(10000);
                httpURLConnection.setReadTimeout(5000);
                // Asks for everything from beginPosition to the end; a server honouring it answers
                // 206 with only the missing bytes.
                httpURLConnection.setRequestProperty("Range", "bytes=" + beginPosition + "-");
                // Percentages are measured against the expected size from the parameters, not
                // against Content-Length.
                progress = (int) (beginPosition * 100 / (outputParams.getFullPageSize()));
                handlerDownloadProgress(progress);
                inputStream = httpURLConnection.getInputStream();
                streamFlag = true;
                // getContentLength returns -1 when the length is unknown or does not fit in an
                // int.
                fileTotalSize = httpURLConnection.getContentLength();
                // A 200 answer to a range request carries the whole file, so the partial content
                // is truncated and writing restarts at byte 0.
                if (beginPosition > 0 && httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // The server ignored the range and sends the whole file, so start over.
                    beginPosition = 0;
                    output.setLength(0);
                }

                if (fileTotalSize < 0) {
                    // Thrown into the catch below, so an unknown length counts as a failed attempt
                    // and is retried.
                    throw new RuntimeException(mContext.getResources().getString(R.string.file_exception));
                }
                // Places the write position after the bytes kept on disk, so new data appends to
                // them.
                output.seek(beginPosition);
                int readsize = 0;
                byte[] buf = new byte[1024];
                // Example: expected 1,000,000 bytes, resumed at 400,000 with progress 40; after
                // 10,000 more bytes the percentage becomes 41 and is reported, while reads that
                // leave it at 40 report nothing.
                while ((readsize = inputStream.read(buf)) != -1) {
                    output.write(buf, 0, readsize);
                    beginPosition += readsize;
                    int curProgress = (int) (beginPosition * 100 / (outputParams.getFullPageSize()));
                    DebugUtil.LogD(TAG, "curProgress:" + curProgress + " | progress:" + progress);
                    if (curProgress > progress) {
                        // Reaching 100 runs the MD5 check on this download thread.
                        handlerDownloadProgress(curProgress);
                        progress = curProgress;
                    }
                }
            } catch (Exception e) {
                DebugUtil.LogE(TAG, "upgrade download is fail : " + e);
                // The retry count reaches 3 after three failed retries, so the download gets four
                // attempts in all before giving up.
                if (retryCount > 2) {
                    notifyNotificationByDownloadFail();
                    mIsFail.set(true);
                    if (mListener != null) {
                        mListener.onComplete(false);
                    }
                    return;
                } else {
                    retryCount++;
                    // Retries recursively on the same thread; the new run reopens the file and
                    // resumes from its current length, and this call's finally block runs only
                    // after that run returns.
                    run();
                    return;
                }
            } finally {
                isRunning = false;
                // Clears the shared reference only if it still points at this task, so a newer
                // task is not dropped and the next start can build a fresh thread.
                synchronized (UpgradeDownloader.this) {
                    if (downloadTask == this) {
                        downloadTask = null;
                    }
                }
                try {
                    // The flags record which resources were opened, so only those are closed.
                    if (streamFlag) {
                        inputStream.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                    if (connectionFlag) {
                        httpURLConnection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Reposts the last percentage without touching the download.
         */
        public void notifyProgressNotification() {
            notifyNotificationByDownloadProgress(progress);
        }
    }

    /**
     * Runs on the download thread: 100 starts verification and stops the upgrade service; any
     * other value updates the notification and the listener.
     */
    private void handlerDownloadProgress(int progress) {
        if (progress == 100) {
            handlerMd5Valid();
            UpgradeManager.stopUpgradeService();
        } else {
            notifyNotificationByDownloadProgress(progress);
            if (mListener != null) {
                mListener.onProgress(progress);
            }
        }
    }

    /**
     * A match posts the success notification, hands the file to replaceLaunchApk and reports
     * success. A mismatch deletes the file and reports failure. On IOException the file is deleted
     * and the notification updated, but the listener is not called.
     */
    private void handlerMd5Valid() {
        try {
            String md5 = MD5Util.getFileMD5String(getApkFile());
            if (md5.equals(outputParams.getFullMd5())) {
                notifyNotificationByMd5Sucess();
                UpgradeUtils.replaceLaunchApk(getApkFile().getAbsolutePath());
                if (mListener != null) {
                    mListener.onComplete(true);
                }
            } else {
                handlerMd5ValidFail();
                if (mListener != null) {
                    mListener.onComplete(false);
                }
            }
        } catch (IOException e) {
            DebugUtil.LogE(TAG, "upgrade md5 is fail : " + e);
            handlerMd5ValidFail();
        }
    }

    private void handlerMd5ValidFail() {
        // Deleting the file means the next attempt downloads from byte 0.
        FileUtil.deleteFile(getApkFile().getAbsolutePath());
        notifyNotificationByMd5Fail();
    }

    private void notifyNotificationByDownloadFail() {
        String content = mContext.getResources().getString(R.string.qinjian_name_update)
                + outputParams.getAppVersion();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(CoreApplication.getCoreApplication());

        mBuilder.setContentTitle(content);
        mBuilder.setTicker(content)
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setSmallIcon(icon);

        mBuilder.setAutoCancel(false);
        // A maximum and progress of zero with a determinate bar remove the progress bar from the
        // notification.
        mBuilder.setProgress(0, 0, false);
        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);

        // With no listener, tapping restarts UpgradeService with the same parameters; with a
        // listener, tapping fires an empty activity intent.
        if (mListener == null) {
            mBuilder.setContentText(mContext.getResources().getString(R.string.update_redownload));
            Intent intent = new Intent(mContext, UpgradeService.class);
            intent.putExtra("upgradeOutputParams", outputParams);
            PendingIntent pendingIntent = PendingIntent.getService(mContext, UPGRADE_NOTIFICATION_ID, intent,
                    32);
            mBuilder.setContentIntent(pendingIntent);
        } else {
            mBuilder.setContentText(mContext.getResources().getString(R.string.update_fail));
            mBuilder.setContentIntent(PendingIntent.getActivity(mContext, 0, new Intent(), 0));
        }
        mNotification = mBuilder.build();

        mNotificationManager.notify(UPGRADE_NOTIFICATION_ID, mNotification);
    }


    private void notifyNotificationByDownloadProgress(int progress) {
        String content = mContext.getResources().getString(R.string.qinjian_name_update)
                + outputParams.getAppVersion();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);

        mBuilder.setContentTitle(content);
        mBuilder.setContentText(progress + "%");
        mBuilder.setTicker(content)
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setSmallIcon(icon);

        mBuilder.setAutoCancel(false);
        // Fills the determinate bar to the reported percentage out of 100.
        mBuilder.setProgress(100, progress, false);


        if (mNotification == null) {
        }
        mNotification = mBuilder.build();

        // FLAG_INSISTENT is added to the built notification's flags.
        mNotification.flags |= Notification.FLAG_INSISTENT;

        mNotification.icon = icon;

        mNotificationManager.notify(UPGRADE_NOTIFICATION_ID, mNotification);
    }

    private void notifyNotificationByMd5Sucess() {
        String content = mContext.getResources().getString(R.string.qinjian_name_update)
                + outputParams.getAppVersion();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(CoreApplication.getCoreApplication());

        mBuilder.setContentTitle(content);
        mBuilder.setContentText(mContext.getResources().getString(R.string.update_success));
        mBuilder.setTicker(content)
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setSmallIcon(icon);

        mBuilder.setAutoCancel(true);
        mBuilder.setProgress(100, 100, false);
        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);

        // Tapping the success notification opens the install intent for the downloaded APK, and
        // auto-cancel removes the notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext,
                UPGRADE_NOTIFICATION_ID, UpgradeUtils.getInstallIntent(getApkFile().getAbsolutePath()),
                16);
        mBuilder.setContentIntent(pendingIntent);

        mNotification = mBuilder.build();

        mNotificationManager.notify(UPGRADE_NOTIFICATION_ID, mNotification);
    }

    private void notifyNotificationByMd5Fail() {
        String content = mContext.getResources().getString(R.string.qinjian_name_update)
                + outputParams.getAppVersion();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(CoreApplication.getCoreApplication());

        mBuilder.setContentTitle(content);
        mBuilder.setTicker(content)
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setSmallIcon(icon);

        mBuilder.setAutoCancel(true);
        mBuilder.setProgress(0, 0, false);
        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);


        // Follows the same tap rule as the download-failure notification, with the checksum
        // wording.
        if (mListener == null) {
            mBuilder.setContentText(mContext.getResources().getString(R.string.crc_redownload));
            Intent intent = new Intent(mContext, UpgradeService.class);
            intent.putExtra("upgradeOutputParams", outputParams);
            PendingIntent pendingIntent = PendingIntent.getService(mContext, UPGRADE_NOTIFICATION_ID, intent,
                    16);
            mBuilder.setContentIntent(pendingIntent);
        } else {
            mBuilder.setContentText(mContext.getResources().getString(R.string.crc_fail));
            mBuilder.setContentIntent(PendingIntent.getActivity(mContext, 0, new Intent(), 0));
        }

        mNotification = mBuilder.build();

        mNotificationManager.notify(UPGRADE_NOTIFICATION_ID, mNotification);
    }

    public File getApkFile() {
        String appUpgradePath = CacheHelper.getAppUpgradeCachePath();
        // Each app version gets its own file, so resumed bytes always belong to that version; for
        // version "2.1" the name is "qinjian_2.1.apk" in the upgrade cache folder.
        File outFile = new File(appUpgradePath + "/" + fileName + "_"
                + outputParams.getAppVersion() + ".apk");
        return outFile;
    }

    /**
     * Compares only the file size with the expected size; the MD5 is not checked here.
     */
    public boolean isDownloadFinish() {
        boolean finish = false;
        File apkFile = getApkFile();
        if (apkFile.exists()) {
            long lenth = getApkFile().length();
            if (outputParams.getFullPageSize() == lenth) {
                finish = true;
            }
        }
        return finish;
    }

}
