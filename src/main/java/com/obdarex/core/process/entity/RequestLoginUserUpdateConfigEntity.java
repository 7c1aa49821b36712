/*
 * Request with id 589828 carrying a LoginUserConfig and an int update config type as plain fields;
 * neither one is read from or written to the inherited parameter Bundle.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.httpentity.LoginUserConfig;

public class RequestLoginUserUpdateConfigEntity extends RequestEntity {

    private int mUpdateConfigType;
    private LoginUserConfig mConfig;

    public RequestLoginUserUpdateConfigEntity() {
        super(589828);
    }

    public int getUpdateConfigType() {
        return mUpdateConfigType;
    }

    public void setUpdateConfigType(int mUpdateConfigType) {
        this.mUpdateConfigType = mUpdateConfigType;
    }

    public LoginUserConfig getConfig() {
        return mConfig;
    }

    public void setConfig(LoginUserConfig mConfig) {
        this.mConfig = mConfig;
    }
}
