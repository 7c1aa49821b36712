/*
 * Decodes the JSON reply body of a request into a result code and a message, and keeps the request
 * entity it belongs to. Subclasses can extend parseHttpEntity to read more fields.
 * ServerHttpRequestBaseEntity.parseJson calls that method and then setRequestEntity.
 */
package com.obdarex.sdk.http.entity;

import com.obdarex.sdk.utils.DebugUtil;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseBaseEntity {
	/**
	 * Built from the runtime class, so each subclass logs under its own simple name.
	 */
	protected final String TAG = "HttpResponse " + getClass().getSimpleName();
	protected int mHttpRequestCode;
	protected int mResultCode;
	protected String mResultMsg;
	private ServerHttpRequestBaseEntity mRequestEntity;
	
	public ServerHttpResponseBaseEntity(int httpResponseCode) {
		mHttpRequestCode = httpResponseCode;
	}

	public int getHttpRequestCode() {
		return mHttpRequestCode;
	}
	public void setHttpRequestCode(int httpResponseCode) {
		this.mHttpRequestCode = httpResponseCode;
	}
	
	public int getResultCode() {
		return mResultCode;
	}	
	public void setResultCode(int resultCode) {
		mResultCode = resultCode;
	}
	public String getResultMsg() {
		return mResultMsg;
	}
	public void setResultMsg(String resultMsg) {
		mResultMsg = resultMsg;
	}
	
	public ServerHttpRequestBaseEntity getRequestEntity() {
		return mRequestEntity;
	}
	public void setRequestEntity(ServerHttpRequestBaseEntity requestEntity) {
		mRequestEntity = requestEntity;
	}
	/**
	 * Reads the body as one string, logs it, and takes "c" as the result code and "m" as the
	 * message. A missing "c" gives 0 through optInt. If reading or JSON parsing fails, the error
	 * is only logged and both fields keep their earlier values.
	 */
	public void parseHttpEntity(ResponseBody response) {
		try {
			String responseData = response.string();
			DebugUtil.LogV(TAG, responseData);
			JSONObject jsonObject = new JSONObject(responseData);
			mResultCode = jsonObject.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(jsonObject, "m");
		} catch (JSONException e) {
			DebugUtil.LogV(TAG, "parseJson exception : " + e);
		} catch (ParseException e) {
			DebugUtil.LogV(TAG, "parseJson exception : " + e);
		}catch (IOException e) {
			DebugUtil.LogV(TAG, "parseJson exception : " + e);
		}
	}

	@Override
	public String toString() {
		// mRequestEntity is printed with its own toString. The request class does not override it,
		// so this does not recurse back into the response.
		return "ServerHttpResponseBaseEntity [mHttpRequestCode="
				+ mHttpRequestCode + ", mResultCode=" + mResultCode
				+ ", mResultMsg=" + mResultMsg + ", mRequestEntity="
				+ mRequestEntity + "]";
	}



}
