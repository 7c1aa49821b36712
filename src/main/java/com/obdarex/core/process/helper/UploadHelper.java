/*
 * Decides which attachments of an outgoing chat message still need uploading, and maps each
 * resource type to its upload id field, server endpoint, local file path and MIME type. A message
 * is ready to send only when every attachment it carries already has a server-relative URL. After
 * an upload, uploadResourceUrlBasedResourceType writes the returned URL back into the message so
 * that check can pass.
 */
package com.obdarex.core.process.helper;

import android.text.TextUtils;

import com.obdarex.core.httpconfig.HttpConfigManager;
import com.obdarex.core.process.constant.MsgConstantField.UploadResourceType;
import com.obdarex.core.process.db.entity.JyMessage;
import com.obdarex.sdk.utils.StringUtil;

import java.util.LinkedList;
import java.util.List;

public class UploadHelper {

	/**
	 * The id is the MD5 of the file path, so uploading the same path twice yields the same id.
	 */
	public static String generatorUploadId(String absolutePath){
		return StringUtil.stringToMD5(absolutePath);
	}
	
	/**
	 * Any type other than image or video, including avatar and talkback, is stored as the sound
	 * upload id.
	 */
	public static void updateJyMsgUploadInfo(JyMessage msgSended,UploadResourceType uploadResourceType,String uploadId){
		if(uploadResourceType == UploadResourceType.IMAGE){
			msgSended.setImageUploadId(uploadId);
		}else if(uploadResourceType == UploadResourceType.VIDEO){
			msgSended.setFileUploadId(uploadId);
		}else{
			msgSended.setSoundUploadId(uploadId);
		}
	}
	
	/**
	 * Message type 11 carries a chat video, which must be non-null and already remote; for other
	 * types the video is ignored.
	 */
	public static boolean isMessageCanSend(JyMessage msgSended){	
		return msgSended != null
				&& (TextUtils.isEmpty(msgSended.getImageUrl()) || ResourceUrlHelper.isResouceUrlRemote(msgSended.getImageUrl()))
				&& (TextUtils.isEmpty(msgSended.getSoundUrl()) || ResourceUrlHelper.isResouceUrlRemote(msgSended.getSoundUrl()))
				&& (msgSended.getMsgType() != 11 || ResourceUrlHelper.isResouceUrlRemote(msgSended.getChatVideo().getFileurl()));
	}
	
	/**
	 * Types come back in the order image, sound, video; a null message yields an empty array. Type
	 * 11 always adds video, without checking whether its URL is already remote.
	 */
	public static UploadResourceType[] getResourceTypesMsgNeedUploaded(JyMessage msgSended){	
		List<UploadResourceType> resourcesTypes = new LinkedList<UploadResourceType>();
		if(msgSended != null){
			if((!TextUtils.isEmpty(msgSended.getImageUrl()) && !ResourceUrlHelper.isResouceUrlRemote(msgSended.getImageUrl()))){
				resourcesTypes.add(UploadResourceType.IMAGE);
			}
			if((!TextUtils.isEmpty(msgSended.getSoundUrl()) && !ResourceUrlHelper.isResouceUrlRemote(msgSended.getSoundUrl()))){
				resourcesTypes.add(UploadResourceType.SOUND);
			}
			if((msgSended.getMsgType() == 11)){
				resourcesTypes.add(UploadResourceType.VIDEO);
			}
		}
		return resourcesTypes.toArray(new UploadResourceType[resourcesTypes.size()]);
	}
	
	/**
	 * Avatar and talkback have no field on the message, so they are ignored here.
	 */
	public static void setResourceUploadIdNull(JyMessage message,UploadResourceType resourceType) {
		switch (resourceType) {
		case IMAGE:
			message.setImageUploadId(null);
			break;
		case SOUND:
			message.setSoundUploadId(null);
			break;
		case VIDEO:
			message.setFileUploadId(null);
			break;

		default:
			break;
		}
	}
	
	public static void uploadResourceUrlBasedResourceType(JyMessage message,UploadResourceType resourceType,String url) {
		switch (resourceType) {
		case IMAGE:
			message.setImageUrl(url);
			break;
		case SOUND:
			message.setSoundUrl(url);
			break;
		case VIDEO:
			// The video URL is also embedded in the message body, so the body JSON is rebuilt
			// right after the URL changes.
			message.getChatVideo().setFileurl(url);
			message.setMsgContent(message.getChatVideo().constructionJsonBody());
			break;

		default:
			break;
		}
	}
	
    public static String getUploadHttpUrl(UploadResourceType resourceType){
    	// Stays null for any type without a case, so callers get no URL for it.
    	String uploadUrl = null;
		switch(resourceType){
			case IMAGE:
				uploadUrl = HttpConfigManager.getInstance().getUploadHttpUrl() + "/upload.do";
				break;
			case SOUND:
				uploadUrl = HttpConfigManager.getInstance().getUploadHttpUrl() + "/vupload.do";
				break;
			case VIDEO:
				uploadUrl = HttpConfigManager.getInstance().getUploadHttpUrl() + "/video/upload.do";
				break;
			case AVATAR:
				uploadUrl = HttpConfigManager.getInstance().getUploadHttpUrl() + "/aupload.do";
				break;
			case TALKBACK:
				uploadUrl = HttpConfigManager.getInstance().getUploadHttpUrl() + "/tupload.do";
			break;
			default:
				break;
		}
		return uploadUrl;
    }
	
	public static String getUploadLocalPath(JyMessage msgSended,UploadResourceType resourceType) {
		String uploadUrl = null;
		switch (resourceType) {
		case IMAGE:
			uploadUrl = msgSended.getImageUrl();
			break;
		case SOUND:
			uploadUrl = msgSended.getSoundUrl();
			break;
		case VIDEO:
			uploadUrl = msgSended.getChatVideo().getFileurl();
			break;
		default:
			break;
		}
		return uploadUrl;
	}
	
	public static String getUploadContentType(UploadResourceType resourceType) {
		String uploadContenType = null;
		switch (resourceType) {
		case IMAGE:
		case AVATAR:
			uploadContenType = "image/jpeg";
			break;
		case SOUND:
		case TALKBACK:
			uploadContenType = "audio/amr";
			break;
		case VIDEO:
			uploadContenType = "video/mp4";
			break;
		default:
			break;
		}
		return uploadContenType;
	}
	
}
