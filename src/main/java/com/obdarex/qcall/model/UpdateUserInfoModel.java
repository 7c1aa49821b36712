/*
 * Sends profile updates and avatar uploads through BaseModel.compose and reports (server code,
 * payload) to an IDataCallBack. A null envelope or an error gives -1 and null. The two
 * updateUserInfo overloads fill the parameter map differently, and the upload is independent of
 * both.
 */
package com.obdarex.qcall.model;

import android.text.TextUtils;

import com.obdarex.qcall.bean.UpdateUserInfoBean;
import com.obdarex.qcall.bean.UploadAvatarResultBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.http.BaseEntity;
import com.obdarex.qcall.http.BaseSubscriber;
import com.obdarex.qcall.http.RetrofitFactory;
import com.obdarex.qcall.presenter.impl.IDataCallBack;

import java.util.Map;

import okhttp3.MultipartBody;

public class UpdateUserInfoModel extends BaseModel {
    public UpdateUserInfoModel(MyApplication application) {
        super(application);
    }

    /**
     * Adds avatar only for a non-empty headUrl, and sends nickname as followCall or as an empty
     * string when followCall is null or empty. For example, headUrl "" and followCall null send
     * mobile, nickname "" and type, with no avatar key.
     */
    public void updateUserInfo(String headUrl, String followCall, final IDataCallBack<UpdateUserInfoBean> iDataCallBack) {
        Map<String, Object> params = getCommonParams();
        params.put("mobile", MyApplication.getInstance().getMobile());
        if (!TextUtils.isEmpty(headUrl)) {
            params.put("avatar", headUrl);
        }
        params.put("nickname", TextUtils.isEmpty(followCall) ? "" : followCall);
        params.put("type", MyApplication.getType());

        RetrofitFactory.getDefault(1).updateUserInfo(params)
                .compose(compose())
                .subscribe(new BaseSubscriber<UpdateUserInfoBean>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<UpdateUserInfoBean> response) {
                        if (response == null) {
                            // A null envelope is reported like an error, as code -1 with no data.
                            iDataCallBack.onCallBack(-1, null);
                        } else {
                            iDataCallBack.onCallBack(response.getCode(), response.getData());
                        }
                    }

                    @Override
                    public void onResponseError(String e) {
                        iDataCallBack.onCallBack(-1, null);
                    }
                });
    }

    /**
     * The headUrl argument is sent under nickname, and no avatar key is set here. The value goes
     * in with no empty check, so null is put as null.
     */
    public void updateUserInfo(String headUrl, final IDataCallBack<UpdateUserInfoBean> iDataCallBack) {
        Map<String, Object> params = getCommonParams();
        params.put("mobile", MyApplication.getInstance().getMobile());
        params.put("nickname", headUrl);
        params.put("type", MyApplication.getType());

        // Same endpoint as the three-argument overload; only the map contents differ.
        RetrofitFactory.getDefault(1).updateUserInfo(params)
                .compose(compose())
                .subscribe(new BaseSubscriber<UpdateUserInfoBean>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<UpdateUserInfoBean> response) {
                        if (response == null) {
                            iDataCallBack.onCallBack(-1, null);
                        } else {
                            iDataCallBack.onCallBack(response.getCode(), response.getData());
                        }
                    }

                    @Override
                    public void onResponseError(String e) {
                        // The error text is dropped here, so the caller only sees -1 and null.
                        iDataCallBack.onCallBack(-1, null);
                    }
                });
    }

    /**
     * Uses getDefault(4) with the caller's prebuilt multipart part. The result bean is passed on
     * without any profile update.
     */
    public void uploadAvatar(MultipartBody.Part file, final IDataCallBack<UploadAvatarResultBean> iDataCallBack) {
        RetrofitFactory.getDefault(4).upLoadAvatarImage(file)
                .compose(compose())
                .subscribe(new BaseSubscriber<UploadAvatarResultBean>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<UploadAvatarResultBean> response) {
                        if (response == null) {
                            iDataCallBack.onCallBack(-1, null);
                        } else {
                            iDataCallBack.onCallBack(response.getCode(), response.getData());
                        }
                    }

                    @Override
                    public void onResponseError(String e) {
                        iDataCallBack.onCallBack(-1, null);
                    }
                });
    }
}
