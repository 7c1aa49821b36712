package com.obdarex.qcall.view.impl;

import com.obdarex.qcall.bean.UserInfoBean;

/**
 * 个人信息
 */
public interface IPersonalInfo {
    /**
     * 上传头像成功
     * @param imageName
     */
    void onUploadAvatarSuccess(String imageName);

    /**
     * 加载个人信息
     * @param bean
     */
    void onLoadInfoSuccess(UserInfoBean bean);

    /**
     * 退出成功
     */
    void onLogoutSuccess();
}
