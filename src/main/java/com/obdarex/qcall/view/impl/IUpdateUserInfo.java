/*
 * Callbacks for avatar upload, user info update success, and update failure with an error code.
 */
package com.obdarex.qcall.view.impl;

public interface IUpdateUserInfo {

    /**
     * 图片上传成功
     */
    void onUploadAvatarSuccess(String imageName);

    /**
     * 用户信息更新成功
     */
    void onUpdateSuccess();

    /**
     * 用户信息更新失败
     */
    void onUpdateFail(int errCode);
}
