/*
 * Result object under fixed event id 32771 that carries one LoginUserConfig; the setter keeps the
 * caller's reference, so later changes to that object show through getLoginUserConfig.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.httpentity.LoginUserConfig;

/**
 * 登陆用户的config info被更新
 */
public class ResponseLoginUserConfigUpdated extends ResponseEntity {
	
	private LoginUserConfig mLoginUserConfig;

	public ResponseLoginUserConfigUpdated() {
		super(32771);
	}

	public LoginUserConfig getLoginUserConfig() {
		return mLoginUserConfig;
	}

	public void setLoginUserConfig(LoginUserConfig loginUserConfig) {
		this.mLoginUserConfig = loginUserConfig;
	}

}
