/*
 * Builds a profile update for the login user that sends only the fields whose bits are set in a
 * mask: 1 name, 2 avatar with its type, 4 gender, 8 birthday, 0x10 area details, 0x40 world name
 * and 0x80 world avatar.
 */
package com.obdarex.core.process.httpentity;

import android.text.TextUtils;

import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;

import java.util.HashMap;
import java.util.Map;

public class ServerHttpRequestLoginUserUpdateInfoEntity extends ServerHttpRequestBaseEntity {
	/**
	 * 用户信息
	 */
	private LoginUserInfo mLoginUserInfo;
	/**
	 * 更新信息类型（位掩码）
	 */
	private int mLoginUserUpdateInfoType;

	public ServerHttpRequestLoginUserUpdateInfoEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	/**
	 * Each bit is tested on its own, so bits combine. Mask 0x1A (16 + 8 + 2) sends area with any
	 * non-empty province, city and district, then birthday, then avatar and type. Bits with no
	 * test, such as 0x20, are ignored. Mask 0 returns an empty map without reading mLoginUserInfo,
	 * but any tested bit needs mLoginUserInfo to be non-null.
	 */
	@Override
	public Map<String, Object> getHttpParams() {
		Map<String, Object> mapParams = new HashMap<String, Object>();
		if ((mLoginUserUpdateInfoType & 0x10) == 16) {
			mapParams.put("area", mLoginUserInfo.getArea());
			// 仅提交已填写的地区项
			if (!TextUtils.isEmpty(mLoginUserInfo.getProvince()))
				mapParams.put("province", mLoginUserInfo.getProvince());
			if (!TextUtils.isEmpty(mLoginUserInfo.getCity()))
				mapParams.put("city", mLoginUserInfo.getCity());
			if (!TextUtils.isEmpty(mLoginUserInfo.getDistrict()))
				mapParams.put("district", mLoginUserInfo.getDistrict());
		}
		// Birthday and gender are converted with String.valueOf, while name, area and the avatars
		// go in as their getters return them.
		if ((mLoginUserUpdateInfoType & 8) == 8) {
			mapParams.put("birthday", String.valueOf(mLoginUserInfo.getBirthday()));
		}
		if ((mLoginUserUpdateInfoType & 4) == 4) {
			mapParams.put("gender", String.valueOf(mLoginUserInfo.getGender()));
		}
		if ((mLoginUserUpdateInfoType & 1) == 1) {
			mapParams.put("name", mLoginUserInfo.getName());
		}
		if ((mLoginUserUpdateInfoType & 2) == 2) {
			mapParams.put("avatar", mLoginUserInfo.getAvatar());
			mapParams.put("type", String.valueOf(mLoginUserInfo.getAvatarType()));
		}
		if ((mLoginUserUpdateInfoType & 0x80) == 0x80) {
			mapParams.put("worldAvatar", mLoginUserInfo.getWorldAvatar());
		}
		if ((mLoginUserUpdateInfoType & 0x40) == 0x40) {
			mapParams.put("worldName", mLoginUserInfo.getWorldName());
		}
		return mapParams;
	}

	public LoginUserInfo getLoginUserInfo() {
		return mLoginUserInfo;
	}

	public void setLoginUserInfo(LoginUserInfo loginUserInfo) {
		mLoginUserInfo = loginUserInfo;
	}

	public int getLoginUserUpdateInfoType() {
		return mLoginUserUpdateInfoType;
	}

	public void setLoginUserUpdateInfoType(int loginUserUpdateInfoType) {
		mLoginUserUpdateInfoType = loginUserUpdateInfoType;
	}
	
	
}
