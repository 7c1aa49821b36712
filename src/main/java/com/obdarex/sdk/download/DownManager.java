/*
 * Queues file downloads on a thread pool, merges requests for the same URL, and passes progress
 * and results to every callback registered for that URL. downloadFile registers the callback under
 * the URL, then either builds a DownloadRunnable and submits it, or, if the URL is already running
 * under LIFO, moves its still-queued task to the head. When a download finishes, its task entry is
 * removed, then the URL's callback list is removed and each callback is posted to the Handler.
 * Callbacks are held as weak references, so callers must keep them reachable themselves. Options
 * made by the Builder set the cache directory, queue order, pool size and whether progress is
 * reported.
 */
package com.obdarex.sdk.download;

import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.obdarex.sdk.http.DownloadRunnable;
import com.obdarex.sdk.utils.MD5Util;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownManager {

    /**
     * Pool size used when the options give a size outside 1..9; also the Builder's default size.
     */
    public static final int DEFAULT_THREAD_POOL_SIZE = 1;


    private DisplayFileOptions mDisplayFileOptions;

    /**
     * Maps the URL key to its submitted task from submission until cancelDownloadTask removes it,
     * which the result callback does. Every access is made while holding the mTaskQueue lock.
     */
    private final HashMap<String, Runnable> mRunningTasks;
    /**
     * The executor's own work queue; because it is a LIFOLinkedBlockingDeque, each execute places
     * the task at the head or tail according to the order. It also serves as the lock for
     * mRunningTasks.
     */
    private BlockingQueue<Runnable> mTaskQueue;
    private Executor mTaskExecutor;

    /**
     * URL key to the weak callbacks waiting on that download; guarded by synchronizing on this
     * map.
     */
    private Map<String, List<WeakReference<DownCallback>>> callbacks = null;
    /**
     * Bound to the Looper of the thread that constructs the DownManager, so that thread must have
     * a Looper; callbacks are delivered on it.
     */
    private Handler handler = new Handler();

    public DownManager(DisplayFileOptions options) {
        callbacks = new HashMap();
        LIFOLinkedBlockingDeque<Runnable> queueTemp = new LIFOLinkedBlockingDeque<>();
        queueTemp.setOrder(options.getOrder());
        mTaskQueue = queueTemp;

        int quenSize = DEFAULT_THREAD_POOL_SIZE;
        // Only sizes 1 to 9 are accepted: a size of 4 gives a pool maximum of 4, while 0 or 12
        // falls back to 1.
        if (options.getQueueSize() > 0 && options.getQueueSize() < 10) {
            quenSize = options.queueSize;
        }

        mDisplayFileOptions = options;
        // Core size 0 with a 0 ms keep-alive lets idle threads end at once; waiting tasks stay in
        // mTaskQueue.
        mTaskExecutor = new ThreadPoolExecutor(0, quenSize, 0L, TimeUnit.MILLISECONDS, mTaskQueue);
        mRunningTasks = new HashMap<>();
    }

    /**
     * 下载文件的接口
     *
     * @param callback 下载结果的回调
     */
    public void downloadFile(final DownRequestEntity requestModel, DownCallback callback) {
        // Reported synchronously on the caller's thread, not through the handler, so callback must
        // not be null here; a null requestModel is passed through to it.
        if (requestModel == null || TextUtils.isEmpty(requestModel.getFileDownUrl())) {
            callback.onDownloadReuslt(requestModel, false, null, "request is empty");
            return;
        }

        if (mDisplayFileOptions == null) {
            throw new NullPointerException("DisplayFileOptions must be set");
        }

        // The key is the URL string itself, since getHash returns its input unchanged.
        final String runnableKey = getHash(requestModel.getFileDownUrl());

        // 注册此次下载的回调
        synchronized (callbacks) {
            // A list is created on the first registration for a URL; once a result is delivered
            // the list is removed, so a later request starts a new one.
            List<WeakReference<DownCallback>> fileCallbacks = callbacks.get(runnableKey);

            if (isEmpty(fileCallbacks)) {
                fileCallbacks = new ArrayList<>();
                callbacks.put(runnableKey, fileCallbacks);
            }

            // Matched by identity, so registering the same callback twice for one URL stores it
            // once.
            if (!containsCallback(fileCallbacks, callback)) {
                fileCallbacks.add(new WeakReference(callback));
            }
        }


        // 制作下载请求的任务，并添加回调
        synchronized (mTaskQueue) {
        // Only the first request for a URL builds a task; repeats while it is in mRunningTasks
        // just add callbacks. The path chosen is the explicit local path, else the cache path plus
        // extension (cache dir /sdcard and extension mp3 give /sdcard/<MD5 of URL>.mp3), else the
        // bare cache path.
        if (!mRunningTasks.containsKey(runnableKey)) {
            String filePath = "";

            if (!TextUtils.isEmpty(requestModel.getFileLocalPath())) {
                filePath = requestModel.getFileLocalPath();
            } else if (!TextUtils.isEmpty(requestModel.getFileExtension())) {
                filePath = getFileCachePath(requestModel.getFileDownUrl()) + "." + requestModel.getFileExtension();
            } else {
                filePath = getFileCachePath(requestModel.getFileDownUrl());
            }

            // The URL serves as the task id, so the id returned in the callbacks is the same key
            // that cancelDownloadTask looks up; requestModel travels as the extra and is cast back
            // below.
            final DownloadRunnable task = new DownloadRunnable(requestModel.getFileDownUrl(),
                    requestModel.getFileDownUrl(), filePath, requestModel, requestModel.getExtraHeader());

            task.setDownloadCallback(new DownloadRunnable.IDownloadCallback() {
                @Override
                public void onDownloadProgress(String id, Object extra, long current, long total, int progress) {
                    notifyDownloadProcessCallback((DownRequestEntity) extra, id, progress);
                }

                @Override
                public void onDownloadResult(String id, Object extra, boolean isSuccess, String filePath, int resumeCount, String errorMsg) {
                    // Clears the running entry first, so any downloadFile call for this URL from
                    // here on submits a new task instead of joining the finished one.
                    cancelDownloadTask(id);
                    notifyDownloadResultCallback((DownRequestEntity) extra, isSuccess, filePath, errorMsg);

                }
            });

            // Stored before execute so that a concurrent call under the same lock sees the URL as
            // running.
            mRunningTasks.put(runnableKey, task);
            mTaskExecutor.execute(task);
        } else {
            //如果已经存在重复的任务，且任务同时设置后进先出，则将该任务插入到最前方执行
            if (mTaskQueue.contains(mRunningTasks.get(runnableKey))
                    && (mDisplayFileOptions.order == DownManager.Order.LIFO)) {
                // Removing it first keeps the runnable from sitting in the queue twice; execute
                // then goes through the deque's offer, which under LIFO inserts at the head. A
                // task already taken by a thread is not in the queue and is left alone.
                mTaskQueue.remove(mRunningTasks.get(runnableKey));
                mTaskExecutor.execute(mRunningTasks.get(runnableKey));
            }
        }
        }
    }

    /**
     * @param downUrl 必须为和调用接口使用的是同一个字符串，才可以取消下载任务。
     */
    public void cancelDownloadTask(String downUrl) {
        // An empty URL is ignored. Only a task still waiting in the queue is taken out; a task
        // already running continues, and its callbacks stay registered.
        if (!TextUtils.isEmpty(downUrl)) {
            synchronized (mTaskQueue) {
                final Runnable task = mRunningTasks.remove(getHash(downUrl));
                if (mTaskQueue.contains(task)) {
                    mTaskQueue.remove(task);
                }
            }
        }
    }

    /**
     * 移除url对应的回调
     */
    public void removeDownCallback(String downUrl, DownCallback callback) {
        // Removes every entry whose referent is this callback; the list stays in the map even if
        // it becomes empty. Passing null removes entries whose referent has already been
        // collected.
        synchronized (callbacks) {
            if (!TextUtils.isEmpty(downUrl)) {
                List<WeakReference<DownCallback>> fileCallbacks = callbacks.get(getHash(downUrl));

                if (!isEmpty(fileCallbacks)) {
                    Iterator<WeakReference<DownCallback>> iterator = fileCallbacks.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().get() == callback) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    public String getCacheDir() {
        return getDisplayFileOptions().getCacheDir();
    }

    /**
     * 获取文件存储地址
     */
    public String getFileCachePath(DownRequestEntity requestEntity) {
        // Follows the same path choice as downloadFile, so callers can find the file a request
        // writes; a null request gives an empty string.
        if (requestEntity == null) {
            return "";
        }

        if (!TextUtils.isEmpty(requestEntity.getFileLocalPath())) {
            return requestEntity.getFileLocalPath();
        }

        if (!TextUtils.isEmpty(requestEntity.getFileExtension())) {
            return getFileCachePath(requestEntity.getFileDownUrl(), requestEntity.getFileExtension());
        } else {
            return getFileCachePath(requestEntity.getFileDownUrl());
        }

    }

    /**
     * 获取文件存储地址
     */
    public String getFileCachePath(String fileDownUrl) {
        // The file name is MD5Util.getMD5String of the full URL, so the same URL always maps to
        // the same file, with no extension.
        return getDisplayFileOptions().getCacheDir() + File.separator + MD5Util.getMD5String(fileDownUrl);
    }

    public String getFileCachePath(String fileDownUrl, String fileExtension) {
        // An empty or null extension falls back to the plain path, without a trailing dot.
        if (TextUtils.isEmpty(fileExtension)) {
            return getFileCachePath(fileDownUrl);
        } else {
            return getDisplayFileOptions().getCacheDir() + File.separator + MD5Util.getMD5String(fileDownUrl) + "." + fileExtension;
        }
    }

    //===========================================private method======================================
    private void notifyDownloadProcessCallback(final DownRequestEntity requestModel, final String downloadUrl, final int process) {
        // When progress is turned off in the options, progress events are dropped without being
        // posted.
        if (getDisplayFileOptions().isNeedProcess()) {
            synchronized (callbacks) {
                List<WeakReference<DownCallback>> callbacks = this.callbacks.get(getHash(requestModel.getFileDownUrl()));

                if (!isEmpty(callbacks)) {
                    for (final WeakReference<DownCallback> callback : callbacks) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The referent is checked again when the posted Runnable runs,
                                // because it may have been collected after it was posted.
                                if (callback.get() != null) {
                                    callback.get().onDownloadProcess(requestModel, downloadUrl, process);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    private void notifyDownloadResultCallback(final DownRequestEntity requestModel, final boolean isSucc, final String path, final String errorMsg) {
        synchronized (callbacks) {
            // The list is removed, not read, so each registered callback receives at most one
            // result per download.
            List<WeakReference<DownCallback>> callbacks = this.callbacks.remove(getHash(requestModel.getFileDownUrl()));

            if (!isEmpty(callbacks)) {
                for (final WeakReference<DownCallback> callback : callbacks) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback.get() != null) {
                                callback.get().onDownloadReuslt(requestModel, isSucc, path, errorMsg);
                            }
                        }
                    });
                }
            }
        }
    }

    // The list holds weak references, so compare the referents
    private boolean containsCallback(List<WeakReference<DownCallback>> fileCallbacks, DownCallback callback) {
        for (WeakReference<DownCallback> reference : fileCallbacks) {
            if (reference.get() == callback) {
                return true;
            }
        }
        return false;
    }

    /**
     * Identity mapping: keys are exact URL strings, so cancel and remove must use the identical
     * string.
     */
    private String getHash(String filePath) {
        return filePath;
    }

    private boolean isEmpty(Collection data) {
        return data == null || data.isEmpty();
    }

    private DisplayFileOptions getDisplayFileOptions() {
        // Creates default options only if none are set; the constructor always sets them from its
        // argument.
        if (mDisplayFileOptions == null) {
            DisplayFileOptions defaultOption = new Builder().build();
            mDisplayFileOptions = defaultOption;
        }
        return mDisplayFileOptions;
    }

    //===========================================inner class=========================================

    public static class Builder {

        private String cacheDir;
        private Order order;
        private int queueSize;
        private boolean isNeedProcess;

        /**
         * Defaults: the external storage root as the cache dir, LIFO order, a pool size of 1 and
         * no progress reports.
         */
        public Builder() {
            cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            order = DownManager.Order.LIFO;
            queueSize = DEFAULT_THREAD_POOL_SIZE;
            isNeedProcess = false;
        }

        public Builder setCacheDir(String saveDir) {
            cacheDir = saveDir;
            return this;
        }

        public Builder setOrder(Order order) {
            this.order = order;
            return this;
        }

        public Builder setQueueSize(int size) {
            queueSize = size;
            return this;
        }

        public Builder setIsNeedProcess(boolean isNeedProcess) {
            this.isNeedProcess = isNeedProcess;
            return this;
        }

        public DownManager.DisplayFileOptions build() {
            return new DownManager.DisplayFileOptions(this);
        }
    }

    /**
     * queueSize is read only when a DownManager is built, and its queue keeps the order it got
     * then; cacheDir, isNeedProcess and the order check for repeated requests are read on each
     * use, so later setters affect only those.
     */
    public static class DisplayFileOptions {
        private String cacheDir;
        private Order order = Order.LIFO;
        private int queueSize;
        private boolean isNeedProcess;

        /**
         * Leaves cacheDir null and queueSize 0, which DownManager turns into a pool size of 1.
         */
        public DisplayFileOptions() {
        }

        public DisplayFileOptions(Builder builder) {
            this.cacheDir = builder.cacheDir;
            this.order = builder.order;
            this.queueSize = builder.queueSize;
            this.isNeedProcess = builder.isNeedProcess;
        }

        public String getCacheDir() {
            return cacheDir;
        }

        public void setCacheDir(String dirPath) {
            this.cacheDir = dirPath;
        }

        public Order getOrder() {
            return order;
        }

        public void setOrder(Order order) {
            this.order = order;
        }

        public int getQueueSize() {
            return queueSize;
        }

        public void setQueueSize(int size) {
            this.queueSize = size;
        }

        public boolean isNeedProcess() {
            return isNeedProcess;
        }

        public void setIsNeedProcess(boolean isNeedProcess) {
            this.isNeedProcess = isNeedProcess;
        }
    }

    public enum Order {
        LIFO,
        FIFO
    }

    /**
     * fileDownUrl is required by downloadFile; fileLocalPath, if set, overrides the cache path,
     * and fileExtension is used only when it is not set.
     */
    public static class DownRequestEntity {
        private String fileDownUrl;
        private String fileExtension;
        private String fileLocalPath;
        private Map<String, String> extraHeader;

        public String getFileDownUrl() {
            return fileDownUrl;
        }

        public void setFileDownUrl(String fileDownUrl) {
            this.fileDownUrl = fileDownUrl;
        }

        public String getFileExtension() {
            return fileExtension;
        }

        public void setFileExtension(String fileExtension) {
            this.fileExtension = fileExtension;
        }


        public String getFileLocalPath() {
            return fileLocalPath;
        }

        public void setFileLocalPath(String fileLocalPath) {
            this.fileLocalPath = fileLocalPath;
        }

        public Map<String, String> getExtraHeader() {
            return extraHeader;
        }

        public void setExtraHeader(Map<String, String> extraHeader) {
            this.extraHeader = extraHeader;
        }
    }

    /**
     * Both methods run on the handler's thread, except the empty-request failure in downloadFile,
     * which runs on the caller's thread.
     */
    public interface DownCallback {
        void onDownloadReuslt(DownRequestEntity request, boolean isSucc, String path, String errorMsg);

        void onDownloadProcess(DownRequestEntity request, String downloadUrl, int process);
    }
}
