/*
 * Runs file uploads that arrive as requests and reports their progress and results back as
 * response events. processRequest hands each non-null request to the inherited mProcessExecutors,
 * where only request id 393217 reaches uploadRequestCome. uploadRequestCome adds login and client
 * headers, builds an UploadRunnable, records the entity in mUploadRunnablesMap under its upload id
 * and queues the runnable on a one-thread executor. The shared mUploadCallback turns each progress
 * report and each final result into a ResponseUploadEntity sent through notifyResponse, and drops
 * the map entry on a result. cancelAllOperations cancels every recorded runnable and empties the
 * map, and every map access locks on the map itself.
 */
package com.obdarex.core.process;

import android.content.Context;

import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.constant.EventIDField.UploadEventIDField;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.RequestUploadEntity;
import com.obdarex.core.process.entity.ResponseUploadEntity;
import com.obdarex.core.process.helper.UploadHelper;
import com.obdarex.core.process.interfaces.IPCRequestProcess;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.FormFile;
import com.obdarex.sdk.http.UploadRunnable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class UploadProcessCenter extends BaseProcessCenter {
    private final static String TAG = UploadProcessCenter.class.getSimpleName();
    /**
     * Maps upload id to its request. An id stays here from uploadRequestCome until
     * onUploadingResult or cancelAllOperations, and while it is present a second request with the
     * same id is ignored.
     */
    private Map<String, RequestUploadEntity> mUploadRunnablesMap = new HashMap<>();

    /**
     * One worker thread, so queued uploads run one at a time in the order they were submitted, and
     * a long upload delays every later one.
     */
    private ExecutorService mUploadExecutors = Executors.newFixedThreadPool(1);
    /**
     * One callback instance is shared by all uploads, so packageId is what tells them apart; it is
     * the same key uploadRequestCome stores entries under.
     */
    private UploadRunnable.IUploadCallback mUploadCallback = new UploadRunnable.IUploadCallback() {
        @Override
        public void onUploadingProgress(String packageId, long uploadSize, long wholeSize, double percent) {
            DebugUtil.LogV(TAG, "upload progress : " + percent);
            // Each progress report becomes its own EVENTID_RESOURCE_UPLOAD_PROGRESS (0x6001)
            // event, with no throttling here.
            ResponseUploadEntity responseEntity = new ResponseUploadEntity(UploadEventIDField.EVENTID_RESOURCE_UPLOAD_PROGRESS);
            responseEntity.setUserId(mUserId);
            responseEntity.setUploadState(ResponseUploadEntity.UploadState.Progress);
            responseEntity.setUploadId(packageId);
            responseEntity.setUploadPercent(percent);
            notifyResponse(responseEntity);
        }

        @Override
        public void onUploadingResult(String packageId, boolean bSuccess, String url, int errorCode, String errorMsg) {
            DebugUtil.LogV(TAG, "upload finished : " + url);
            // The entry is removed before the finish event goes out, so a listener that reacts by
            // resubmitting the same upload id is not dropped as a duplicate.
            synchronized (mUploadRunnablesMap) {
                mUploadRunnablesMap.remove(packageId);
            }
            DebugUtil.LogV(TAG, "errorCode = " + errorCode);
            ResponseUploadEntity responseEntity = new ResponseUploadEntity(UploadEventIDField.EVENTID_RESOURCE_UPLOAD_FINISH);
            responseEntity.setUserId(mUserId);
            responseEntity.setUploadId(packageId);
            // bSuccess only picks Finished or Failed; url, errorCode and errorMsg are passed on as
            // received in both cases.
            responseEntity.setUploadState(bSuccess ? ResponseUploadEntity.UploadState.Finished : ResponseUploadEntity.UploadState.Failed);
            responseEntity.setErrorCode(errorCode);
            responseEntity.setErrorMsg(errorMsg);
            responseEntity.setUploadUrl(url);
            notifyResponse(responseEntity);
        }
    };

    public UploadProcessCenter(Context context, long userId, IPCRequestProcess cmdProcessCenter) {
        super(context, userId, cmdProcessCenter);
    }

    @Override
    public void cancelAllOperations() {
        super.cancelAllOperations();
        // This loop and clear() run under the lock on mUploadRunnablesMap, like the
        // callback and uploadRequestCome.
        synchronized (mUploadRunnablesMap) {
            for (RequestUploadEntity uploadEntity : mUploadRunnablesMap.values()) {
                if (uploadEntity.getUploadRunnable() != null) {
                    // cancelUploading is called on each runnable; if a runnable still reports a
                    // result afterwards, the remove in onUploadingResult finds nothing and the
                    // finish event is still sent.
                    uploadEntity.getUploadRunnable().cancelUploading();
                }
            }
            // Emptying the map lets the same upload ids be submitted again at once; runnables
            // already queued on mUploadExecutors are not taken off its queue here.
            mUploadRunnablesMap.clear();
        }
    }

    @Override
    public void processRequest(final RequestEntity reqEntity) {
        // A null request is ignored without any response event.
        if (reqEntity == null) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Any other request id does nothing; this value matches the one registered in
                // initSupportedReqId.
                if (reqEntity.getRequestId() == 393217) {
                    uploadRequestCome(reqEntity);
                }
            }
        };

        // Header building and queuing run on the base class executor, so the caller of
        // processRequest does not wait for them.
        mProcessExecutors.execute(runnable);
    }

    private void uploadRequestCome(RequestEntity requestEntity) {
        // A request with the upload id that is not a RequestUploadEntity is dropped silently.
        if (requestEntity instanceof RequestUploadEntity) {
            RequestUploadEntity uploadEntity = (RequestUploadEntity) requestEntity;
            // The duplicate check and the put happen under one lock, so two requests with the same
            // upload id cannot both create a runnable.
            synchronized (mUploadRunnablesMap) {
                // On a duplicate id nothing is sent back; the first upload continues unchanged.
                if (mUploadRunnablesMap.containsKey(uploadEntity.getUploadId())) {
                    DebugUtil.LogV(TAG, "uploadRequestCome upload runnable already exists : " + uploadEntity.getUploadId());
                    return;
                }

                // A caller-supplied header map is filled in place; only a null map is replaced by
                // a new one. The puts below overwrite any caller values under the same keys.
                Map<String, String> extraHeader = uploadEntity.getExtraHeader();
                if (extraHeader == null) {
                    extraHeader = new HashMap<String, String>();
                }
                LoginUserManager.LocalLoginUserInfo loginUsrInfo = LoginUserManager.getInstance().getLoginUserInfo();
                // Without login info the token and deviceId headers are left as the caller gave
                // them, or absent.
                if (loginUsrInfo != null) {
                    extraHeader.put("token", loginUsrInfo.mToken);
                    extraHeader.put("deviceId", loginUsrInfo.mDevId);
                }
                extraHeader.put("os", HttpRequestUtils.mOsHeaderParam);
                extraHeader.put("appVersion", HttpRequestUtils.mVerHeaderParam);
                extraHeader.put("channelId", HttpRequestUtils.mChannelIdParam);
                extraHeader.put("device_type", HttpRequestUtils.mDeviceType);
                // Joins the three client values with ";", so values A, B and C give "A;B;C".
                extraHeader.put("User-Agent", HttpRequestUtils.mOsHeaderParam + ";" + HttpRequestUtils.mVerHeaderParam + ";" + HttpRequestUtils.mChannelIdParam);
                extraHeader.put("appCode", "qinjian");
                extraHeader.put("appid", "10001");

                // Stored back so that getExtraHeader below returns the completed map, including
                // when it was created here.
                uploadEntity.setExtraHeader(extraHeader);

                // The file goes up as a form part named "file1", with the content type chosen from
                // the resource type.
                FormFile formFile = new FormFile(uploadEntity.getUploadPath(), "file1",
                        UploadHelper.getUploadContentType(uploadEntity.getUploadResourceType()));

                // The target url also comes from the resource type, and the upload id is passed so
                // callbacks can be matched to map entries.
                UploadRunnable uploadRunnable = new UploadRunnable(
                        UploadHelper.getUploadHttpUrl(uploadEntity.getUploadResourceType()),
                        uploadEntity.getUploadId(), formFile, uploadEntity.getExtraHeader());
                // The callback is set before execute, so no report from the running upload can
                // come before it is attached.
                uploadRunnable.setUploadCallback(mUploadCallback);
                uploadEntity.setUploadRunnable(uploadRunnable);
                // Put comes before execute, and both run inside the lock that onUploadingResult
                // also takes, so an upload that finishes at once still finds and removes its
                // entry.
                mUploadRunnablesMap.put(uploadEntity.getUploadId(), uploadEntity);
                mUploadExecutors.execute(uploadRunnable);
            }
        }
    }

    @Override
    protected void initSupportedReqId() {
        // Registers the one request id this center handles, the same value checked in
        // processRequest.
        mReqIdSupportedSet.add(393217);
    }

}
