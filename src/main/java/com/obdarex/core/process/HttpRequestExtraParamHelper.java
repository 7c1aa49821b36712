/*
 * Packs a RequestEntity's identify id into an HttpRequestExtraBaseParam, and unpacks an
 * extra-param object back into one. For null or any foreign type, the unpack returns a new empty
 * instance, so callers never receive null.
 */
package com.obdarex.core.process;

import com.obdarex.core.process.entity.RequestEntity;

class HttpRequestExtraParamHelper {
	
	public static HttpRequestExtraBaseParam constructHttpExtraEntity(RequestEntity reqEntity) {
		HttpRequestExtraBaseParam extraParam = new HttpRequestExtraBaseParam();
		extraParam.requestIdentityId = reqEntity.getRequestIdentifyId();
		return extraParam;
	}
	
	public static HttpRequestExtraBaseParam deConstructHttpExtraEntity(Object extraParam) {
		HttpRequestExtraBaseParam extraBaseParam;
		if (!(extraParam instanceof HttpRequestExtraBaseParam)) {
			extraBaseParam = new HttpRequestExtraBaseParam();
		} else {
			extraBaseParam = (HttpRequestExtraBaseParam) extraParam;
		}
		
		return extraBaseParam;
	}
}
