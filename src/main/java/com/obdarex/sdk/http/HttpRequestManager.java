/*
 * Runs HTTP GET and form POST requests described by a request entity on a thread pool, and reports
 * each outcome to a callback. doAsyncHttpRequest picks the executor and the method. The GET or
 * POST task then builds the URL or form body and asks SignConstructor for a signature. When one
 * comes back and signing is enabled, it adds a timestamp and the signature, then sends the call
 * synchronously through CustomOkHttpClient inside the worker thread. The request goes to the URL
 * returned by HttpUtils.getValidIpURL, while the Host header keeps the host name of the original
 * URL. One shared instance holds the default pool and the default error code and message used when
 * an exception ends a request.
 */
package com.obdarex.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.obdarex.sdk.HttpSDK;
import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.DebugUtil;
import com.obdarex.sdk.utils.HttpUtils;
import com.obdarex.sdk.utils.Tools;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;

/**
 * 用于接受HTTP请求, 并返回数据;
 */
public class HttpRequestManager {


    /**
     * Created lazily by getInstance under the class lock and then shared by every caller.
     */
    private static HttpRequestManager sInstance;
    protected String TAG = getClass().getSimpleName();
    /**
     * Cached thread pool used whenever the caller passes no executor; it starts threads on demand
     * and reuses idle ones.
     */
    private ExecutorService mPublicExecutor;
    private Context mContext;
    /**
     * Code and message handed to onFail when an exception ends a request; they stay 0 and null
     * until setDefaultErrorInfo is called.
     */
    private int mDefaultErrorCode;
    private String mDefatultErrorMsg;
    private HttpRequestManager(Context context) {
        // Keeps the application context so the long-lived singleton does not hold on to a caller's
        // short-lived context.
        mContext = context.getApplicationContext();
        mPublicExecutor = Executors.newCachedThreadPool();
    }

    /**
     * Only the context from the first call is used; contexts passed on later calls are ignored
     * once the instance exists.
     */
    public static HttpRequestManager getInstance(Context context) {
        synchronized (HttpRequestManager.class) {
            if (sInstance == null) {
                sInstance = new HttpRequestManager(context);
            }
        }
        return sInstance;
    }

    /**
     * The fields are read when a request fails, so the new values apply to every failure handled
     * after this call, including requests already running.
     */
    public void setDefaultErrorInfo(int error, String errorMsg){
        mDefaultErrorCode=error;
        mDefatultErrorMsg=errorMsg;
    }

    /**
     * 异步执行HTTP请求
     */
    public void doAsyncHttpRequest(ExecutorService executor, ServerHttpRequestBaseEntity requestEntity,
                                   IHttpResponseCallback
                                           callback) {
        // A null entity is dropped without any callback.
        if (requestEntity != null) {
            ExecutorService execExecutor;
            if (executor == null) {
                execExecutor = mPublicExecutor;
            } else {
                execExecutor = executor;
            }
            // getRequestIsPost decides between a query-string GET and a form-body POST.
            if (requestEntity.getRequestIsPost()) {
                doAsyncHttpPost(execExecutor, requestEntity, callback);
            } else {
                doAsyncHttpGet(execExecutor, requestEntity, callback);
            }
        }
    }

    /**
     * Both the network exchange and the callback run on a worker thread of executor, never on the
     * caller's thread.
     */
    private void doAsyncHttpGet(ExecutorService executor, ServerHttpRequestBaseEntity requestEntity,
                                final IHttpResponseCallback
                                        callback) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                try {
                    StringBuilder urlBuilder=new StringBuilder(requestEntity.getRequestUrl());
                    DebugUtil.LogV(TAG, "Get Url:" + requestEntity.getRequestUrl());
                    long ct = System.currentTimeMillis();
                    // The same ct value is both signed and sent, so the sent timestamp always
                    // matches the signed one.
                    SignConstructor signConstructor=new SignConstructor(ct);
                    // Without both appVersion and os headers, genSign returns null and no ct or
                    // code is added to the URL.
                    if (requestEntity.getHeaderParams()!=null){
                        signConstructor.setAppVersion(requestEntity.getHeaderParams().get("appVersion"));
                        signConstructor.setOs(requestEntity.getHeaderParams().get("os"));
                    }

                    boolean bHasParam=false;
                    //添加URL内的请求参数
                    if (requestEntity.getRequestParams() != null) {
                        // The first pair opens the query with ? and later pairs use &, which
                        // assumes the base URL carries no query string of its own.
                        int index=0;
                        for (String key : requestEntity.getRequestParams().keySet()) {
                            bHasParam=true;
                            String value;
                            // A null value becomes an empty string and non-strings use toString,
                            // so an Integer 5 is sent as 5.
                            if (requestEntity.getRequestParams().get(key) instanceof String) {
                                value=(String)requestEntity.getRequestParams().get(key);
                            }else {
                                if (requestEntity.getRequestParams().get(key) == null){
                                    value="";
                                }else {
                                    value=requestEntity.getRequestParams().get(key).toString();
                                }
                            }
                            DebugUtil.LogV(TAG, "formBody params [" + key + "]:" + value.toString());
                            if (index==0){
                                urlBuilder.append("?");
                            }else {
                                urlBuilder.append("&");
                            }
                            // Keys and values are UTF-8 URL-encoded, and it is these encoded
                            // forms, not the raw ones, that go into the signature.
                            String encodeKey=URLEncoder.encode(key,"UTF-8");
                            String encodeValue=URLEncoder.encode(value,"UTF-8");
                            urlBuilder.append(encodeKey).append("=").append(encodeValue);
                            index++;
                            signConstructor.addSignParam(encodeKey, encodeValue);
                        }
                    }
                    String sign=signConstructor.genSign();
                    if (!TextUtils.isEmpty(sign)&&HttpSDK.SIGNENABLE){
                        urlBuilder.append(bHasParam?"&":"?");
                        urlBuilder.append(URLEncoder.encode("ct","UTF-8")).append
                                ("=").append(URLEncoder.encode(String.valueOf(ct),"UTF-8"));
                        urlBuilder.append("&");
                        urlBuilder.append(URLEncoder.encode("code","UTF-8")).append("=").append
                                (URLEncoder.encode(sign,"UTF-8"));
                    }
                    String urlString=urlBuilder.toString();
                    // The host name is taken from the original URL before it is swapped for the
                    // IP-based URL, so the Host header still names the original host.
                    String hostName=Tools.getHostName(urlString);
                    String ipUrl=HttpUtils.getValidIpURL(urlString);
                    //设置URL请求
                    Request.Builder requestBuilder = new Request.Builder().url(ipUrl).header("Host",hostName);

                    //添加Header内的数据
                    if (requestEntity.getHeaderParams() != null && requestEntity.getHeaderParams()
                            .size() > 0) {
                        // addHeader appends after the Host header. It also sends appVersion and
                        // os, which fed the signature above.
                        for (String key : requestEntity.getHeaderParams().keySet()) {
                            requestBuilder.addHeader(key, requestEntity.getHeaderParams().get(key));
                        }
                    }

                    //获取请求
                    Request request = requestBuilder.build();
                    // execute() blocks this worker thread until a response arrives or an
                    // IOException is thrown.
                    Response response =  CustomOkHttpClient.getCustomOkHttpClient().newCall(request).execute();
                    DebugUtil.LogV(TAG, "Get Response:" + response.isSuccessful());
                    //请求执行成功
                    if (response.isSuccessful()) {
                        DebugUtil.LogV(TAG, "Get Response Json:" + response.body());
                        // An exception thrown while parsing the body lands in the catch blocks
                        // below and is reported through onFail.
                        ServerHttpResponseBaseEntity responseEntity = requestEntity.parseJson(response.body());
                        if (callback != null) {
                            callback.onSuccess(responseEntity);
                        }
                    } else {
                        if (callback != null) {
                            // For a non-2xx status, onFail gets the HTTP status code with a null
                            // message and exception, not the defaults.
                            callback.onFail(requestEntity, response.code(), null, null);
                        }
                    }
                } catch (ClientProtocolException e) {
                    // Every exception branch reports the default code and message together with
                    // the exception. The finally block still logs after the return.
                    if (callback != null) {
                        callback.onFail(requestEntity, mDefaultErrorCode, mDefatultErrorMsg, e);
                    }
                    DebugUtil.LogV(TAG, "e:" + e.getMessage());
                    return;
                } catch (ParseException e) {
                    if (callback != null) {
                        callback.onFail(requestEntity, mDefaultErrorCode, mDefatultErrorMsg, e);
                    }
                    DebugUtil.LogV(TAG, "e:" + e.getMessage());
                    return;
                } catch (IOException e) {
                    if (callback != null) {
                        callback.onFail(requestEntity, mDefaultErrorCode, mDefatultErrorMsg, e);
                    }
                    DebugUtil.LogV(TAG, "e:" + e.getMessage());
                    return;
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFail(requestEntity, mDefaultErrorCode, mDefatultErrorMsg, e);
                    }
                    DebugUtil.LogV(TAG, "e:" + e.getMessage());
                    return;
                }finally {
                    DebugUtil.LogV(TAG, "Get Response end");
                }
            }
        };
        // If the executor is shut down or terminated, or execute throws, the task never runs and
        // the callback is never called.
        if (!executor.isShutdown() && !executor.isTerminated()) {
            try {
                executor.execute(runnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 执行POST请求
     */
    private void doAsyncHttpPost(ExecutorService executor, ServerHttpRequestBaseEntity requestEntity,
                                 final IHttpResponseCallback
                                         callback) {

        // Follows the same flow as the GET task, except that the parameters travel in a form body
        // and the URL is used exactly as given.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                try {
                    long ct = System.currentTimeMillis();
                    SignConstructor signConstructor=new SignConstructor(ct);
                    // Without both appVersion and os headers, genSign returns null and no ct or
                    // code field is added.
                    if (requestEntity.getHeaderParams()!=null){
                        signConstructor.setAppVersion(requestEntity.getHeaderParams().get("appVersion"));
                        signConstructor.setOs(requestEntity.getHeaderParams().get("os"));
                    }
                    String urlString=requestEntity.getRequestUrl();
                    String hostName= Tools.getHostName(urlString);
                    String ipUrl=HttpUtils.getValidIpURL(urlString);
                    // The request is addressed to the IP-based URL while the Host header keeps the
                    // original host name.
                    Request.Builder requestBuilder = new Request.Builder().url(ipUrl).header("Host",hostName);

                    DebugUtil.LogV(TAG,"Post Url:" + requestEntity.getRequestUrl());
                    //添加Header内的数据
                    if (requestEntity.getHeaderParams() != null && requestEntity.getHeaderParams()
                            .size
                                    () > 0) {
                        for (String key : requestEntity.getHeaderParams().keySet()) {
                            requestBuilder.addHeader(key, requestEntity.getHeaderParams().get(key));
                        }
                    }

                    //新建 FormBody, 装载 key-value 数据
                    FormBody.Builder formBody = new FormBody.Builder();

                    //添加Body内的数据
                    if (requestEntity.getRequestParams() != null) {
                        for (String key : requestEntity.getRequestParams().keySet()) {
                            Object value = requestEntity.getRequestParams().get(key);
                            // Each list element becomes a separate field with the same key and is
                            // signed separately, so ids=[1,2] is sent as ids=1&ids=2. A null
                            // element throws and is reported through onFail.
                            if (value instanceof List<?>) {
                                List<?> listValue=(List<?>)value;
                                for(Object object : listValue) {
                                    formBody.add(key, object.toString());
                                    signConstructor.addSignParam(key,object.toString());
                                    DebugUtil.LogV(TAG, "formBody params [" + key + "]:" + object
                                            .toString());
                                }
                            } else {
                                // Null values are neither sent nor signed. Raw strings are signed
                                // here, unlike the URL-encoded pairs on the GET path.
                                if (value != null) {
                                    formBody.add(key, value.toString());
                                    signConstructor.addSignParam(key, value.toString());
                                    DebugUtil.LogV(TAG, "formBody params [" + key + "]:" + value
                                            .toString());
                                }
                            }
                        }
                    } else {
                        // With no parameter map, the form gets a single pair with an empty name
                        // and value instead of none.
                        formBody.add("", "");
                    }
                    String sign=signConstructor.genSign();
                    // ct and code go in as ordinary form fields after the request parameters, and
                    // only when a signature exists and signing is enabled.
                    if (!TextUtils.isEmpty(sign)&&HttpSDK.SIGNENABLE){
                        formBody.add("ct", String.valueOf(ct));
                        formBody.add("code", sign);
                    }

                    //执行POST请求
                    Request request = requestBuilder.post(formBody.build()).build();
                    Response response =  CustomOkHttpClient.getCustomOkHttpClient().newCall(request).execute();
                    DebugUtil.LogV(TAG, "Post Response:" + response.isSuccessful());
                    //请求执行成功
                    if (response.isSuccessful()) {
                        DebugUtil.LogV(TAG, "Post Response Json:" + response.body());
                        ServerHttpResponseBaseEntity responseEntity = requestEntity.parseJson(response.body());
                        if (callback != null) {
                            callback.onSuccess(responseEntity);
                        }
                    } else {
                        if (callback != null) {
                            // For a non-2xx status, onFail gets the HTTP status code with a null
                            // message and exception.
                            callback.onFail(requestEntity, response.code(), null, null);
                        }
                    }
                } catch (ClientProtocolException e) {
                    // Every exception branch reports the default code and message with the
                    // exception, and the finally block logs even after the return.
                    if (callback != null) {
                        callback.onFail(requestEntity, mDefaultErrorCode, mDefatultErrorMsg, e);
                    }
                    DebugUtil.LogV(TAG, "e:" + e.getMessage());
                    return;
                } catch (ParseException e) {
                    if (callback != null) {
                        callback.onFail(requestEntity, mDefaultErrorCode, mDefatultErrorMsg, e);
                    }
                    DebugUtil.LogV(TAG, "e:" + e.getMessage());
                    return;
                } catch (IOException e) {
                    if (callback != null) {
                        callback.onFail(requestEntity, mDefaultErrorCode, mDefatultErrorMsg, e);
                    }
                    DebugUtil.LogV(TAG, "e:" + e.getMessage());
                    return;
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFail(requestEntity, mDefaultErrorCode, mDefatultErrorMsg, e);
                    }
                    DebugUtil.LogV(TAG, "e:" + e.getMessage());
                    return;
                } finally {
                    DebugUtil.LogV(TAG, "Post Response end");
                }
            }
        };
        // A shut-down or terminated executor, or a throwing execute, means the task never runs and
        // no callback is made.
        if (!executor.isShutdown() && !executor.isTerminated()) {
            try {
                executor.execute(runnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
