/*
 * Edits the user's avatar and nickname through UpdateUserInfoModel and reports results to the
 * IUpdateUserInfo view. The two updateUserInfo overloads report failure with the callback's code
 * and success with no data. Avatar changes take two paths. handleCropResult resolves the UCrop
 * output to a local file, uploads it, then updates the user info with the returned u value and the
 * nickname, telling the view only after both succeed. uploadPic uploads a part the caller built
 * and reports the u value at once, without updating user info.
 */
package com.obdarex.qcall.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.obdarex.qcall.bean.UpdateUserInfoBean;
import com.obdarex.qcall.bean.UploadAvatarResultBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.model.UpdateUserInfoModel;
import com.obdarex.qcall.presenter.impl.IDataCallBack;
import com.obdarex.qcall.utils.LogUtils;
import com.obdarex.qcall.utils.ToastUtils;
import com.obdarex.qcall.view.impl.IUpdateUserInfo;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * desc   : 修改用户信息
 */

public class UpdateUserInfoPresenter {
    private static final String TAG = "UpdateUserInfoPresenter";
    private IUpdateUserInfo mUI;
    private UpdateUserInfoModel model;
    public UpdateUserInfoPresenter(IUpdateUserInfo iUpdateUserInfoUI, MyApplication autoLoginActivity) {
        mUI = iUpdateUserInfoUI;
        // Every request in this class goes through this one model, built from the application
        // instance.
        model = new UpdateUserInfoModel(autoLoginActivity);
    }

    /**
     * 修改头像和昵称
     * @param avatarUrl 头像链接
     * @param name 昵称
     */
    public void updateUserInfo(String avatarUrl, String name){
        model.updateUserInfo(avatarUrl, name, new IDataCallBack<UpdateUserInfoBean>() {
            @Override
            public void onCallBack(int code, UpdateUserInfoBean updateUserInfoBean) {
                // A null bean with code 0 still counts as a failure. In that case the view
                // receives onUpdateFail(0), so code 0 alone does not mean success.
                if (updateUserInfoBean == null || code != 0){
                    mUI.onUpdateFail(code);
                    return;
                }
                mUI.onUpdateSuccess();
            }
        });
    }

    /**
     * 更新userInfo
     */
    public void updateUserInfo(String name){
        // This overload sends only the name to the model. No avatar value is part of the request.
        model.updateUserInfo(name, new IDataCallBack<UpdateUserInfoBean>() {
            @Override
            public void onCallBack(int code, UpdateUserInfoBean updateUserInfoBean) {
                if (updateUserInfoBean == null || code != 0){
                    mUI.onUpdateFail(code);
                    return;
                }
                mUI.onUpdateSuccess();
            }
        });
    }

    /**
     * 裁切头像回调
     */
    public void handleCropResult(final Activity activity, Intent result, String nickName) {
        // A null output Uri means UCrop gave no image; the else branch shows a toast and nothing
        // is uploaded.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            Bitmap bitmap = null;
            try {
                // If decoding throws, the exception is only printed and bitmap stays null. The
                // upload still runs with the same Uri.
                bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            uploadAvatar(activity, resultUri, bitmap, nickName);
        } else {
            ToastUtils.showToast("未找到图片");
        }
    }

    /**
     * 上传头像
     *
     * @param file 上传的头像
     */
    public void uploadPic(MultipartBody.Part file, final String nickName) {
        // Only the upload runs here, and model.updateUserInfo is not called. The view gets the u
        // value as soon as the upload succeeds.
        model.uploadAvatar(file, new IDataCallBack<UploadAvatarResultBean>() {
            @Override
            public void onCallBack(int code, UploadAvatarResultBean resultBean) {
                // Failure is only logged, so the view gets neither onUploadAvatarSuccess nor
                // onUpdateFail.
                if (resultBean == null || code != 0) {
                    LogUtils.i(TAG, "头像更改失败");
                    return;
                }
                final String u = resultBean.u;
                mUI.onUploadAvatarSuccess(u);
            }
        });
    }

    /**
     * 上传头像
     *
     * @param activity Activity
     * @param resultUri 裁切后的本地图片
     */
    private void uploadAvatar(final Activity activity, final Uri resultUri, final Bitmap bitmap, final String nickName) {
        // The encoded path is decoded so that escapes such as %20 become literal characters in the
        // file path.
        String file = resultUri.getEncodedPath();
        String uploadFilePath = Uri.decode(file);
        // On API 24 and above, the first six characters of the decoded path are replaced by the
        // cache directory's absolute path. For example, "/abcde/a.png" becomes cacheDir +
        // "/a.png". A path shorter than six characters makes substring throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File cache = activity.getCacheDir();
            String imagePath = cache.getAbsolutePath();
            LogUtils.i(TAG, imagePath);
            String removeHead = uploadFilePath.substring(6);
            uploadFilePath = imagePath + removeHead;
        }
        final File uploadImgFile = new File(uploadFilePath);
        LogUtils.e(TAG, uploadImgFile.getAbsolutePath());
        // OkHttp reads the file when the request is written, so it must still exist then. The part
        // is always named "file1" and typed image/png.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), uploadImgFile);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file1", uploadImgFile.getName(), requestFile);
        model.uploadAvatar(body, new IDataCallBack<UploadAvatarResultBean>() {
            @Override
            public void onCallBack(int code, UploadAvatarResultBean resultBean) {
                if (resultBean == null || code != 0) {
                    LogUtils.i(TAG, "头像更改失败");
                    return;
                }
                final String u = resultBean.u;
                // The nickname update runs only after a successful upload. If it fails, nothing is
                // reported: the view gets no onUpdateFail, so success is signalled only when both
                // steps pass.
                model.updateUserInfo(u, nickName,new IDataCallBack<UpdateUserInfoBean>() {
                    @Override
                    public void onCallBack(int code, UpdateUserInfoBean updateUserInfoBean) {
                        if (updateUserInfoBean == null || code != 0) return;
                        LogUtils.i(TAG, "头像更改成功");
                        mUI.onUploadAvatarSuccess(u);
                    }
                });
            }
        });
    }
}
