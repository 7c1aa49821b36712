/*
 * Runs start and stop download requests for RADIO resources. processRequest moves each request
 * onto mProcessExecutors. The start path builds a DownloadRunnable with login and client headers
 * and runs it on a two-thread pool, while the stop path cancels the matching runnable.
 * mAudioDownloadRunnablesMap, keyed by download id, is shared by the request handlers, the
 * download callback and cancelAllOperations, and every write to it is guarded by synchronizing on
 * the map itself. When a download ends, the callback drops its entry and reports a
 * ResponseDownloadEntity marked Finished or Failed.
 */
package com.obdarex.core.process;

import android.content.Context;

import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.constant.MsgConstantField;
import com.obdarex.core.process.entity.RequestDownloadEntity;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.ResponseDownloadEntity;
import com.obdarex.core.process.interfaces.IPCRequestProcess;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.DownloadRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 处理文件下载功能
 */
class DownloadProcessCenter extends BaseProcessCenter {

    private static final String TAG = DownloadProcessCenter.class.getSimpleName();
    /**
     * Holds the RADIO downloads now running, keyed by download id. An entry lives from start until
     * the result callback, a stop request or cancelAllOperations, and while it exists a second
     * start for the same id is refused.
     */
    private Map<String, DownloadRunnable> mAudioDownloadRunnablesMap = new HashMap<String, DownloadRunnable>();
    /**
     * Two threads, so at most two downloads transfer at once and any further ones wait in the
     * pool's queue.
     */
    private ExecutorService mAudioDownloadExecutors = Executors.newFixedThreadPool(2);

    public DownloadProcessCenter(Context context, long userId, IPCRequestProcess cmdProcessCenter) {
        super(context, userId, cmdProcessCenter);
    }

    @Override
    public void cancelAllOperations() {
        // Runs the base cancellation first, then takes a snapshot of the map and clears it under
        // the lock. Each runnable is cancelled only after the lock is released, so the lock is not
        // held while a download is being cancelled.
        super.cancelAllOperations();
        List<DownloadRunnable> downloadRunnables;
        synchronized (mAudioDownloadRunnablesMap) {
            downloadRunnables = new ArrayList<DownloadRunnable>(mAudioDownloadRunnablesMap.values());
            mAudioDownloadRunnablesMap.clear();
        }
        for (DownloadRunnable downloadRunnable : downloadRunnables) {
            downloadRunnable.cancelDownloading();
        }
    }

    @Override
    protected void initSupportedReqId() {
        // These are the only two ids that the switch in processRequest acts on.
        mReqIdSupportedSet.add(327681);
        mReqIdSupportedSet.add(327682);
    }

    @Override
    public void processRequest(final RequestEntity reqEntity) {
        if (reqEntity == null) {
            return;
        }
        // The work runs on mProcessExecutors rather than the caller's thread. An id that matches
        // no case is dropped without any response.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                switch (reqEntity.getRequestId()) {
                    case 327681: //开始下载
                        requestStartDownloadProcess(reqEntity);
                        break;
                    case 327682: //结束下载
                        requestStopDownloadProcess(reqEntity);
                        break;
                    default:
                        break;
                }
            }
        };
        mProcessExecutors.execute(runnable);
    }

    /**
     * Only a RequestDownloadEntity of type RADIO starts a download, and every other request is
     * ignored without a reply.
     */
    private void requestStartDownloadProcess(RequestEntity reqEntity) {
        if (reqEntity instanceof RequestDownloadEntity) {
            RequestDownloadEntity downloadEntity = (RequestDownloadEntity) reqEntity;
            if (downloadEntity.getDownloadResourceType() == MsgConstantField.DownloadResourceType.RADIO) {
                // If a download with this id is still running, the request is only logged, so a
                // repeated start does not open a second transfer.
                if (mAudioDownloadRunnablesMap.containsKey(downloadEntity.getDownloadId())) {
                    DebugUtil.LogV(TAG, "requestStartDownloadProcess download already started : " + downloadEntity.getDownloadId());
                    return;
                }
                LoginUserManager.LocalLoginUserInfo loginUsrInfo = LoginUserManager.getInstance().getLoginUserInfo();
                Map<String, String> extraHeader = new HashMap<String, String>();
                // token and deviceId are sent only when a login user exists, while the remaining
                // headers are always added.
                if (loginUsrInfo != null) {
                    extraHeader.put("token", loginUsrInfo.mToken);
                    extraHeader.put("deviceId", loginUsrInfo.mDevId);
                }
                extraHeader.put("os", HttpRequestUtils.mOsHeaderParam);
                extraHeader.put("appVersion", HttpRequestUtils.mVerHeaderParam);
                // The three values are joined with semicolons: os A, version V and channel C give
                // the User-Agent "A;V;C".
                extraHeader.put("User-Agent", HttpRequestUtils.mOsHeaderParam + ";"
                        + HttpRequestUtils.mVerHeaderParam + ";" + HttpRequestUtils.mChannelIdParam);
                extraHeader.put("channelId", HttpRequestUtils.mChannelIdParam);
                extraHeader.put("device_type", HttpRequestUtils.mDeviceType);
                extraHeader.put("appCode", "qinjian");
                extraHeader.put("appid", "10001");

                DownloadRunnable downloadRunnable = new DownloadRunnable(downloadEntity.getDownloadId(),
                        downloadEntity.getDownloadUrl(), downloadEntity.getDownloadCachePath(),
                        downloadEntity.getDownloadResourceType(), extraHeader);
                downloadRunnable.setDownloadCallback(mDownloadCallback);
                // The entry is stored before the runnable is submitted. If the order were
                // reversed, a download that finished very quickly could run onDownloadResult's
                // remove before the put, and the leftover entry would then block every later start
                // for that id.
                synchronized (mAudioDownloadRunnablesMap) {
                    mAudioDownloadRunnablesMap.put(downloadEntity.getDownloadId(), downloadRunnable);
                }
                mAudioDownloadExecutors.execute(downloadRunnable);
            }
        }
    }

    /**
     * Takes the runnable out of the map under the lock and cancels it. An unknown id, or one that
     * has already finished, gives null, and nothing further happens.
     */
    private void requestStopDownloadProcess(RequestEntity reqEntity) {
        if (reqEntity instanceof RequestDownloadEntity) {
            RequestDownloadEntity downloadEntity = (RequestDownloadEntity) reqEntity;
            if (downloadEntity.getDownloadResourceType() == MsgConstantField.DownloadResourceType.RADIO) {
                DownloadRunnable downloadRunnable;
                synchronized (mAudioDownloadRunnablesMap) {
                    downloadRunnable = mAudioDownloadRunnablesMap.remove(downloadEntity.getDownloadId());
                }
                if (downloadRunnable != null) {
                    downloadRunnable.cancelDownloading();
                }
            }
        }
    }

    /**
     * Receives progress and result events from every DownloadRunnable started here. Progress
     * events are ignored, so only the final result reaches listeners.
     */
    private DownloadRunnable.IDownloadCallback mDownloadCallback = new DownloadRunnable.IDownloadCallback() {
        @Override
        public void onDownloadProgress(String downloadId, Object extraParam, long downloadContentTotalLength,
                long downloadContentCurrentSize, int downloadProgress) {
        }

        @Override
        public void onDownloadResult(String downloadId, Object extraParam, boolean bSuccess, String cachePath, int errorCode, String errorMsg) {
            // extraParam is cast to DownloadResourceType, so any other non-null type would throw
            // ClassCastException here. Only RADIO results remove an entry from the map.
            MsgConstantField.DownloadResourceType resourceType = (MsgConstantField.DownloadResourceType) extraParam;
            if (resourceType == MsgConstantField.DownloadResourceType.RADIO) {
                synchronized (mAudioDownloadRunnablesMap) {
                    mAudioDownloadRunnablesMap.remove(downloadId);
                }
            }
            // A response is built and sent for every result, RADIO or not, and it carries the
            // cache path, error code and message exactly as received.
            ResponseDownloadEntity responseEntity = new ResponseDownloadEntity(20482);
            responseEntity.setUserId(mUserId);
            responseEntity.setDownloadId(downloadId);
            responseEntity.setLocalPath(cachePath);
            responseEntity.setDownloadResourceType(resourceType);
            responseEntity.setErrorCode(errorCode);
            responseEntity.setErrorMsg(errorMsg);
            // A success flag of true maps to Finished and false maps to Failed; no other state is
            // set here.
            responseEntity.setDownloadState(bSuccess ? ResponseDownloadEntity.DownloadState.Finished
                    : ResponseDownloadEntity.DownloadState.Failed);
            notifyResponse(responseEntity);
        }
    };
}
