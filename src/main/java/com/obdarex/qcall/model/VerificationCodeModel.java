/*
 * Carries the verification and login requests: sending a code, verify, plain login, captcha login,
 * checkMobileInit and reading the profile. Every method subscribes through BaseModel.compose and
 * reports (server code, payload) to an IDataCallBack. A null envelope or a failed request gives -1
 * and null. Only mobileLogin also toasts the error text. The model holds no state, so the order of
 * calls is the caller's to manage.
 */
package com.obdarex.qcall.model;

import com.obdarex.qcall.bean.CheckMobileBean;
import com.obdarex.qcall.bean.LoginResultBean;
import com.obdarex.qcall.bean.UserInfoBean;
import com.obdarex.qcall.bean.VerificationCodeBean;
import com.obdarex.qcall.bean.VerifyResultBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.http.BaseEntity;
import com.obdarex.qcall.http.BaseSubscriber;
import com.obdarex.qcall.http.RetrofitFactory;
import com.obdarex.qcall.presenter.impl.IDataCallBack;

public class VerificationCodeModel extends BaseModel {
    public VerificationCodeModel(MyApplication application) {
        super(application);
    }

    /**
     * This overload takes an access token and a typeFlag and goes through getDefault(2). The
     * two-argument version sends phoneNumber and deviceID through getDefault(1).
     */
    public void sendVerificationCode(String accessToken, String mobile, String typeFlag, final IDataCallBack<VerificationCodeBean> iDataCallBack) {
        RetrofitFactory.getDefault(2).sendVerificationCode(accessToken, mobile, typeFlag)
                .compose(compose())
                .subscribe(new BaseSubscriber<VerificationCodeBean>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<VerificationCodeBean> response) {
                        // A null envelope maps to -1 and null, the same pair the error path sends.
                        if (response == null) {
                            iDataCallBack.onCallBack(-1, null);
                        } else {
                            // Server code and data are forwarded unchanged, and judging success
                            // from the code is the callback's job.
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
     * Sends phoneNumber and deviceID with no token. The result type matches the three-argument
     * overload, so callers can handle both the same way.
     */
    public void sendVerificationCode(String phoneNumber, String deviceID, final IDataCallBack<VerificationCodeBean> iDataCallBack) {
        RetrofitFactory.getDefault(1).sendVerificationCode(phoneNumber, deviceID)
                .compose(compose())
                .subscribe(new BaseSubscriber<VerificationCodeBean>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<VerificationCodeBean> response) {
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
     * Calls verify with the token, mobile and captcha, and the callback gets a VerifyResultBean.
     */
    public void updateMobile(String accessToken, String mobile, String captcha, final IDataCallBack<VerifyResultBean> iDataCallBack) {
        // Uses getDefault(2), like the token-based sendVerificationCode; login and the profile
        // call use getDefault(1).
        RetrofitFactory.getDefault(2).verify(accessToken, mobile, captcha)
                .compose(compose())
                .subscribe(new BaseSubscriber<VerifyResultBean>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<VerifyResultBean> response) {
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
     * type is passed through as a string, and no captcha is sent on this path.
     */
    public void login(String mobile, String type, final IDataCallBack<LoginResultBean> iDataCallBack) {
        RetrofitFactory.getDefault(1).login(mobile, type)
                .compose(compose())
                .subscribe(new BaseSubscriber<LoginResultBean>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<LoginResultBean> response) {
                        if (response == null) {
                            iDataCallBack.onCallBack(-1, null);
                        } else {
                            iDataCallBack.onCallBack(response.getCode(), response.getData());
                        }
                    }

                    @Override
                    public void onResponseError(String e) {
                        // Any error message is discarded, and the callback only gets -1 and null.
                        iDataCallBack.onCallBack(-1, null);
                    }
                });
    }

    /**
     * On success the LoginResultBean comes back with the server code. On failure the error text is
     * toasted and the callback still gets -1 and null.
     */
    public void mobileLogin(String mobile, String captcha, final IDataCallBack<LoginResultBean> iDataCallBack) {
        RetrofitFactory.getDefault(1).mobileLogin(mobile, captcha)
                .compose(compose())
                .subscribe(new BaseSubscriber<LoginResultBean>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<LoginResultBean> response) {
                        if (response == null) {
                            iDataCallBack.onCallBack(-1, null);
                        } else {
                            iDataCallBack.onCallBack(response.getCode(), response.getData());
                        }
                    }

                    @Override
                    public void onResponseError(String e) {
                        // The toast is requested before the callback runs, the reverse of the
                        // order used in BlogListModel and ContactsModel.
                        VerificationCodeModel.this.showToast(e);
                        iDataCallBack.onCallBack(-1, null);
                    }
                });
    }

    /**
     * Sends the mobile number alone, and the CheckMobileBean payload is forwarded with the server
     * code.
     */
    public void checkMobileInit(String mobile, final IDataCallBack<CheckMobileBean> iDataCallBack) {
        RetrofitFactory.getDefault(1).checkMobileInit(mobile)
                .compose(compose())
                .subscribe(new BaseSubscriber<CheckMobileBean>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<CheckMobileBean> response) {
                        if (response == null) {
                            iDataCallBack.onCallBack(-1, null);
                        } else {
                            iDataCallBack.onCallBack(response.getCode(), response.getData());
                        }
                    }

                    @Override
                    public void onResponseError(String e) {
                        // The error text is dropped; unlike mobileLogin, nothing is shown to the
                        // user.
                        iDataCallBack.onCallBack(-1, null);
                    }
                });
    }

    /**
     * Same request and response mapping as PersonalInfoModel.getPersonalInfo.
     */
    public void getPersonalInfo(final IDataCallBack<UserInfoBean> iDataCallBack) {
        RetrofitFactory.getDefault(1).getPersonalInfo()
                .compose(compose())
                .subscribe(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<UserInfoBean> response) {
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
