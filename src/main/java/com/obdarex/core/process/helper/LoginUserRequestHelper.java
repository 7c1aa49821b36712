/*
 * Sends a request, under one fixed code, for the user's QR code, passing picName under
 * key_filepath and dispatching it through the LoginUserManager core object.
 */
package com.obdarex.core.process.helper;

import android.os.Bundle;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.entity.RequestEntity;

public class LoginUserRequestHelper {

    public static void makeGetUserQrcodeRequest(String picName){// 获取用户二维码
        RequestEntity reqEntity = new RequestEntity(589830);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putString("key_filepath", picName);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }
}
