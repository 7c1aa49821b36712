/*
 * Shows the splash layout for two seconds, then sends the user to the login screen, the main
 * screen or the activation screen, or logs in automatically. When
 * MyApplication.getQLoveProductVersion() is not -1, account data from DataProviderUtil is parsed
 * with Gson, and its mobile number is compared with the one saved in SPUtils. Otherwise only the
 * stored login token and the saved user name decide. Automatic logins and profile lookups go
 * through LoginPresenter, which answers through the ILogin callbacks onLoginSuccess, onLoginFail
 * and onGetPersonalInfoSuccess. Each of these callbacks starts the next screen and finishes this
 * one.
 */
package com.obdarex.qcall.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.LoginResultBean;
import com.obdarex.qcall.bean.QueryAccountBean;
import com.obdarex.qcall.bean.UserInfoBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.db.PreferencesUtils;
import com.obdarex.qcall.http.BaseEntity;
import com.obdarex.qcall.http.BaseSubscriber;
import com.obdarex.qcall.http.RetrofitFactory;
import com.obdarex.qcall.presenter.LoginPresenter;
import com.obdarex.qcall.utils.DataProviderUtil;
import com.obdarex.qcall.utils.LogUtils;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.qcall.view.impl.ILogin;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

public class SplashActivity extends BaseActivity implements ILogin {
    private static final String TAG = "SplashActivity";
    /**
     * 是否需要升级设备信息
     */
    public static final String IS_UPDATE_DEVICE_INFO = "is_update_device_info";

    private LoginPresenter mPresenter;
    /**
     * Number this activity last passed to the presenter for an automatic login. It stays null when
     * no login was started here, so onLoginSuccess then skips saving it.
     */
    private String mobile;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initialized() {
        mPresenter = new LoginPresenter(this, appContext);
        // Handler() binds to the looper of the thread calling initialized, so run executes there
        // 2000 ms later, after the splash has been visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A version of -1 skips the account data and routes on the stored token alone.
                if (MyApplication.getQLoveProductVersion() != -1) {
                    // Gson's fromJson returns null for a null or empty string. The null check
                    // below sends that case to the login screen.
                    QueryAccountBean queryAccountBean = new Gson().fromJson(DataProviderUtil.queryAccountData(MyApplication.getAppContext()), QueryAccountBean.class);
                    // When the account data or its user is null, the login screen is shown.
                    if (queryAccountBean != null && queryAccountBean.user != null) {

                        String mobile_str = queryAccountBean.user.mobile;
                        String spmobile = SPUtils.getMobile();
                        // A mobile that differs from the saved one means another account is signed
                        // in, so the old session is logged out before logging in with the new
                        // number.
                        if (!TextUtils.equals(mobile_str, spmobile)) {

                            // Sets both the local copy and the field, so onLoginSuccess can save
                            // the number after the login started here.
                            String mobiles = mobile = queryAccountBean.user.mobile;
                            if (!TextUtils.isEmpty(mobiles)) {
                                // The logout request is not awaited. The login is issued at once,
                                // and the logout response is ignored either way.
                                logout();
                                mPresenter.login(mobiles, MyApplication.getType());
                            } else {
                                startAty(LoginActivity.class);
                                finish();
                            }
                        } else if ("".equals(mobile_str)) {

                            // Reached only when both numbers are equal and empty, because unequal
                            // numbers were handled by the branch above.
                            startAty(LoginActivity.class);
                            finish();
                        } else if ("".equals(mobile_str) && "".equals(spmobile)) {

                            startAty(LoginActivity.class);
                            finish();
                        } else {


                            // The number matches the saved one. A stored token skips logging in:
                            // an empty saved user name triggers a profile fetch, and
                            // onGetPersonalInfoSuccess then picks the screen. Otherwise
                            // MainActivity opens directly.
                            if (!TextUtils.isEmpty(MyApplication.getInstance().getLoginToken())) {
                                if (TextUtils.isEmpty(SPUtils.getUserName())) {
                                    mPresenter.getPersonalInfo();
                                } else {
                                    startAty(MainActivity.class);
                                    finish();
                                }
                            } else {

                                // Re-reads and re-parses the account data and stores the number in
                                // the field, so onLoginSuccess can save it.
                                mobile = new Gson().fromJson(DataProviderUtil.queryAccountData(SplashActivity.this), QueryAccountBean.class).user.mobile;
                                if (!TextUtils.isEmpty(mobile)) {
                                    mPresenter.login(mobile, MyApplication.getType());
                                } else {

                                    startAty(LoginActivity.class);
                                    finish();
                                }
                            }
                        }
                    } else {
                        startAty(LoginActivity.class);
                        finish();
                    }
                } else {

                    // Without account data, a missing token always leads to the login screen,
                    // since no number is available for an automatic login.
                    if (!TextUtils.isEmpty(MyApplication.getInstance().getLoginToken())) {
                        if (TextUtils.isEmpty(SPUtils.getUserName())) {
                            mPresenter.getPersonalInfo();
                        } else {
                            startAty(MainActivity.class);
                            finish();
                        }
                    } else {

                        startAty(LoginActivity.class);
                        finish();
                    }
                }
            }
        }, 2000);
    }

    @Override
    public void onLoginSuccess(LoginResultBean loginResultBean) {
        Log.d("LoginActivity", "LoginActivity===" + loginResultBean.voip_user.nickname);
        // An empty nickname opens ActivationSuccessActivity with the avatar under the "avatar"
        // key. Any other nickname opens MainActivity.
        if (TextUtils.isEmpty(loginResultBean.voip_user.nickname)) {

            Bundle bundle = new Bundle();
            bundle.putString("avatar", loginResultBean.voip_user.avatar);
            startAty(ActivationSuccessActivity.class, bundle);
        } else {

            startAty(MainActivity.class);
        }

        // The token is written to two stores: SPUtils under "token", and the "def" preferences
        // under "LOGINTOKEN".
        SPUtils.setString("token", loginResultBean.user.token);
        PreferencesUtils.putString(getApplicationContext(),
                "def", "LOGINTOKEN", loginResultBean.user.token);
        SPUtils.setUserName(loginResultBean.voip_user.nickname);
        // Saved only when this activity logged in with the number held in the field.
        if (!TextUtils.isEmpty(mobile)) {
            SPUtils.setMobile(mobile);
        }

        SPUtils.setVoipID(loginResultBean.voip_user.id);
        // The avatar is saved only when non-empty, so an earlier saved head image is kept
        // otherwise.
        if (!TextUtils.isEmpty(loginResultBean.voip_user.avatar)) {
            SPUtils.setUserHeadImg(loginResultBean.voip_user.avatar);
        }
        // Runs after the next screen has been started, so the splash leaves the back stack.
        finish();
    }

    @Override
    public void onLoginSuccessWithNo(String msg, LoginResultBean loginResultBean) {

    }

    @Override
    public void onGetVerificationError(String result) {

    }

    @Override
    public void onGetVerificationSuccess(String data) {

    }

    /**
     * When login fails, the login screen is shown so the user can sign in manually.
     */
    @Override
    public void onLoginFail(String result) {
        LogUtils.i(TAG, "登录失败 + " + result);
        startAty(LoginActivity.class);
        finish();
    }

    @Override
    public void onCheckResult(boolean isFirst) {

    }

    @Override
    public void onGetPersonalInfoSuccess(UserInfoBean userInfoBean) {
        // Unlike onLoginSuccess, this saves the nickname only when it is non-empty. An empty one
        // routes to the activation screen with the avatar.
        if (TextUtils.isEmpty(userInfoBean.user.nickname)) {
            Bundle bundle = new Bundle();
            bundle.putString("avatar", userInfoBean.user.avatar);
            startAty(ActivationSuccessActivity.class, bundle);
        } else {
            startAty(MainActivity.class);
            SPUtils.setUserName(userInfoBean.user.nickname);
        }
        finish();
    }

    private void logout() {
        // Sends the logout through RetrofitFactory.getDefault(1) with the threading from
        // compose(). Both success and error callbacks are empty.
        RetrofitFactory.getDefault(1).logout().compose(compose()).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void onResponseSuccess(BaseEntity<Object> response) {
            }

            @Override
            public void onResponseError(String failMsg) {
            }
        });
    }


    /**
     * <P>Description: 统一调度线程</P>
     */
    protected <T> FlowableTransformer<T, T> compose() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {

                // Subscribes upstream on the io scheduler and delivers results on the Android main
                // thread, so subscribers can touch views.
                return upstream.subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    @Override
    public void onVerifySuccess() {

    }
}
