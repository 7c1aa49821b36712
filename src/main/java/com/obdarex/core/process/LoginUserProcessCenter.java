/*
 * Serves three login-user requests: fetch the config, update the config and get the QR code.
 * processRequest moves each request onto mProcessExecutors, where it becomes an async HTTP call
 * through HttpRequestUtils on mRequestExecutors. mHttpResponseCallback receives the reply and
 * hands it back to mProcessExecutors, where a per-request handler builds a response entity and
 * passes it to notifyResponse. onFail builds server-response objects that carry the error code, so
 * failures reach listeners through the same handlers. A QR request skips the network when the file
 * already exists; otherwise the returned bitmap is saved as a PNG to that same path.
 */
package com.obdarex.core.process;

import android.content.Context;
import android.graphics.Bitmap;

import com.obdarex.core.CoreLib;
import com.obdarex.core.httputils.HttpRequestEnum;
import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.RequestLoginUserUpdateConfigEntity;
import com.obdarex.core.process.entity.ResponseLoginUserConfigUpdated;
import com.obdarex.core.process.entity.ResponseLoginUserQrcodeEntity;
import com.obdarex.core.process.entity.ResponseLoginUserUpdateConfigEntity;
import com.obdarex.core.process.helper.ErrorMsgHelper;
import com.obdarex.core.process.httpentity.LoginUserConfig;
import com.obdarex.core.process.httpentity.ServerHttpRequestLoginUserUpdateConfigEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseLoginUserGetConfigEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseUserQrCodeEntity;
import com.obdarex.core.process.interfaces.IPCRequestProcess;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.IHttpResponseCallback;
import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class LoginUserProcessCenter extends BaseProcessCenter{
	public LoginUserProcessCenter(Context context, long userId,
			IPCRequestProcess cmdProcessCenter) {
		super(context, userId, cmdProcessCenter);
	}

	@Override
	protected void initSupportedReqId() {
		// These ids match the three cases in processRequest's switch.
		mReqIdSupportedSet.add(589827);
		mReqIdSupportedSet.add(589828);
		mReqIdSupportedSet.add(589830);
		
	}

	@Override
	public void processRequest(final RequestEntity reqEntity) {
		if (reqEntity == null) {
			return;
		}
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				switch (reqEntity.getRequestId()) {
				case 589827: //请求登陆用户的配置信息
					loginUserGetConfigRequestProcess(reqEntity);
					break;
				case 589828: //更新登陆用户的配置信息
					loginUserUpdateConfigRequestProcess(reqEntity);
					break;
				case 589830: //请求登陆用户的二维码信息
					loginUserGetQrCodeRequestProcess(reqEntity);
					break;
				default:
					break;
				}
			}
		};
		mProcessExecutors.execute(runnable);
	}
	
	/**
	 * The request's file path serves both as a cache check and as the save target. If the file
	 * exists, a response with result code 0 and the absolute path is sent without any HTTP call.
	 */
	private void loginUserGetQrCodeRequestProcess(RequestEntity reqEntity) {
		String path = reqEntity.getFilePath();
		File file = new File(path);
		if(file.exists()){
			ResponseLoginUserQrcodeEntity userInfoUpdatedEntity = new ResponseLoginUserQrcodeEntity();
			userInfoUpdatedEntity.setUserId(mUserId);
			userInfoUpdatedEntity.setQrCodeFileFath(file.getAbsolutePath());
			userInfoUpdatedEntity.setResultCode(0);
			notifyResponse(userInfoUpdatedEntity);
		}else{
			// The enum ordinal acts as the HTTP request code, and the callback turns it back into
			// the enum with getItemByIndex, so the two must stay in the same order.
			ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_LOGINUSERQCODE.ordinal());
			// The target path travels as the request's extra param, so that
			// httpGetQrCodeServerResponse knows where to write the bitmap.
			httpReqEntity.setExtraParam(reqEntity.getFilePath());
			HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
		}
	}

	/**
	 * Result code and message are always copied. A file path is set only when the response holds a
	 * bitmap, and then it is the path that saveQrCodeToCache returns, which may be null.
	 */
	private void httpGetQrCodeServerResponse(ServerHttpResponseBaseEntity responseEntity) {
		if (responseEntity instanceof ServerHttpResponseUserQrCodeEntity) {
			ServerHttpResponseUserQrCodeEntity userInfoEntity = (ServerHttpResponseUserQrCodeEntity) responseEntity;
			ServerHttpRequestBaseEntity reqEntity = responseEntity.getRequestEntity();
			
			ResponseLoginUserQrcodeEntity userInfoUpdatedEntity = new ResponseLoginUserQrcodeEntity();
			userInfoUpdatedEntity.setUserId(mUserId);
			userInfoUpdatedEntity.setResultCode(responseEntity.getResultCode());
			userInfoUpdatedEntity.setResultMsg(responseEntity.getResultMsg());
			
			Bitmap mBitmap = userInfoEntity.getQrBitmap();
			
			if (mBitmap != null) {
				String path = (String) reqEntity.getExtraParam();
				userInfoUpdatedEntity.setQrCodeFileFath(saveQrCodeToCache( path, mBitmap));
			}
			if(mBitmap!=null){
				// The bitmap is recycled once it has been written, since nothing here uses it
				// after this point.
				mBitmap.recycle();
			}
			notifyResponse(userInfoUpdatedEntity);
		}
	}
	
	
	/**
	 * Creates the file if it is missing and writes the bitmap to it as PNG. Any IOException while
	 * creating, opening or closing the file is logged and makes the method return null instead of
	 * the path.
	 */
	private String saveQrCodeToCache(String path, Bitmap mBitmap) {
		File file = new File(path);
        FileOutputStream fos = null;
        
        try {
        	if (!file.exists()) {
				file.createNewFile();
			}
			fos = new FileOutputStream(file);
			// PNG is lossless, so Android ignores the quality value of 100 here.
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		} catch (FileNotFoundException e) {
			path = null;
			DebugUtil.LogV(TAG, "http qrCodePath error : " + e);
		} catch (IOException e) {
			path = null;
			DebugUtil.LogV(TAG, "http qrCodePath error : " + e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					path = null;
					DebugUtil.LogV(TAG, "http qrCodePath error : " + e);
				}
			}
		}
        return path;
	}
	
	/**
	 * Sends only the device id from CoreLib as a parameter; the config comes back through
	 * mHttpResponseCallback.
	 */
	private void loginUserGetConfigRequestProcess(RequestEntity reqEntity) {
		ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_LOGINUSERGETCONFIG.ordinal());
		HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("deviceId", CoreLib.getInstance().getDeviceId());
        httpReqEntity.setRequestParams(values);
		HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
	}
	
	private void loginUserUpdateConfigRequestProcess(RequestEntity reqEntity) {
		if (reqEntity instanceof RequestLoginUserUpdateConfigEntity) {
			RequestLoginUserUpdateConfigEntity updateConfigEntity = (RequestLoginUserUpdateConfigEntity) reqEntity;
			
			int updateConfigType = updateConfigEntity.getUpdateConfigType();
			// An update type of 0 sends nothing and produces no response.
			if (updateConfigType != 0) {
				ServerHttpRequestLoginUserUpdateConfigEntity serverDrawingEntity 
							= new ServerHttpRequestLoginUserUpdateConfigEntity(HttpRequestEnum.HTTPREQUESTCODE_LOGINUSERUPDATECONFIG.ordinal());
				
				int mUpdateConfigType = updateConfigEntity.getUpdateConfigType();
				
				LoginUserConfig mConfig = updateConfigEntity.getConfig();
				
				serverDrawingEntity.setUpdateConfigType(mUpdateConfigType);
				serverDrawingEntity.setConfig(mConfig);
				serverDrawingEntity.setDevId(CoreLib.getInstance().getDeviceId());
				// getHttpParams is called only after the type, config and device id are set, so
				// the parameters it builds include all three.
				serverDrawingEntity.setRequestParams(serverDrawingEntity.getHttpParams());
				HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, serverDrawingEntity, mHttpResponseCallback);
			}
		}
	}
	
	/**
	 * Passes the server's result code, message and config through to a
	 * ResponseLoginUserConfigUpdated. A response of any other class produces no reply.
	 */
	private void httpLoginUserGetConfigServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
		if ( serverResponseEntity instanceof ServerHttpResponseLoginUserGetConfigEntity) {
			ServerHttpResponseLoginUserGetConfigEntity loginUserInfoResponse = (ServerHttpResponseLoginUserGetConfigEntity) serverResponseEntity;
			ResponseLoginUserConfigUpdated response = new ResponseLoginUserConfigUpdated();
			response.setUserId(mUserId);
			response.setResultCode(loginUserInfoResponse.getResultCode());
			response.setResultMsg(loginUserInfoResponse.getResultMsg());
			response.setLoginUserConfig(loginUserInfoResponse.getmLoginUserConfig());
			notifyResponse(response);
		}
	}
	
	/**
	 * The update type and config are read back from the original request entity, because the
	 * server response passed in carries only a code and a message. No reply is sent unless that
	 * request entity is a ServerHttpRequestLoginUserUpdateConfigEntity.
	 */
	private void httpLoginUserUPdateConfigServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
		if ( serverResponseEntity instanceof ServerHttpResponseBaseEntity) {
			ServerHttpResponseBaseEntity serverResponse =  serverResponseEntity;
			ServerHttpRequestBaseEntity reqEntity = serverResponse.getRequestEntity();
			
			if (reqEntity instanceof ServerHttpRequestLoginUserUpdateConfigEntity) {
				ServerHttpRequestLoginUserUpdateConfigEntity serverReqEntity = 
						(ServerHttpRequestLoginUserUpdateConfigEntity) reqEntity;
				
				ResponseLoginUserUpdateConfigEntity response = new ResponseLoginUserUpdateConfigEntity(); 
				response.setUserId(mUserId);
				response.setResultCode(serverResponse.getResultCode());
				response.setResultMsg(serverResponse.getResultMsg());
				response.setUpdateConfigType(serverReqEntity.getUpdateConfigType());
				response.setConfig(serverReqEntity.getConfig());
				notifyResponse(response);
			}
		}
	}

    private IHttpResponseCallback mHttpResponseCallback = new IHttpResponseCallback() {
        @Override
        public void onSuccess(final ServerHttpResponseBaseEntity responseEntity) {
        	// When ErrorMsgHelper marks the result code as a forced-login error, nothing is
        	// dispatched and no response entity is sent. onFail has no such check.
        	if (!ErrorMsgHelper.checkNeedForceLoginError(responseEntity.getResultCode())) {
	            Runnable runnable = new Runnable() {
	                @Override
	                public void run() {
	                	// The numeric request code is turned back into its enum value to choose
	                	// the handler, and any other code is ignored.
	                	switch (HttpRequestEnum.getItemByIndex(responseEntity.getHttpRequestCode())) {
	                	case HTTPREQUESTCODE_LOGINUSERGETCONFIG:
	                		httpLoginUserGetConfigServerResponse(responseEntity);
							break;
						case HTTPREQUESTCODE_LOGINUSERUPDATECONFIG:
							httpLoginUserUPdateConfigServerResponse(responseEntity);
							break;
						case HTTPREQUESTCODE_LOGINUSERQCODE:
							httpGetQrCodeServerResponse(responseEntity);
							break;
						default:
							break;
	                	}

	                }
	            };
	            // execute can throw after the executor has been shut down. In that case the error
	            // is only logged and the response is dropped.
	            if (mProcessExecutors != null) {
					try {
						mProcessExecutors.execute(runnable);
					} catch (Exception e) {
						DebugUtil.LogE(TAG, "loginuserpc shutdown!");
					}
				 }
        	}
        }

        @Override
        public void onFail(final ServerHttpRequestBaseEntity httpReqEntity, final int errorCode,
                final String errorMsg, final Exception e) {
            // Each case builds the same response class that onSuccess would deliver, filled with
            // the error code, message and original request, so the regular handler reports the
            // failure.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                	switch (HttpRequestEnum.getItemByIndex(httpReqEntity.getHttpRequestCode())) {
                	case HTTPREQUESTCODE_LOGINUSERGETCONFIG:
                		ServerHttpResponseLoginUserGetConfigEntity response 
                									= new ServerHttpResponseLoginUserGetConfigEntity(httpReqEntity.getHttpRequestCode());
						response.setResultCode(errorCode);
						response.setResultMsg(errorMsg);
						response.setRequestEntity(httpReqEntity);
						httpLoginUserGetConfigServerResponse(response);
						break;
                	case HTTPREQUESTCODE_LOGINUSERUPDATECONFIG:
                		ServerHttpResponseBaseEntity updateResponse =
                						new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                		updateResponse.setResultCode(errorCode);
                		updateResponse.setResultMsg(errorMsg);
                		updateResponse.setRequestEntity(httpReqEntity);
                		httpLoginUserUPdateConfigServerResponse(updateResponse);
                		break;
                	case HTTPREQUESTCODE_LOGINUSERQCODE:
                		ServerHttpResponseUserQrCodeEntity respon = new ServerHttpResponseUserQrCodeEntity(httpReqEntity.getHttpRequestCode());
                		respon.setResultCode(errorCode);
                		respon.setResultMsg(errorMsg);
                		respon.setRequestEntity(httpReqEntity);
                		httpGetQrCodeServerResponse(respon);
						break;
					default:
						break;
                	}
                }
            };
            if (mProcessExecutors != null) {
				try {
					mProcessExecutors.execute(runnable);
				} catch (Exception ex) {
					DebugUtil.LogE(TAG, "loginuserpc shutdown!");
				}
			}
        }
    };
}
