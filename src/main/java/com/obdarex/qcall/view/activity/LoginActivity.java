/*
 * Runs login by phone number and verification code, handing requests to LoginPresenter and
 * reacting to its ILogin callbacks. The value of MyApplication.getQLoveProductVersion() chooses
 * between two flows. When it is -1, a code request first checks the number with checkMobileInit
 * and continues in onCheckResult, and login calls mobileLogin. Otherwise the code is requested
 * with the device ID, and login calls updateMobile with the tiny ID. A successful login saves the
 * token, mobile, voip id and avatar, opens ActivationSuccessActivity when the nickname is empty or
 * MainActivity when it is set, and then finishes.
 */
package com.obdarex.qcall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.LoginDeviceInfoBean;
import com.obdarex.qcall.bean.LoginResultBean;
import com.obdarex.qcall.bean.QueryAccountBean;
import com.obdarex.qcall.bean.UserInfoBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.db.PreferencesUtils;
import com.obdarex.qcall.presenter.LoginPresenter;
import com.obdarex.qcall.utils.DataProviderUtil;
import com.obdarex.qcall.utils.ResourceUtils;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.qcall.utils.ToastUtils;
import com.obdarex.qcall.view.impl.ILogin;

public class LoginActivity extends BaseActivity implements ILogin {

    private static final String TAG = "LoginActivity";
    public static final String AVATAR = "avatar";
    public static final String NICKNAME = "nickname";

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_verification)
    TextView tvVerification;

    private LoginPresenter mPresenter;
    private TextView tvDescription;

    /**
     * Intent extra key and broadcast action that updataSetingDB uses to publish the assembled
     * account data.
     */
    public static final String ACTION_EXTRA_DATA = "ACTION_EXTRA_DATA";
    public static final String ACTION_REFRESH_DATA = "ACTION_REFRESH_DATA";
    public static final String IS_UPDATE_DEVICE_INFO = "is_update_device_info";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initialized() {
        // The presenter reports back through this activity as its ILogin view.
        mPresenter = new LoginPresenter(this, appContext);
        // The description link is wired only in the -1 flow; in the other flow tvDescription stays
        // null.
        if (MyApplication.getQLoveProductVersion() == -1) {
            tvDescription = (TextView) findViewById(R.id.tv_description);
            tvDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", "https://www.vendor.example/m10.html");
                    startAty(WebViewActivity.class, bundle);
                }
            });
        }

    }

    /**
     * Locks the code button for 60 seconds and updates the label once per second. The label shows
     * whole seconds by integer division: 45800 ms left gives "45", formatted into count_down_time
     * with "s" appended. onFinish restores the fixed label and re-enables the button.
     */
    private void startCountDown() {
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvVerification.isEnabled()) {
                    tvVerification.setEnabled(false);
                }
                tvVerification.setText(ResourceUtils.getResources()
                        .getString(R.string.count_down_time,
                                String.valueOf(millisUntilFinished / 1000))
                        + "s");
            }

            @Override
            public void onFinish() {
                tvVerification.setText("获取验证码");
                tvVerification.setEnabled(true);
            }
        }.start();
    }

    @OnClick({R.id.tv_verification, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verification:
                // A code request only needs the number to pass the length check; the code field is
                // not read here.
                if (isInvalidateNumber()) {
                    ToastUtils.showToast("请先输入正确的手机号码和验证码");
                } else {
                    if (MyApplication.getQLoveProductVersion() == -1) {
                        // In the -1 flow no code is sent yet. onCheckResult sends it only if the
                        // check returns true.
                        mPresenter.checkMobileInit(etPhoneNumber.getText().toString().trim());
                    } else {
                        mPresenter.sendVerificationCode(etPhoneNumber.getText().toString().trim(), MyApplication.getInstance().getDeviceID());
                    }
                }
                break;

            case R.id.btn_login:
                // Login needs both an 11-character number and a non-blank code, and the values
                // sent are trimmed.
                if (isInvalidateNumber() || TextUtils.isEmpty(etVerification.getText().toString().trim())) {
                    ToastUtils.showToast("请先输入正确的手机号码和验证码");
                } else {
                    if (MyApplication.getQLoveProductVersion() == -1) {
                        mPresenter.mobileLogin(etPhoneNumber.getText().toString().trim(), etVerification.getText().toString().trim());
                    } else {
                        mPresenter.updateMobile(MyApplication.getInstance().getTinyID()
                                , etPhoneNumber.getText().toString().trim(), etVerification.getText().toString().trim());
                    }
                }
        }
    }


    /**
     * Returns true unless the raw text is exactly 11 characters long. It counts untrimmed text and
     * does not check for digits, so ten digits followed by a space pass the check and are then
     * sent trimmed to ten characters.
     */
    private boolean isInvalidateNumber() {
        return etPhoneNumber.getText().length() != 11;
    }

    @Override
    public void onLoginSuccess(LoginResultBean loginResultBean) {
        // An empty nickname routes to ActivationSuccessActivity with the avatar. A nickname is
        // saved as the user name only when it is set.
        if (TextUtils.isEmpty(loginResultBean.voip_user.nickname)) {
            Bundle bundle = new Bundle();
            bundle.putString("avatar", loginResultBean.voip_user.avatar);
            startAty(ActivationSuccessActivity.class, bundle);
        } else {
            startAty(MainActivity.class);

            SPUtils.setUserName(loginResultBean.voip_user.nickname);
        }

        // The token is written to two stores: SPUtils under "token" and PreferencesUtils under
        // "def"/"LOGINTOKEN". The mobile saved next comes from the input field, not from the
        // result.
        SPUtils.setString("token", loginResultBean.user.token);
        PreferencesUtils.putString(getApplicationContext(), "def", "LOGINTOKEN", loginResultBean.user.token);
        SPUtils.setMobile(etPhoneNumber.getText().toString().trim());
        SPUtils.setVoipID(loginResultBean.voip_user.id);
        // An empty avatar leaves any stored head image unchanged.
        if (!TextUtils.isEmpty(loginResultBean.voip_user.avatar)) {
            SPUtils.setUserHeadImg(loginResultBean.voip_user.avatar);
        }


        // Finishing keeps the login screen out of the back stack once the next screen has started.
        finish();

    }

    @Override
    public void onLoginSuccessWithNo(String mobile, LoginResultBean loginResultBean) {
        if (TextUtils.isEmpty(loginResultBean.voip_user.nickname)) {
            Bundle bundle = new Bundle();
            bundle.putString("avatar", loginResultBean.voip_user.avatar);
            startAty(ActivationSuccessActivity.class, bundle);
        } else {
            startAty(MainActivity.class);
            SPUtils.setUserName(loginResultBean.voip_user.nickname);
        }

        SPUtils.setString("token", loginResultBean.user.token);
        PreferencesUtils.putString(getApplicationContext(), "def", "LOGINTOKEN", loginResultBean.user.token);
        SPUtils.setMobile(etPhoneNumber.getText().toString().trim());
        SPUtils.setVoipID(loginResultBean.voip_user.id);
        if (!TextUtils.isEmpty(loginResultBean.voip_user.avatar)) {
            SPUtils.setUserHeadImg(loginResultBean.voip_user.avatar);
        }


        finish();

    }

    @Override
    public void onGetVerificationError(String sendFail) {
        ToastUtils.showToast(sendFail);
    }

    @Override
    public void onGetVerificationSuccess(String sendSuccess) {
        ToastUtils.showToast(sendSuccess);
        // The countdown starts only after the presenter reports that the code was sent, so a
        // failed request leaves the button enabled.
        startCountDown();
    }

    @Override
    public void onLoginFail(String info) {
        ToastUtils.showToast(info);
    }

    @Override
    public void onCheckResult(boolean isInit) {
        if (isInit) {
            // The number is checked again because the field may have changed while the check
            // request was running.
            if (isInvalidateNumber()) {
                ToastUtils.showToast(getString(R.string.invalidate_phone_number));
            } else {
                mPresenter.sendMobileVerificationCode(etPhoneNumber.getText().toString().trim(), MyApplication.getInstance().getDeviceID());
            }
        } else {
            ToastUtils.showToast("请先绑定亲见设备");
        }
    }

    @Override
    public void onGetPersonalInfoSuccess(UserInfoBean userInfoBean) {
        if (TextUtils.isEmpty(userInfoBean.user.nickname)) {
            Bundle bundle = new Bundle();
            bundle.putString("avatar", userInfoBean.user.avatar);
            startAty(ActivationSuccessActivity.class, bundle);
        } else {
            startAty(MainActivity.class);
            SPUtils.setUserName(userInfoBean.user.nickname);
        }
    }

    @Override
    public void onVerifySuccess() {
        //同步注册成功，更新数据库数据
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        updataSetingDB(phoneNumber);

        if (MyApplication.getQLoveProductVersion() != -1)
            mPresenter.logins(etPhoneNumber.getText().toString().trim(), MyApplication.getType());
    }

    /**
     * Runs only in the non -1 flow. Each field comes from its own query of
     * DataProviderUtil.queryAccountData, parsed into QueryAccountBean. The fields are then rebuilt
     * as a LoginDeviceInfoBean with code 0, the given mobile and the stored token values.
     */
    private void updataSetingDB(String moblie) {
        if (MyApplication.getQLoveProductVersion() != -1) {
            String nickname = new Gson().fromJson(DataProviderUtil.queryAccountData(this), QueryAccountBean.class).user.nickname;
            int id = new Gson().fromJson(DataProviderUtil.queryAccountData(this), QueryAccountBean.class).user.id;
            boolean is_new = new Gson().fromJson(DataProviderUtil.queryAccountData(this), QueryAccountBean.class).user.is_new;
            int expires_in = new Gson().fromJson(DataProviderUtil.queryAccountData(this), QueryAccountBean.class).token.expires_in;
            String access_token = new Gson().fromJson(DataProviderUtil.queryAccountData(this), QueryAccountBean.class).token.access_token;
            String refresh_token = new Gson().fromJson(DataProviderUtil.queryAccountData(this), QueryAccountBean.class).token.refresh_token;
            int re_expires_in = new Gson().fromJson(DataProviderUtil.queryAccountData(this), QueryAccountBean.class).token.re_expires_in;
            //组装账号数据并发送刷新广播
            LoginDeviceInfoBean loginDeviceInfo = new LoginDeviceInfoBean();
            loginDeviceInfo.setCode(0);
            LoginDeviceInfoBean.TokenBean tokenBean = new LoginDeviceInfoBean.TokenBean();
            tokenBean.setAccess_token(access_token);
            tokenBean.setExpires_in(expires_in);
            tokenBean.setRefresh_token(refresh_token);
            tokenBean.setRe_expires_in(re_expires_in);
            loginDeviceInfo.setToken(tokenBean);
            LoginDeviceInfoBean.UserBean userBean = new LoginDeviceInfoBean.UserBean();
            userBean.setId(id);
            userBean.setNickname(nickname);
            userBean.setMobile(moblie);
            userBean.setIs_new(is_new);
            loginDeviceInfo.setUser(userBean);
            // The bean travels as a JSON string, so receivers must parse it back using the same
            // LoginDeviceInfoBean shape.
            String extraData = new Gson().toJson(loginDeviceInfo, LoginDeviceInfoBean.class);
            Intent intent = new Intent();
            intent.putExtra(ACTION_EXTRA_DATA, extraData);
            intent.setAction(ACTION_REFRESH_DATA);
            // The intent carries only an action and no target component, so any receiver
            // registered for ACTION_REFRESH_DATA can pick it up.
            sendBroadcast(intent);


        }


    }
}
