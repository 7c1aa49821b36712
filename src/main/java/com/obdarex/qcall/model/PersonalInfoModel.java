/*
 * Groups the profile requests: read the current user's info, upload an avatar image, log out, and
 * update profile fields. Each call goes through BaseModel.compose and reports to an IDataCallBack
 * as (server code, payload). A null envelope or a failed request gives -1 and null. uploadAvatar
 * does not change the profile itself; updateUserInfo takes the avatar as a URL string.
 */
package com.obdarex.qcall.model;

import android.text.TextUtils;

import com.obdarex.qcall.bean.UpdateUserInfoBean;
import com.obdarex.qcall.bean.UploadAvatarResultBean;
import com.obdarex.qcall.bean.UserInfoBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.http.BaseEntity;
import com.obdarex.qcall.http.BaseSubscriber;
import com.obdarex.qcall.http.RetrofitFactory;
import com.obdarex.qcall.presenter.impl.IDataCallBack;

import java.util.Map;

import okhttp3.MultipartBody;

public class PersonalInfoModel extends BaseModel {
    public PersonalInfoModel(MyApplication application) {
        super(application);
    }

    public void getPersonalInfo(final IDataCallBack<UserInfoBean> iDataCallBack) {
        RetrofitFactory.getDefault(1).getPersonalInfo()
                .compose(compose())
                .subscribe(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<UserInfoBean> response) {
                        // A null envelope is reported the same way as the error path, as -1 with
                        // null data.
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

    /**
     * Uses getDefault(4) rather than getDefault(1) and sends the single multipart part the caller
     * built. The result bean is forwarded with the server code.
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

    public void logout(final IDataCallBack<String> iDataCallBack) {
        RetrofitFactory.getDefault(1).logout()
                .compose(compose())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<Object> response) {
                        if (response == null) {
                            iDataCallBack.onCallBack(-1, null);
                        } else {
                            // The server's code is kept, but its empty payload is replaced by a
                            // fixed confirmation string for the callback.
                            iDataCallBack.onCallBack(response.getCode(), "退出登录成功");
                        }
                    }

                    @Override
                    public void onResponseError(String e) {
                        iDataCallBack.onCallBack(-1, null);
                    }
                });
    }

    /**
     * Builds the update map from four sources: mobile from the application singleton, avatar only
     * when headUrl is non-empty, nickname from followCall, and type from MyApplication. For
     * example, headUrl null and followCall "Tom" send mobile, nickname "Tom" and type, with no
     * avatar key.
     */
    public void updateUserInfo(String headUrl, String followCall, final IDataCallBack<UpdateUserInfoBean> iDataCallBack) {
        Map<String, Object> params = getCommonParams();
        params.put("mobile", MyApplication.getInstance().getMobile());
        if (!TextUtils.isEmpty(headUrl)) {
            params.put("avatar", headUrl);
        }
        // Unlike avatar, nickname is always sent. A null or empty followCall becomes an empty
        // string rather than leaving the key out.
        params.put("nickname", TextUtils.isEmpty(followCall) ? "" : followCall);
        params.put("type", MyApplication.getType());

        RetrofitFactory.getDefault(1).updateUserInfo(params)
                .compose(compose())
                .subscribe(new BaseSubscriber<UpdateUserInfoBean>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<UpdateUserInfoBean> response) {
                        // Same response mapping as the other methods: a null envelope gives -1 and
                        // null, and otherwise code and data pass through.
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
