/*
 * Sends the login requests (requesting an SMS code, joining with that code or changing the mobile,
 * setting a new user's profile) and reports each outcome to one LoginCallBack held in a field.
 * Every request method replaces that field, so results go to the latest caller's callback, and
 * unregisterCallback clears it so later results are dropped. Replies come back through onSuccess,
 * which picks the event by response entity class, and onFail, which picks it by request code. When
 * the avatar type is 1, setNewUserInfo first uploads the avatar file on a new thread, keeps the
 * profile values in fields, and the upload callback then sends the profile request with the
 * returned URL.
 */
package com.obdarex.core.login;

import android.text.TextUtils;

import com.obdarex.core.CoreLib;
import com.obdarex.core.httputils.HttpRequestEnum;
import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.process.constant.MsgConstantField;
import com.obdarex.core.process.db.entity.JyUser;
import com.obdarex.core.process.entity.RequestLoginUserUpdateMobileEntity;
import com.obdarex.core.process.helper.UploadHelper;
import com.obdarex.sdk.http.FormFile;
import com.obdarex.sdk.http.IHttpResponseCallback;
import com.obdarex.sdk.http.UploadRunnable;
import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.MD5Util;

import java.util.HashMap;
import java.util.Map;

public class LoginHttpHelp implements IHttpResponseCallback {

	private LoginCallBack mLoginCallBack;
	/**
	 * Profile values held from starting an upload until its callback; a second setNewUserInfo with
	 * avatar type 1 before the first upload ends overwrites them and mUploadId, so the first
	 * upload's result no longer matches and is ignored.
	 */
	private String mUploadId, mName, mBirthday, mGender;

	/**
	 * Removes only plain spaces, e.g. "12 34 56" becomes "123456"; null or empty input gives "".
	 */
	public static String replaceBlank(String phoneNum) {
        return TextUtils.isEmpty(phoneNum) ? "" : phoneNum.replaceAll(" ", "");
    }

    /**
     * Joins mobile, device id, a fixed salt string and the timestamp in that order and hashes the
     * result with MD5Util; changing any part or the order changes the code, and any exception
     * leaves the result "".
     */
    public static String generatorCode(String mobile, String deviceId, Long ct) {
        String code = "";
        try {
            code = mobile + deviceId + "SMS_CODE_SALT_PLACEHOLDER" + ct;
            code = MD5Util.getMD5String(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

	public void sendSMS(int smsType, int smsLength,
						String selectCountry, String number,
			Boolean mUpdateMobile, Boolean isSMSFromCallPhone, LoginCallBack callBack) {
		mLoginCallBack = callBack;
		ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(
				HttpRequestEnum.HTTPREQUESTCODE_SENDSMS.ordinal());
        String mobile = LoginHttpHelp.replaceBlank(number);
        // One timestamp feeds both the "ct" parameter and the code, so the two always agree.
        long ct = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("deviceId", CoreLib.getInstance().getDeviceId());
        params.put("countryCode", selectCountry);
        params.put("smsType", smsType);
        params.put("smsLength", smsLength);
        // Replaces the integer smsType put above with the string "2", since a map keeps one value
        // per key.
        if (isSMSFromCallPhone) {
            params.put("smsType", "2");
        }
        // interfaceType is 2 when changing the mobile and 1 otherwise.
        if (mUpdateMobile) {
            params.put("interfaceType", 2);
        } else {
            params.put("interfaceType", 1);
        }
        params.put("ct", ct);
        params.put("code", LoginHttpHelp.generatorCode(mobile, CoreLib.getInstance().getDeviceId(), ct));
        params.put("loginVersion", 1);
        httpReqEntity.setRequestParams(params);
		// The reply comes back through this object's onSuccess or onFail.
		HttpRequestUtils.doAsyncHttpRequest(
				LoginUserManager.getInstance().getRequestExecutor(), httpReqEntity, this);
	}

	public void join(String mCountryCode, String mobile,
					 String smsCode, Boolean mUpdateMobile, LoginCallBack callBack) {
		mLoginCallBack = callBack;
		// A mobile change goes through LoginUserManager's getCorePC().doRequest, which is not
		// given this object as its response callback.
		if (mUpdateMobile) {
			RequestLoginUserUpdateMobileEntity entity = new RequestLoginUserUpdateMobileEntity();
			entity.setDeviceId(CoreLib.getInstance().getDeviceId());
			entity.setMobile(mobile);
			entity.setSmscode(smsCode);
			entity.setCountryCode(mCountryCode);
			LoginUserManager.getInstance().getCorePC().doRequest(entity);
		} else {
			ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(
					HttpRequestEnum.HTTPREQUESTCODE_JOIN.ordinal());
			Map<String, Object> values = new HashMap<String, Object>();
			values.put("mobile", mobile);
			values.put("smscode", smsCode);
			values.put("channleId", "1");
			values.put("deviceId", CoreLib.getInstance().getDeviceId());
			values.put("deviceType", "1");
			values.put("os", "Android");
			values.put("countryCode", mCountryCode);
			httpReqEntity.setRequestParams(values);
			HttpRequestUtils.doAsyncHttpRequest(
					LoginUserManager.getInstance().getRequestExecutor(), httpReqEntity, this);
		}
	}

	public void setNewUserInfo(JyUser user, LoginCallBack callBack) {
		mLoginCallBack = callBack;
		if (user.getAvatarType() == 1) {// 类型为1时要先上传头像
			FormFile formFile = new FormFile(user.getAvatar(),
					"file1", UploadHelper.getUploadContentType(MsgConstantField.UploadResourceType.AVATAR));
			// The MD5 of the avatar path names this upload; the upload callback compares against
			// it to ignore other uploads.
			mUploadId = MD5Util.getMD5String(user.getAvatar());
			mName = user.getName();
			// mBirthday is assigned only when the user has set a birthday; otherwise it keeps
			// whatever value it already had.
			if (user.isUserSetBirthdayEver()) {
				mBirthday = String.valueOf(user.getBirthday());
			}
			mGender = user.getGender();
			LoginUserManager.LocalLoginUserInfo loginUsrInfo = LoginUserManager.getInstance().getLoginUserInfo();
			Map<String, String> extraHeader = new HashMap<String, String>();
			// Token and device id headers are added only when login info is available.
			if (loginUsrInfo != null) {
				extraHeader.put("token", loginUsrInfo.mToken);
				extraHeader.put("deviceId", loginUsrInfo.mDevId);
			}
			extraHeader.put("os", HttpRequestUtils.mOsHeaderParam);
			extraHeader.put("appVersion",	HttpRequestUtils.mVerHeaderParam);

			UploadRunnable uploadRunnable = new UploadRunnable(UploadHelper.getUploadHttpUrl(MsgConstantField.UploadResourceType.AVATAR),
					mUploadId, formFile, extraHeader);
			uploadRunnable.setUploadCallback(mUploadCallBack);
			new Thread(uploadRunnable).start();
		} else {
			// Without an upload the avatar value and its type are sent as they are.
			ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(
					HttpRequestEnum.HTTPREQUESTCODE_USERDRAWING.ordinal());
			HashMap<String, Object> values = new HashMap<String, Object>();
			values.put("name", user.getName());
			values.put("avatar", user.getAvatar());
			values.put("type", String.valueOf(user.getAvatarType()));
			values.put("gender", user.getGender());
			values.put("birthday", user.getBirthday());
			httpReqEntity.setRequestParams(values);
			HttpRequestUtils.doAsyncHttpRequest(
					LoginUserManager.getInstance().getRequestExecutor(), httpReqEntity, this);
		}
	}

	/**
	 * Every failure is reported with false and a null entity; request codes other than the three
	 * handled here are ignored.
	 */
	@Override
	public void onFail(ServerHttpRequestBaseEntity requestEntity,
			int responseCode, String responseMsg,
			Exception e) {
		int mRequestCode = requestEntity.getHttpRequestCode();
		ServerHttpResponseBaseEntity baseEntity = requestEntity
				.getResponseBaseEntity();
		String resultMsg = baseEntity.getResultMsg();
		int resultCode = baseEntity.getResultCode();

		switch (HttpRequestEnum.getItemByIndex(mRequestCode)) {
		case HTTPREQUESTCODE_SENDSMS:
			if (mLoginCallBack != null) {
				mLoginCallBack.sendSMSResult(false, null);
			}
			break;
		case HTTPREQUESTCODE_JOIN:
			if (mLoginCallBack != null) {
				mLoginCallBack.join(false, null);
			}
			break;
		case HTTPREQUESTCODE_USERDRAWING:
			if (mLoginCallBack != null) {
				mLoginCallBack.setNewUserInfo(false, false, null);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Picks the event by the response entity class; result code 0 means success, and on other
	 * codes the entity is still passed so the caller can read its message.
	 */
	@Override
	public void onSuccess(ServerHttpResponseBaseEntity responseEntity) {
		if (responseEntity instanceof ServerHttpResponseJoinEntity) {
			if (responseEntity.getResultCode() == 0) {
				if (mLoginCallBack != null) {
					mLoginCallBack.join(true, responseEntity);
				}
			} else {
				if (mLoginCallBack != null) {
					mLoginCallBack.join(false, responseEntity);
				}
			}
		} else if (responseEntity instanceof ServerHttpResponseLoginUserDrawingEntity) {
			ServerHttpResponseLoginUserDrawingEntity entity = (ServerHttpResponseLoginUserDrawingEntity) responseEntity;
			if (responseEntity.getResultCode() == 0) {
				if (mLoginCallBack != null) {
					mLoginCallBack.setNewUserInfo(true, false, entity);
				}
			} else {
				if (mLoginCallBack != null) {
					mLoginCallBack.setNewUserInfo(false, false, entity);
				}
			}
		} else if (responseEntity instanceof ServerHttpResponseSendSmsEntity) {
			ServerHttpResponseSendSmsEntity entity = (ServerHttpResponseSendSmsEntity) responseEntity;
			if (responseEntity.getResultCode() == 0) {
				if (mLoginCallBack != null) {
					mLoginCallBack.sendSMSResult(true, entity);
				}
			} else {
				if (mLoginCallBack != null) {
					mLoginCallBack.sendSMSResult(false, entity);
				}
			}
		}
	}

	/**
	 * Requests already sent still complete, but their results are no longer reported.
	 */
	public void unregisterCallback() {
		mLoginCallBack = null;
	}

	/**
	 * 上传回调
	 */
	private UploadRunnable.IUploadCallback mUploadCallBack = new UploadRunnable.IUploadCallback() {

		// Acts only on the latest upload. On success it sends the profile request with the
		// uploaded URL and type "1", adding birthday and gender only when they are non-empty; on
		// failure it reports false with a null entity.
		@Override
		public void onUploadingResult(String uploadId, boolean bSuccess,
									  String url, int errorCode, String errorMsg) {
			if (!TextUtils.isEmpty(uploadId) && uploadId.equals(mUploadId)) {
				if (bSuccess) {
					ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(
							HttpRequestEnum.HTTPREQUESTCODE_USERDRAWING.ordinal());
					HashMap<String, Object> values = new HashMap<String, Object>();
					values.put("name", mName);
					values.put("avatar", url);
					values.put("type", String.valueOf(1));
					if (!TextUtils.isEmpty(mBirthday)) {
						values.put("birthday", mBirthday);
					}
					if (!TextUtils.isEmpty(mGender)) {
						values.put("gender", mGender);
					}
					httpReqEntity.setRequestParams(values);
					HttpRequestUtils.doAsyncHttpRequest(
							LoginUserManager.getInstance().getRequestExecutor(), httpReqEntity, LoginHttpHelp.this);
				} else {
					if (mLoginCallBack != null) {
						mLoginCallBack.setNewUserInfo(false, bSuccess, null);
					}
				}
			}
		}

		// Upload progress is not used.
		@Override
		public void onUploadingProgress(String uploadId, long uploadSize,
				long wholeSize, double percent) {
		}
	};
}
