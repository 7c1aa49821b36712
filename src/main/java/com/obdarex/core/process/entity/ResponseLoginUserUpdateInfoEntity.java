/*
 * Result object under fixed event id 8201 that carries a LoginUserInfo and an int update info
 * type; separate setters fill them, and no check ties the two together.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.httpentity.LoginUserInfo;

public class ResponseLoginUserUpdateInfoEntity extends ResponseEntity {
	
	private LoginUserInfo mLoginUserInfo;
    
    private int mLoginUserUpdateInfoType;

	public ResponseLoginUserUpdateInfoEntity() {
		super(8201);
	}

	public LoginUserInfo getLoginUserInfo() {
		return mLoginUserInfo;
	}

	public void setLoginUserInfo(LoginUserInfo info) {
		this.mLoginUserInfo = info;
	}

	public int getLoginUserUpdateInfoType() {
		return mLoginUserUpdateInfoType;
	}

	public void setLoginUserUpdateInfoType(int mLoginUserUpdateInfoType) {
		this.mLoginUserUpdateInfoType = mLoginUserUpdateInfoType;
	}
   
    
}
