package com.obdarex.qcall.view.impl;

import com.obdarex.qcall.bean.LoginResultBean;
import com.obdarex.qcall.bean.UserInfoBean;

/**
 * Callbacks the login screen receives. A successful login comes back either with or without the
 * phone number that was used.
 */
public interface ILogin {

    /**
     * 登录成功
     * @param info 相关信息
     */
    void onLoginSuccess(LoginResultBean info);

    /**
     *
     * @param phone
     * @param info 相关信息
     */
    void onLoginSuccessWithNo(String phone, LoginResultBean info);

    /**
     * 是否用户已存在
     */
    void onCheckResult(boolean isRegister);


    /**
     * 登录失败
     * @param errorCode
     */
    void onLoginFail(String errorCode);

    /**
     * 获取验证码成功
     * @param errorCode
     */
    void onGetVerificationSuccess(String errorCode);

    /**
     * 获取验证码失败
     * @param errorCode
     */
    void onGetVerificationError(String errorCode);

    /**
     * 验证码验证成功
     */
    void onVerifySuccess();

    /**
     * 获取个人信息成功
     */
    void onGetPersonalInfoSuccess(UserInfoBean infoBean);
}
