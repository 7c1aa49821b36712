/*
 * Request with id 131078 that carries a LoginUserInfo and an int update info type as plain fields
 * outside the inherited Bundle; they stay null and 0 until their setters are called.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.httpentity.LoginUserInfo;

public class RequestLoginUserUpdateInfoEntity extends RequestEntity {

    private LoginUserInfo mLoginUserInfo;
    private int mLoginUserUpdateInfoType;

    public RequestLoginUserUpdateInfoEntity() {
        super(131078);
    }

    public LoginUserInfo getLoginUserInfo() {
        return mLoginUserInfo;
    }

    public void setLoginUserInfo(LoginUserInfo mLoginUserInfo) {
        this.mLoginUserInfo = mLoginUserInfo;
    }

    public int getLoginUserUpdateInfoType() {
        return mLoginUserUpdateInfoType;
    }

    public void setLoginUserUpdateInfoType(int mLoginUserUpdateInfoType) {
        this.mLoginUserUpdateInfoType = mLoginUserUpdateInfoType;
    }
}
