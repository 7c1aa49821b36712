/*
 * Result object under fixed event id 32773 that pairs an int update type with a LoginUserConfig;
 * the two are set independently, and the type reads 0 until set.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.httpentity.LoginUserConfig;

public class ResponseLoginUserUpdateConfigEntity extends ResponseEntity {

    /**
     * Read back unchanged by getUpdateConfigType; no range is checked here.
     */
    private int mUpdateConfigType;
    
    private LoginUserConfig mConfig;

    public ResponseLoginUserUpdateConfigEntity() {
        super(32773);
    }

    public int getUpdateConfigType() {
        return mUpdateConfigType;
    }

    public void setUpdateConfigType(int mMsgNoDisturbModel) {
        this.mUpdateConfigType = mMsgNoDisturbModel;
    }

	public LoginUserConfig getConfig() {
		return mConfig;
	}

	public void setConfig(LoginUserConfig mConfig) {
		this.mConfig = mConfig;
	}
}
