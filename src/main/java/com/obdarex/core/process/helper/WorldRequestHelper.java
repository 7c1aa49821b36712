/*
 * Queues world requests on the logged-in user's core request processor. Each method wraps its
 * arguments in a Bundle under fixed keys and tags the request with its own id, running from 36865
 * to 36875 in method order. Nothing is returned to the caller.
 */
package com.obdarex.core.process.helper;

import android.os.Bundle;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.entity.RequestEntity;

public class WorldRequestHelper {

	/**
	 * The search text goes under key_content unchecked, so null or empty text is sent as is.
	 */
	public static void makeWorldSearchResultRequest(String keyWorld) {
		RequestEntity reqEntity = new RequestEntity(36865);
		Bundle mRequestParam = new Bundle();
		mRequestParam.putString("key_content", keyWorld);
		reqEntity.setRequestParam(mRequestParam);
		LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
	}

	/**
	 * Follow and unfollow send the same key_gid key and differ only in request id, 36866 versus
	 * 36867.
	 */
	public static void makeWorldAddFollowRequest(long gid) {
		RequestEntity reqEntity = new RequestEntity(36866);
		Bundle mRequestParam = new Bundle();
		mRequestParam.putLong("key_gid", gid);
		reqEntity.setRequestParam(mRequestParam);
		LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
	}
	
	public static void makeWorldDeleteFollowRequest(long gid) {
		RequestEntity reqEntity = new RequestEntity(36867);
		Bundle mRequestParam = new Bundle();
		mRequestParam.putLong("key_gid", gid);
		reqEntity.setRequestParam(mRequestParam);
		LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
	}
	
	/**
	 * No parameters are attached, so the request carries only its id; the hot-word and
	 * recommendation requests below do the same.
	 */
	public static void makeWorldGetFollowListRequest() {
		RequestEntity reqEntity = new RequestEntity(36868);
		LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
	}
	
	public static void makeWorldGetSearchHotwordsRequest() {
		RequestEntity reqEntity = new RequestEntity(36869);
		LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
	}
	
	public static void makeWorldGetTopListRequest(long id) {
		RequestEntity reqEntity = new RequestEntity(36870);
		Bundle mRequestParam = new Bundle();
		mRequestParam.putLong("key_toid", id);
		reqEntity.setRequestParam(mRequestParam);
		LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
	}
	
	
	/**
	 * The pull type is passed through as given; the same key_pulltype key is reused by the
	 * follow-list request.
	 */
	public static void makeWorldNotifyListRequest(int pullType) {
		RequestEntity reqEntity = new RequestEntity(36871);
		Bundle mRequestParam = new Bundle();
		mRequestParam.putInt("key_pulltype", pullType);
		reqEntity.setRequestParam(mRequestParam);
		LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
	}
	
	
	
	public static void makeWorldFeaturedListRequest(int page) {
		RequestEntity reqEntity = new RequestEntity(36872);
		Bundle mRequestParam = new Bundle();
		mRequestParam.putInt("key_page", page);
		reqEntity.setRequestParam(mRequestParam);
		LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
	}
	
	/**
	 * Time, pull type and size go under three separate keys in one Bundle; none of them is
	 * checked.
	 */
	public static void makeWorldFollowListRequest(long time, int pullType, int size) {
		RequestEntity reqEntity = new RequestEntity(36873);
		Bundle mRequestParam = new Bundle();
		mRequestParam.putLong("key_time", time);
		mRequestParam.putInt("key_pulltype", pullType);
		mRequestParam.putInt("key_pullsize", size);
		reqEntity.setRequestParam(mRequestParam);
		LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
	}


	public static void makeWorldRecommendListRequest() {
		RequestEntity reqEntity = new RequestEntity(36874);
		LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
	}
	
	
	/**
	 * The rid and page keys are sent together; page also appears alone in the featured-list
	 * request.
	 */
	public static void makeWorldRecommendGroupsListRequest(long rid, int page) {
		RequestEntity reqEntity = new RequestEntity(36875);
		Bundle mRequestParam = new Bundle();
		mRequestParam.putLong("key_rid", rid);
		mRequestParam.putInt("key_page", page);
		reqEntity.setRequestParam(mRequestParam);
		LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
	}

}
