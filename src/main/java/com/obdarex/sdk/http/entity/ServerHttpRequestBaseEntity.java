/*
 * Holds the description of one HTTP request (a request code, POST flag, URL, body params, header
 * params and an extra object) and the response entity that will receive the reply. A caller fills
 * it through the setters and attaches a response entity before the reply arrives. parseJson then
 * hands the reply body to that response entity and links the response back to this request. The
 * typed getters read single values out of the request params and fall back to a default instead of
 * throwing.
 */
package com.obdarex.sdk.http.entity;

import java.util.Map;

import okhttp3.ResponseBody;

public class ServerHttpRequestBaseEntity {
	private int mHttpRequestCode;
	private boolean mRequestIsPost;
	private String mRequestUrl;
	private Map<String, Object> mRequestParams;
	private Object mExtraParam;
	private Map<String, String> mHeaderParams;
	private ServerHttpResponseBaseEntity mResponseBaseEntity;
	public ServerHttpResponseBaseEntity getResponseBaseEntity() {
		return mResponseBaseEntity;
	}
	public void setResponseBaseEntity(
			ServerHttpResponseBaseEntity responseBaseEntity) {
		this.mResponseBaseEntity = responseBaseEntity;
	}

	public ServerHttpRequestBaseEntity(int httpRequestCode) {
		mHttpRequestCode = httpRequestCode;
	}
	public int getHttpRequestCode() {
		return mHttpRequestCode;
	}

	public boolean getRequestIsPost() {
		return mRequestIsPost;
	}
	public void setRequestIsPost(boolean requestIsPost) {
		this.mRequestIsPost = requestIsPost;
	}
	public String getRequestUrl() {
		return mRequestUrl;
	}
	public void setRequestUrl(String requestUrl) {
		this.mRequestUrl = requestUrl;
	}
	public Map<String, Object> getRequestParams() {
		return mRequestParams;
	}
	public void setRequestParams(Map<String, Object> requestParams) {
		this.mRequestParams = requestParams;
	}
	/**
	 * The params to send; subclasses that build them from their own fields override this.
	 */
	public Map<String, Object> getHttpParams() {
		return mRequestParams;
	}
	public Object getExtraParam() {
		return mExtraParam;
	}
	public void setExtraParam(Object extraParam) {
		this.mExtraParam = extraParam;
	}
	
	public Map<String, String> getHeaderParams() {
		return mHeaderParams;
	}
	public void setHeaderParams(Map<String, String> headerParams) {
		mHeaderParams = headerParams;
	}


	/**
	 * Returns 0 when the key is absent, when mRequestParams is null (the NullPointerException is
	 * caught), or when the value's text is not a whole long. For example "42" gives 42, while
	 * "4.2" or "abc" give 0.
	 */
	public long getLongRequestValue(String key) {
		long value = 0;
		try {
			Object object = mRequestParams.get(key);
			if (object != null) {
				value = Long.parseLong(object.toString());
			}
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Follows the same fallback rules as getLongRequestValue, so a value outside the int range,
	 * such as "3000000000", also yields 0.
	 */
	public int getIntRequestValue(String key) {
		int value = 0;
		try {
			Object object = mRequestParams.get(key);
			if (object != null) {
				value = Integer.parseInt(object.toString());
			}
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Returns null rather than throwing when the key or the map is missing, and otherwise the
	 * value's toString().
	 */
	public String getStringRequestValue(String key) {
		String value = null;
		try {
			Object object = mRequestParams.get(key);
			if (object != null) {
				value = object.toString();
			}
		} catch (Exception e) {
		}
		return value;
	}
	
	/**
	 * Returns null and parses nothing when no response entity was set. The body is parsed before
	 * the back-reference is attached, so the response entity is filled in by the time it is
	 * linked.
	 */
	public  ServerHttpResponseBaseEntity parseJson(ResponseBody response) {
		if (mResponseBaseEntity != null) {
			mResponseBaseEntity.parseHttpEntity(response);
			mResponseBaseEntity.setRequestEntity(this);
		}
		return mResponseBaseEntity;
	}
}
