/*
 * Builds an upload request from an id, a local path and a resource type, and hands it to the
 * logged-in user's core request processor; extra headers are attached only when given.
 */
package com.obdarex.core.process.helper;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.constant.MsgConstantField.UploadResourceType;
import com.obdarex.core.process.entity.RequestUploadEntity;

import java.util.Map;

public class UploadRequestHelper {
	
	/**
	 * @param extraHeader set null if not need this param.
	 */
	public static void makeUploadRequest(String uploadId,String uploadPath,UploadResourceType type,Map<String,String> extraHeader){
		RequestUploadEntity reqEntity = new RequestUploadEntity();
		reqEntity.setUploadId(uploadId);
		reqEntity.setUploadPath(uploadPath);
		reqEntity.setUploadResourceType(type);
		if(extraHeader != null){
			reqEntity.setExtraHeader(extraHeader);
		}
		LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
	}
}
