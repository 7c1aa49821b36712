/*
 * Started service driven by an int command in the CMD extra. It sets up the call manager, runs an
 * account login or logout-then-login, or fetches a signalling key. Network requests run on an IO
 * thread and report back on the main thread through compose(). Their results are then posted to a
 * handler on a dedicated HandlerThread. The handler chains the steps: a logout success clears the
 * stored user data and logs in again with the same mobile. A login success saves the token, id,
 * name and avatar, then fetches a signalling key. A key success hands the key to the call manager.
 * The static handler and the shared preference stores are the state that connects these steps.
 */
package com.obdarex.qcall.control;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.obdarex.qcall.bean.LoginResultBean;
import com.obdarex.qcall.bean.QueryAccountBean;
import com.obdarex.qcall.db.PreferencesUtils;
import com.obdarex.qcall.http.BaseEntity;
import com.obdarex.qcall.http.BaseSubscriber;
import com.obdarex.qcall.http.BaseSubscriber2;
import com.obdarex.qcall.http.RetrofitFactory;
import com.obdarex.qcall.utils.DataProviderUtil;
import com.obdarex.qcall.utils.LogUtils;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.qcall.voip.AgoraManager;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

public class VoipService extends Service{

    /**
     * When the extra is missing, getIntExtra returns -1, which matches no command.
     */
    public static final String CMD = "service_cmd";

    public static final int INIT = 1;
    public static final int AUTO_AGORA_LOGIN = 2;
    public static final int AGORA_LOGIN_ONLY = 3;
    public static final int VOIP_ACCEPT = 4;


    /**
     * Handler message codes. They use a separate range from the start commands.
     */
    public static final int MSG_AGORA_LOGIN_SUCCESS = 29;
    public static final int MSG_VOIP_LOGIN_SUCCESS = 30;
    public static final int MSG_VOIP_LOGOUT_SUCCESS = 31;
    public static final int MSG_VOIP_ACCEPT = 32;

    private static final String TAG = "VoipService";

    /**
     * Static so that network callbacks can post to it; it is set to null in onDestroy, so a
     * callback that arrives afterwards drops its message.
     */
    private static MyHandler myHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        initHandler();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int pid = android.os.Process.myPid();
        LogUtils.d("pid======onStartCommand=="+pid);
        // A null intent is skipped. The default return value below lets the system restart the
        // service with no intent.
        if(null != intent){
            int what = intent.getIntExtra(CMD,-1);
            Log.i(TAG, "onStartCommand: what:"+what);
            switch(what){
                case INIT:
                    AgoraManager.getInstance().init(getApplicationContext());
                    break;
                case AUTO_AGORA_LOGIN:
                    Log.i(TAG, "onStartCommand: 声网还没有初始化");
                    // With a stored login token, the service logs out first, and the logout
                    // success handler then logs in with the same mobile, so the result is a fresh
                    // login. With no token it logs in directly. Both paths run only on devices
                    // that have the hwid property and only when the account data holds a non-empty
                    // mobile.
                    if (!TextUtils.isEmpty(MyApplication.getInstance().getLoginToken())) {
                        if (MyApplication.getQLoveProductVersion()!=MyApplication.INVALIDATE_VERSION){
                            String accountData = DataProviderUtil.queryAccountData(MyApplication.getAppContext());
                            Gson gson = new Gson();
                            // Gson returns null for null or empty JSON, which is why the bean and
                            // its user are checked before use.
                            QueryAccountBean queryAccountBean = gson.fromJson(accountData, QueryAccountBean.class);
                            if (queryAccountBean != null && queryAccountBean.user != null){
                                String mobile = queryAccountBean.user.mobile;
                                if (!TextUtils.isEmpty(mobile)){
                                    voipLogout(mobile);
                                }
                            }
                        }
                    } else {
                        if (MyApplication.getQLoveProductVersion()!=MyApplication.INVALIDATE_VERSION){
                            String accountData = DataProviderUtil.queryAccountData(MyApplication.getAppContext());
                            Gson gson = new Gson();
                            QueryAccountBean queryAccountBean = gson.fromJson(accountData, QueryAccountBean.class);
                            if (queryAccountBean != null && queryAccountBean.user != null){
                                String mobile = queryAccountBean.user.mobile;
                                if (!TextUtils.isEmpty(mobile)){
                                    voipLogin(mobile);
                                }
                            }
                        }
                    }
                    break;
                case AGORA_LOGIN_ONLY:
                    Log.i(TAG, "onStartCommand: 声网已经初始化");
                    if (MyApplication.getQLoveProductVersion()!=MyApplication.INVALIDATE_VERSION) {
                        String accountData = DataProviderUtil.queryAccountData(MyApplication.getAppContext());
                        Gson gson = new Gson();
                        QueryAccountBean queryAccountBean = gson.fromJson(accountData, QueryAccountBean.class);
                        if (queryAccountBean != null && queryAccountBean.user != null) {
                            String mobile = queryAccountBean.user.mobile;
                            if (!TextUtils.isEmpty(mobile)) {
                                // The mobile only decides whether this runs; the key request
                                // itself uses the stored voip id.
                                agoraLogin("" + SPUtils.getVoipID()); // the key is for the voip id signalling logs in with
                            }
                        }
                    }
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void voipLogout(final String mobile){
        // On success, posts the mobile to the handler so it can log in again. Errors are ignored,
        // so no login follows a failed logout.
        RetrofitFactory.getDefault(1).logout()
                .compose(this.<BaseEntity<Object>>compose())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<Object> baseEntity) {
                        Message message = Message.obtain();
                        message.what = MSG_VOIP_LOGOUT_SUCCESS;
                        Bundle bundle = new Bundle();
                        bundle.putString("MOBILE_STR", mobile);
                        message.setData(bundle);
                        if (null != myHandler) myHandler.sendMessage(message);
                    }

                    @Override
                    public void onResponseError(String errorStr) {

                    }
                });
    }

    private void voipLogin(final String mobile){
        // Sends the mobile with the device type from getType. Only a response code of 0 is passed
        // on to the handler, together with the token, mobile, voip user id, nickname and avatar.
        RetrofitFactory.getDefault(1).login(mobile, MyApplication.getType())
                .compose(this.<BaseEntity<LoginResultBean>>compose())
                .subscribe(new BaseSubscriber<LoginResultBean>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<LoginResultBean> baseEntity) {
                        LoginResultBean data = baseEntity.getData();
                        if (baseEntity != null && baseEntity.getCode() == 0){
                            LogUtils.d("bbb======token==2=="+data.user.token);
                            Message message = Message.obtain();
                            message.what = MSG_VOIP_LOGIN_SUCCESS;
                            Bundle bundle = new Bundle();
                            bundle.putString("LOGINTOKEN",data.user.token);
                            bundle.putString("LOGINMOBILE", mobile);
                            bundle.putLong("LOGINUSERID",data.voip_user.id);
                            bundle.putString("LOGINUSERNICKNAME",data.voip_user.nickname);
                            bundle.putString("LOGINUSERAVATAR",data.voip_user.avatar);
                            message.setData(bundle);
                            if (null != myHandler) myHandler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onResponseError(String errorStr) {

                    }
                });
    }

    private void agoraLogin(final String uid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        // The uid and expiry are both sent as strings in the request map.
        params.put("expiredTimeLength","2592000");
        Flowable<BaseEntity<String>> flowable = RetrofitFactory.getDefault(1).getSignalKey(params);
        flowable.compose(this.<BaseEntity<String>>compose()).subscribe(new BaseSubscriber2<String>() {
            @Override
            public void onHandleSuccess(String dataBean) {
                // The returned key is passed to the handler as is; the handler ignores an empty
                // key.
                Message message = Message.obtain();
                message.what = MSG_AGORA_LOGIN_SUCCESS;
                Bundle bundle = new Bundle();
                bundle.putString("SIGNKEY",dataBean);
                message.setData(bundle);
                if (null != myHandler) myHandler.sendMessage(message);
            }

            @Override
            public void onHandleError(String errorStr) {

            }
        });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs through start commands.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null != myHandler) myHandler = null;
    }


    private void initHandler(){
        // Each onCreate starts a new named thread. Handler work, such as writing preferences and
        // starting follow-up requests, runs there rather than on the main thread.
        HandlerThread mHandlerThread = new HandlerThread("QCall");
        mHandlerThread.start();
        Looper mHandlerLooper = mHandlerThread.getLooper();
        myHandler = new MyHandler(mHandlerLooper);
    }

    public class MyHandler extends Handler{

        MyHandler(Looper looper){super(looper);}

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_AGORA_LOGIN_SUCCESS:
                    Bundle bundle = msg.getData();
                    String dataBean = bundle.getString("SIGNKEY");

                    LogUtils.d("声网登录=="+dataBean);
                    if (!TextUtils.isEmpty(dataBean)){
                        AgoraManager.getInstance().setSignalingKey(dataBean);
                    }
                    break;
                case MSG_VOIP_LOGIN_SUCCESS:
                    Bundle bundle_login = msg.getData();
                    String logintoken = bundle_login.getString("LOGINTOKEN");
                    String loginmobile = bundle_login.getString("LOGINMOBILE");
                    // getLong returns 0 when the key is absent; the value is boxed into a Long
                    // here.
                    Long loginuserid = bundle_login.getLong("LOGINUSERID");
                    String loginusernickname = bundle_login.getString("LOGINUSERNICKNAME");
                    String loginuseravatar = bundle_login.getString("LOGINUSERAVATAR");

                    LogUtils.d("logintoken===="+logintoken);
                    // Written to the same store and key that MyApplication.getLoginToken reads. A
                    // later AUTO_AGORA_LOGIN therefore takes the logout-then-login path.
                    PreferencesUtils.putString(getApplicationContext(),"def","LOGINTOKEN",logintoken);
                    SPUtils.setUserName(loginusernickname);
                    if(!TextUtils.isEmpty(loginmobile)) SPUtils.setMobile(loginmobile);
                    SPUtils.setVoipID(loginuserid);
                    if (!TextUtils.isEmpty(loginuseravatar)) {
                        SPUtils.setUserHeadImg(loginuseravatar);
                    }
                    LogUtils.d("登录成功aaaa");

                    // Fetches the signalling key with the id returned by the login itself rather
                    // than reading it back from SPUtils.
                    agoraLogin(loginuserid+"");
                    break;
                case MSG_VOIP_LOGOUT_SUCCESS:
                    // Clears the SPUtils data first, so the values written by the next login
                    // replace those of the user who logged out.
                    SPUtils.clearSP();
                    Bundle mobile_bundle = msg.getData();
                    String mobile = mobile_bundle.getString("MOBILE_STR");

                    if(!TextUtils.isEmpty(mobile)) {
                        voipLogin(mobile);
                    }
                    break;

            }
        }
    }

    //-------------------------------------------------------------
    /*
     * 统一设置Rx的执行线程
     */
    protected <T> FlowableTransformer<T, T> compose() {
        // Makes the upstream subscribe on the IO scheduler and deliver results on the Android main
        // thread. The doOnSubscribe consumer does nothing.
        FlowableTransformer<T, T> flowableTransformer = new FlowableTransformer<T, T>() {

            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription disposable) {
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
        return flowableTransformer;
    }

}
