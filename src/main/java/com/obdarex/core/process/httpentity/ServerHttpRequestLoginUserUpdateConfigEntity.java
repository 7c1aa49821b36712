/*
 * Builds an update of the login user's config flags, sending only those that differ from the -1
 * unset marker.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;

import java.util.HashMap;
import java.util.Map;

public class ServerHttpRequestLoginUserUpdateConfigEntity extends ServerHttpRequestBaseEntity {
	/**
	 * Must be set before getHttpParams, which reads it without a null check. cfg3, cfg4, uid and
	 * the times are never put into the parameters.
	 */
	private LoginUserConfig mConfig;
	private int mUpdateConfigType;
	private String mDevId;
	
	public ServerHttpRequestLoginUserUpdateConfigEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	/**
	 * Checks isNeedCheck, notShowDetails, cfg1 and cfg2 in turn and puts each as an Integer unless
	 * it is -1. A fresh LoginUserConfig with only cfg1 set to 1 gives {cfg1=1}, and one with
	 * nothing set gives an empty map.
	 */
	@Override
	public Map<String, Object> getHttpParams() {
		Map<String, Object> mapParams = new HashMap<String, Object>();
		if (-1 != mConfig.getIsNeedCheck()) {
			mapParams.put("isNeedCheck", mConfig.getIsNeedCheck());
		}
		if (-1 != mConfig.getNotShowDetails()) {
			mapParams.put("notShowDetails", mConfig.getNotShowDetails());
		}
		if (-1 != mConfig.getCfg1()) {
			mapParams.put("cfg1", mConfig.getCfg1());
		}
		if (-1 != mConfig.getCfg2()) {
			mapParams.put("cfg2", mConfig.getCfg2());
		}
		return mapParams;
	}

	public int getUpdateConfigType() {
		return mUpdateConfigType;
	}

	public void setUpdateConfigType(int updateConfigType) {
		mUpdateConfigType = updateConfigType;
	}

	public LoginUserConfig getConfig() {
		return mConfig;
	}

	public void setConfig(LoginUserConfig config) {
		mConfig = config;
	}

	public String getDevId() {
		return mDevId;
	}

	public void setDevId(String devId) {
		mDevId = devId;
	}
	
}
