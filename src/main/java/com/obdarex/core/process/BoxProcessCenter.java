/*
 * Handles the box month-schedule request. Requests with ID 32769 are queued on the single process
 * thread, which sends an asynchronous HTTP schedule-by-month query with the gid and time values on
 * the request executor. The shared HTTP callback hands both successes and failures back onto the
 * process thread. There they are turned into a month-schedule response carrying the user ID, which
 * is passed to the view through notifyResponse. Failures are wrapped in a response object that
 * carries the error code, so the view is notified on both paths, except for forced-login errors.
 */
package com.obdarex.core.process;

import android.content.Context;

import com.obdarex.core.httputils.HttpRequestEnum;
import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.ResponseBoxMonthScheduleUpdatedEntity;
import com.obdarex.core.process.helper.ErrorMsgHelper;
import com.obdarex.core.process.httpentity.ServerHttpResponseScheduleFindByMonthEntity;
import com.obdarex.core.process.interfaces.IPCRequestProcess;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.IHttpResponseCallback;
import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;

import java.util.HashMap;

/**
 * 和盒子相关的处理中心
 * 
 */
public class BoxProcessCenter extends BaseProcessCenter {
    private static final String TAG = CollectProcessCenter.class.getSimpleName();

    public BoxProcessCenter(Context context, long userId, IPCRequestProcess cmdProcessCenter) {
        super(context, userId, cmdProcessCenter);
    }

    @Override
    protected void processSocketConnected() {
        super.processSocketConnected();
    }

    @Override
    protected void initSupportedReqId() {
        // This is the only request ID this center accepts, and processRequest's switch handles the
        // same ID.
        mReqIdSupportedSet.add(32769);
    }

    @Override
    public void processRequest(final RequestEntity reqEntity) {
        if (reqEntity != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    switch (reqEntity.getRequestId()) {
                        case 32769:
                            boxGetMonthCalendarReqProcess(reqEntity);
                            break;
                        default:
                            break;
                    }
                }
            };
            // Queued on the single-thread process executor, so requests are handled one after
            // another.
            mProcessExecutors.execute(runnable);
        }
    }

    /**
     * 处理对应月份的数据获取请求
     * 
     * @param reqEntity
     */
    private void boxGetMonthCalendarReqProcess(RequestEntity reqEntity) {
        long gid = reqEntity.getGid();
        long time = reqEntity.getTime();

        // 发送 获取某月日程 的http请求
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(
                HttpRequestEnum.HTTPREQUESTCODE_SCHEDULEFINDBYMONTH.ordinal());
        // The map holds boxed Long values. scheduleHttpFindByMonthServerResponse reads "time" back
        // from this map through toString, for example 1700 becomes "1700" and then 1700 again.
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("gid", gid);
        values.put("time", time);
        httpReqEntity.setRequestParams(values);
        // The HTTP call runs on mRequestExecutors, separate from the process thread, and its
        // result comes back through mHttpResponseCallback.
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private IHttpResponseCallback mHttpResponseCallback = new IHttpResponseCallback() {

        @Override
        public void onSuccess(final ServerHttpResponseBaseEntity responseEntity) {
            // Responses whose result code needs a forced login are dropped here, so no month
            // response reaches the view for them.
            if (!ErrorMsgHelper.checkNeedForceLoginError(responseEntity.getResultCode())) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        switch (HttpRequestEnum.getItemByIndex(responseEntity.getHttpRequestCode())) {
                            case HTTPREQUESTCODE_SCHEDULEFINDBYMONTH:
                                scheduleHttpFindByMonthServerResponse(responseEntity);
                                break;
                            default:
                                break;
                        }
                    }
                };
                // After cancelAllOperations the executor is null and nothing is queued. If it has
                // been shut down but not yet nulled, execute throws, and the exception is only
                // logged.
                if (null != mProcessExecutors) {
                    try {
                        mProcessExecutors.execute(runnable);
                    } catch (Exception e) {
                        DebugUtil.LogE(TAG, "boxpc shutdown!");
                    }
                }
            }
        }

        /**
         * @see com.obdarex.sdk.http.IHttpResponseCallback#onFail(com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity,
         *      int, java.lang.String, java.lang.Exception)
         */
        @Override
        public void onFail(final ServerHttpRequestBaseEntity httpReqEntity, final int errorCode,
                final String errorMsg, Exception e) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    switch (HttpRequestEnum.getItemByIndex(httpReqEntity.getHttpRequestCode())) {
                        case HTTPREQUESTCODE_SCHEDULEFINDBYMONTH:
                            // Builds a response of the same type the success path produces, so
                            // scheduleHttpFindByMonthServerResponse accepts it through its
                            // instanceof check, with the failure code and message set.
                            ServerHttpResponseScheduleFindByMonthEntity response = new ServerHttpResponseScheduleFindByMonthEntity(
                                    httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            scheduleHttpFindByMonthServerResponse(response);
                            break;
                        default:
                            break;
                    }
                }
            };
            if (null != mProcessExecutors) {
                try {
                    mProcessExecutors.execute(runnable);
                } catch (Exception e2) {
                    DebugUtil.LogE(TAG, "boxpc shutdown!");
                }
            }
        }

    };

    /**
     * 收到对应月份的数据后的处理逻辑
     * 
     * @param serverResponse
     */
    private void scheduleHttpFindByMonthServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        // Other response types are ignored and produce no notification.
        if (serverResponse instanceof ServerHttpResponseScheduleFindByMonthEntity) {
            ServerHttpResponseScheduleFindByMonthEntity response = (ServerHttpResponseScheduleFindByMonthEntity) serverResponse;
            ResponseBoxMonthScheduleUpdatedEntity monthResponse = new ResponseBoxMonthScheduleUpdatedEntity();
            monthResponse.setUserId(mUserId);
            // Only result code 0 fills in schedules and time. Any other code, such as an error
            // code from onFail, still notifies the view, but with just the user ID set.
            if (response.getResultCode() == 0) {
                // The time comes from the original request's parameters, not from the response
                // body.
                long time = Long.valueOf(serverResponse.getRequestEntity().getRequestParams().get("time").toString());

                monthResponse.setMonthSchedules(response.getSchedule());
                monthResponse.setTime(time);
            }
            notifyResponse(monthResponse);
        }
    }
}
