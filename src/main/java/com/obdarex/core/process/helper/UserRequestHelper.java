/*
 * Queues a user-info request, id 131080, for one or several user ids through the logged-in user's
 * request processor, always passing the ids as a long array under key_uids.
 */
package com.obdarex.core.process.helper;

import android.os.Bundle;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.entity.RequestEntity;

public class UserRequestHelper {

	public static void makeUsergetUserInfoRequest(long uid){
		RequestEntity reqEntity = new RequestEntity(131080);
		Bundle mRequestParam = new Bundle();
		// A single uid is wrapped in a one-element array, so both methods send the same parameter
		// shape.
		mRequestParam.putLongArray("key_uids", new long[]{uid});
		reqEntity.setRequestParam(mRequestParam);
		LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
	}
	
	
	public static void makeUsergetUsersInfoRequest(long[] uids){
		RequestEntity reqEntity = new RequestEntity(131080);
		Bundle mRequestParam = new Bundle();
		mRequestParam.putLongArray("key_uids", uids);
		reqEntity.setRequestParam(mRequestParam);
		LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
	}
}
