/*
 * Wraps the given request id in a new RequestEntity and returns it.
 */
package com.obdarex.core.process.helper;

import com.obdarex.core.process.entity.RequestEntity;

public class RequestHelper {
	
	public static RequestEntity makeRequest(int requestId){
		RequestEntity reqEntity = new RequestEntity(requestId);
		return reqEntity;
	}
}
