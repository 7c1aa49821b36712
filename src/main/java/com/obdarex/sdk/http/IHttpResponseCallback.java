/*
 * Reports a request's outcome from the worker thread: the parsed response, or the request plus
 * error details.
 */
package com.obdarex.sdk.http;

import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;

public interface IHttpResponseCallback {
    void onSuccess(ServerHttpResponseBaseEntity result);
    void onFail(ServerHttpRequestBaseEntity request, int errorCode, String errorMsg,Exception e);
}
