/*
 * Turns VerificationCodeModel callbacks into ILogin view calls for sending SMS codes, logging in,
 * checking whether a mobile number is initialised, loading personal info and changing the bound
 * number. Each method starts one model request and, in its callback, maps the error code and bean
 * to a success call or a user-facing message. Code 0 means success throughout. Which failures
 * reach the view differs by method, and some methods stay silent on failure.
 */
package com.obdarex.qcall.presenter;

import com.obdarex.qcall.bean.CheckMobileBean;
import com.obdarex.qcall.bean.LoginResultBean;
import com.obdarex.qcall.bean.UserInfoBean;
import com.obdarex.qcall.bean.VerificationCodeBean;
import com.obdarex.qcall.bean.VerifyResultBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.model.VerificationCodeModel;
import com.obdarex.qcall.presenter.impl.IDataCallBack;
import com.obdarex.qcall.view.impl.ILogin;

/**
 * Description: 登录P层
 */
public class LoginPresenter {

    /**
     * The model is created per presenter from the given application, and mUI is the only target of
     * every callback.
     */
    private VerificationCodeModel model;
    private ILogin mUI;

    /**
     * Messages for the send-code results: -1 general failure, 101 sent too often, 102 daily limit
     * reached.
     */
    private static final String SEND_SUCCESS = "验证码发送成功";
    private static final String SEND_FAIL = "验证码发送失败";
    private static final String SEND_FAIL_101 = "验证码发送太频繁";
    private static final String SEND_FAIL_102 = "发送次数超过每日上限";

    public LoginPresenter(ILogin ui, MyApplication application) {
        mUI = ui;
        this.model = new VerificationCodeModel(application);
    }

    public void sendVerificationCode(String mobile, String ticket) {
        // The tinyID is read from the application singleton at call time and goes out alongside
        // the mobile number and ticket.
        model.sendVerificationCode(MyApplication.getInstance().getTinyID(), mobile, ticket, new IDataCallBack<VerificationCodeBean>() {
            @Override
            public void onCallBack(int errCode, VerificationCodeBean verificationCodeBean) {
                // Codes not listed produce no view call at all; for example, errCode 103 leaves
                // the view with neither success nor error.
                if (errCode == -1) {
                    mUI.onGetVerificationError(SEND_FAIL);
                } else if (errCode == 101) {
                    mUI.onGetVerificationError(SEND_FAIL_101);
                } else if (errCode == 102) {
                    mUI.onGetVerificationError(SEND_FAIL_102);
                } else if (errCode == 0) {
                    mUI.onGetVerificationSuccess(SEND_SUCCESS);
                }
            }
        });
    }


    /**
     * Same code mapping as sendVerificationCode, but through the model overload that sends no
     * tinyID.
     */
    public void sendMobileVerificationCode(String mobile, String ticket) {
        model.sendVerificationCode(mobile, ticket, new IDataCallBack<VerificationCodeBean>() {

            @Override
            public void onCallBack(int errCode, VerificationCodeBean verificationCodeBean) {
                if (errCode == -1) {
                    mUI.onGetVerificationError(SEND_FAIL);
                } else if (errCode == 101) {
                    mUI.onGetVerificationError(SEND_FAIL_101);
                } else if (errCode == 102) {
                    mUI.onGetVerificationError(SEND_FAIL_102);
                } else if (errCode == 0) {
                    mUI.onGetVerificationSuccess(SEND_SUCCESS);
                }

            }
        });
    }


    public void login(String mobile, String smscode) {
        model.login(mobile, smscode, new IDataCallBack<LoginResultBean>() {
            @Override
            public void onCallBack(int errCode, LoginResultBean loginResultBean) {
                // A null bean with code 0 counts as failure, and every failure shows the same
                // generic message whatever the code.
                if (loginResultBean != null && errCode == 0) {
                    mUI.onLoginSuccess(loginResultBean);
                } else {
                    mUI.onLoginFail("登录失败");
                }
            }
        });
    }

    /**
     * Same as login, except mobile is final so the callback can pass the number back through
     * onLoginSuccessWithNo.
     */
    public void logins(final String mobile, String smscode) {
        model.login(mobile, smscode, new IDataCallBack<LoginResultBean>() {
            @Override
            public void onCallBack(int errCode, LoginResultBean loginResultBean) {
                if (loginResultBean != null && errCode == 0) {
                    mUI.onLoginSuccessWithNo(mobile, loginResultBean);
                } else {
                    mUI.onLoginFail("登录失败");
                }
            }
        });
    }


    public void mobileLogin(String mobile, String smsCode) {
        model.mobileLogin(mobile, smsCode, new IDataCallBack<LoginResultBean>() {
            @Override
            public void onCallBack(int errCode, LoginResultBean loginResultBean) {

                // Codes 20200 to 20231 each get their own message. A failure with an unlisted
                // code, or code 0 with a null bean, gets the generic failure message; -1 comes after
                // the model has already shown the error.
                if (loginResultBean != null && errCode == 0) {
                    mUI.onLoginSuccess(loginResultBean);
                } else if (errCode == 20200) {
                    mUI.onLoginFail("请求过于频繁，请稍后重试");
                } else if (errCode == 20222) {
                    mUI.onLoginFail("短信发送已达今天的最高上限");
                } else if (errCode == 20223) {
                    mUI.onLoginFail("手机号格式错误");
                } else if (errCode == 20224) {
                    mUI.onLoginFail("一分钟内只能发一条短信");
                } else if (errCode == 20225) {
                    mUI.onLoginFail("验证码错误或已过期");
                } else if (errCode == 20226) {
                    mUI.onLoginFail("今日验证码校验错误次数已超过上限");
                } else if (errCode == 20231) {
                    mUI.onLoginFail("输入的验证码不正确");
                } else if (errCode != -1) {
                    mUI.onLoginFail("登录失败");
                }
            }
        });
    }

    public void checkMobileInit(String mobile) {
        model.checkMobileInit(mobile, new IDataCallBack<CheckMobileBean>() {

            @Override
            public void onCallBack(int code, CheckMobileBean checkMobileBean) {
                // On failure or a null bean the view gets no callback, so onCheckResult fires only
                // with a value read from a returned bean.
                if (code == 0 && checkMobileBean != null) {
                    mUI.onCheckResult(checkMobileBean.isInit);
                }
            }
        });
    }


    public void getPersonalInfo() {
        model.getPersonalInfo(new IDataCallBack<UserInfoBean>() {
            @Override
            public void onCallBack(int code, UserInfoBean userInfoBean) {
                // Failures are silent here; the view is called only with a non-null info bean.
                if (userInfoBean != null && code == 0) {
                    mUI.onGetPersonalInfoSuccess(userInfoBean);
                }
            }
        });
    }

    public void updateMobile(String oldtinyId, String mobile, String smscode) {
        // The old tinyId, the new mobile and the SMS code go to the model together, and success
        // calls onVerifySuccess with no data.
        model.updateMobile(oldtinyId, mobile, smscode, new IDataCallBack<VerifyResultBean>() {
            @Override
            public void onCallBack(int code, VerifyResultBean verifyResultBean) {
                // The response body is ignored; any failure gets the generic login failure.
                if (code == 0) {
                    mUI.onVerifySuccess();
                } else {
                    mUI.onLoginFail("登录失败");
                }
            }
        });
    }


}
