/*
 * Receives login outcomes from LoginHttpHelp; the empty bodies let a caller override only the
 * events it needs, and failures arrive with false flags and often a null entity.
 */
package com.obdarex.core.login;

import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;

public class LoginCallBack {

	public void sendSMSResult(Boolean isSuccess, ServerHttpResponseSendSmsEntity mSendSmsEntity) {

	}

	public void join(Boolean isSuccess, ServerHttpResponseBaseEntity mEntity) {

	}

	public void setNewUserInfo(Boolean isSuccess, Boolean isUPloadSuccess, ServerHttpResponseLoginUserDrawingEntity entity) {

	}
}
