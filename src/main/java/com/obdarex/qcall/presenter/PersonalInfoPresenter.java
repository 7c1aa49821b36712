/*
 * Runs the personal-info screen: each public method starts one PersonalInfoModel request and, when
 * the callback succeeds, passes the result to the IPersonalInfo view. Success means a non-null
 * bean together with code 0. Any other callback is dropped or only logged, so the view gets no
 * call. Changing the avatar takes two requests in a row. The cropped UCrop image is resolved to a
 * local file and uploaded as multipart. Only after that upload succeeds is the user info updated
 * with the returned u value and the nickname, and the view hears of success only when both
 * requests have succeeded.
 */
package com.obdarex.qcall.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.obdarex.qcall.bean.UpdateUserInfoBean;
import com.obdarex.qcall.bean.UploadAvatarResultBean;
import com.obdarex.qcall.bean.UserInfoBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.model.PersonalInfoModel;
import com.obdarex.qcall.presenter.impl.IDataCallBack;
import com.obdarex.qcall.utils.LogUtils;
import com.obdarex.qcall.utils.ToastUtils;
import com.obdarex.qcall.view.impl.IPersonalInfo;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * desc   : 个人信息
 */
public class PersonalInfoPresenter {
    private final static String TAG = "PersonalInfoPresenter";
    private IPersonalInfo mUI;
    private PersonalInfoModel mModel;

    /**
     * The model is built from the application instance, and the view is kept so the asynchronous
     * callbacks below can report to it.
     */
    public PersonalInfoPresenter(IPersonalInfo ui, MyApplication mApplication) {
        this.mUI = ui;
        mModel = new PersonalInfoModel(mApplication);
    }

    /**
     * 获取用户信息
     */
    public void getPersonalInfo() {
        mModel.getPersonalInfo(new IDataCallBack<UserInfoBean>() {
            @Override
            public void onCallBack(int code, UserInfoBean userInfoBean) {
                // A failed or empty response is ignored, so the view keeps whatever it showed
                // before.
                if (userInfoBean == null || code != 0) return;
                mUI.onLoadInfoSuccess(userInfoBean);
            }
        });

    }

    /**
     * 裁切头像回调
     */
    public void handleCropResult(final Activity activity, Intent result, String nickName) {
        // UCrop.getOutput reads the cropped image's Uri from the result Intent. A null Uri means
        // there is no output, and the else branch shows a toast instead of uploading.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                // The decoded bitmap is not kept. A read exception is only printed, and the upload
                // below still runs with the same Uri.
                MediaStore.Images.Media.getBitmap(activity.getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            uploadAvatar(activity, resultUri, nickName);
        } else {
            ToastUtils.showToast("未找到图片");
        }
    }

    /**
     * 上传头像
     *
     * @param activity Activity
     * @param resultUri 裁切后的本地图片
     */
    public void uploadAvatar(final Activity activity, final Uri resultUri, final String nickName) {
        // The encoded path is decoded so that escapes such as %20 become literal characters before
        // the path is used as a file name.
        String file = resultUri.getEncodedPath();
        String uploadFilePath = Uri.decode(file);
        // On API 24 and above, the path is rebuilt under the app cache directory. The first six
        // characters of the decoded path are dropped and the rest is appended, so
        // "/abcde/crop.png" becomes cacheDir + "/crop.png". A decoded path shorter than six
        // characters makes substring throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File cache = activity.getCacheDir();
            String imagePath = cache.getAbsolutePath();
            LogUtils.i(TAG, imagePath);
            String removeHead = uploadFilePath.substring(6);
            uploadFilePath = imagePath + removeHead;
        }
        final File uploadImgFile = new File(uploadFilePath);
        LogUtils.e(TAG, uploadImgFile.getAbsolutePath());
        // OkHttp reads the file when the body is written, so the file must still exist at that
        // point. The part is sent as form field "file1" typed image/png, whatever the image's
        // actual format.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), uploadImgFile);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file1", uploadImgFile.getName(), requestFile);
        mModel.uploadAvatar(body, new IDataCallBack<UploadAvatarResultBean>() {
            @Override
            public void onCallBack(int code, UploadAvatarResultBean resultBean) {
                // An upload failure ends the chain here: updateUserInfo is not called and the view
                // is not told.
                if (resultBean == null || code != 0) {
                    LogUtils.i(TAG, "头像更改失败");
                    return;
                }
                final String u = resultBean.u;
                // This second request runs only after a successful upload. Its failure is silent,
                // so onUploadAvatarSuccess fires only when both requests succeed.
                mModel.updateUserInfo(u, nickName,new IDataCallBack<UpdateUserInfoBean>() {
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


    /**
     * 上传头像
     *
     * @param file 上传的头像
     */
    public void uploadPic(MultipartBody.Part file, final String nickName) {
        // This follows the same upload-then-update chain as uploadAvatar, but the caller builds
        // the multipart part, so no path handling happens here.
        mModel.uploadAvatar(file, new IDataCallBack<UploadAvatarResultBean>() {
            @Override
            public void onCallBack(int code, UploadAvatarResultBean resultBean) {
                if (resultBean == null || code != 0) {
                    LogUtils.i(TAG, "头像更改失败");
                    return;
                }
                final String u = resultBean.u;
                mModel.updateUserInfo(u, nickName,new IDataCallBack<UpdateUserInfoBean>() {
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

    /**
     * 退出登陆
     */
    public void logout() {
        mModel.logout(new IDataCallBack<String>() {
            @Override
            public void onCallBack(int code, String logoutBean) {
                // Logout counts as done only with a non-null string body and code 0. Otherwise
                // onLogoutSuccess is not called.
                if (logoutBean == null || code != 0) return;
                mUI.onLogoutSuccess();
            }
        });
    }
}
