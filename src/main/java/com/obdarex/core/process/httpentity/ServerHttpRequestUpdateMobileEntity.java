/*
 * Request entity holding only a mobile number string; it defines no parameter map of its own.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;

public class ServerHttpRequestUpdateMobileEntity extends ServerHttpRequestBaseEntity{

	private String mMobile;
	
	public ServerHttpRequestUpdateMobileEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	public String getMobile() {
		return mMobile;
	}

	public void setMobile(String mobile) {
		this.mMobile = mobile;
	}
}
