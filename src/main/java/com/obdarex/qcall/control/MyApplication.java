/*
 * Process-wide Application that starts the libraries, tracks whether any activity is visible, and
 * keeps a list of activities that can be finished together. It works out the device identity from
 * a hardware property and owns the one WorkerThread used for calls. onCreate runs in a set order:
 * screen size and preferences, then the HTTP client and debug tools, then lifecycle and network
 * callbacks, device and URL info, and a core login if a login token is stored. After that come the
 * file directory, the crash handler, the image loader and finally VoIP setup. Static fields hold
 * the instance so that static accessors and other classes can reach it.
 */
package com.obdarex.qcall.control;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;

import com.facebook.stetho.Stetho;
import com.google.gson.Gson;
import com.obdarex.core.CoreApplication;
import com.obdarex.core.httpconfig.HttpConfigManager;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.receiver.NetworkMonitorReceiver;
import com.obdarex.qcall.bean.FindUserBean;
import com.obdarex.qcall.bean.TinyIDBean;
import com.obdarex.qcall.db.PreferencesUtils;
import com.obdarex.qcall.utils.LogUtils;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.qcall.utils.SystemPropertiesProxy;
import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.voip.openvcall.model.WorkerThread;
import com.obdarex.qcall.voip.utils.DebugUtil;
import com.obdarex.qcall.voip.utils.DeviceInfoHelper;
import com.obdarex.qcall.voip.utils.QinJianCrashHandler;
import com.obdarex.qloveaicore.AIManager;
import com.obdarex.sdk.HttpSDK;
import com.obdarex.sdk.utils.FileUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Application 操作类
 *         <p>
 */

public class MyApplication extends CoreApplication implements NetworkMonitorReceiver.INetworkChangeCallback {
    private static final String TAG = "MyApplication";
    /**
     * Set in onCreate and returned by getApplicationInstance; baseApplication below holds the same
     * instance for getInstance and getAppContext.
     */
    private static MyApplication mFordringApplication;
    private static MyApplication baseApplication;
    private List<Activity> mActs;
    private List<FindUserBean> mUserBeans;
    private WorkerThread mWorkerThread;
    public int screenWidth;// 屏幕宽度, 单位:px
    public int screenHeight;// 屏幕高度, 单位:px
    /**
     * Ordered list used by addAty, delAty, clearAty and finAty; addAty keeps each activity in it
     * at most once.
     */
    private ArrayList<Activity> atyList = new ArrayList<>();//activity的列表
    public MyPreferences myPreferences;// 数据存储工具类
    public static final int INVALIDATE_VERSION = -1;
    /**
     * Writable directory from FileUtil, set by init(); while it is null, initVoip skips the RTC
     * log file setup.
     */
    private String mPath = null;
    private String sn;
    private String token;
    private String tinyID;
    public static boolean isDebug = false;
    private int mRealWidth = 0;
    private int mRealHeight = 0;
    /**
     * Count of activities that have been started and not yet stopped, kept by the lifecycle
     * callbacks below.
     */
    private int activityAount = 0;// activity的数量
    /**
     * 是否处于前台
     */
    private boolean isForeground = true;

    /**
     * Only the start and stop callbacks do anything. The foreground flag turns false when the
     * started count drops to zero. Nothing here sets it back to true; only setForeground does.
     */
    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {

        @Override
        public void onActivityStopped(Activity activity) {
            // Example: with two activities started the count is 2. Stopping one leaves 1 and the
            // flag stays as it is; stopping the second reaches 0 and marks the app as in the
            // background.
            --activityAount;
            if (activityAount == 0) {
                isForeground = false;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            ++activityAount;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }
    };

    /**
     * 启用 multi-dex
     *
     * @param base
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate, so that classes in secondary dex files
        // can load by the time the libraries start.
        MultiDex.install(this);
    }

    public static MyApplication getApplicationInstance() {
        return mFordringApplication;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        isDebug = false;
        mFordringApplication = this;
        // Uses display metrics. getRealHeight instead asks the display for its real size.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        myPreferences = new MyPreferences(this);
        baseApplication = this;
        //OkhttpFinal初始化
        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder();
        OkHttpFinal.getInstance().init(builder.build());

        // Stetho 调试工具初始化
        Stetho.initializeWithDefaults(this);
        // The HTTP SDK gets the application context here, before the URL and login setup below.
        HttpSDK.mAppContext = this;
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        mActs = new ArrayList<>();
        NetworkMonitorReceiver.registerCallback(this);//网络监听
        DeviceInfoHelper.getInstance().initDeviceInfo();
        HttpConfigManager.getInstance().initUrlInfo();
        // A stored login token means the user is logged in, so the core is logged in again with
        // the saved voip id. With no token, the core is not touched at startup.
        if (!TextUtils.isEmpty(getLoginToken())) {
            joinCore(SPUtils.getVoipID());
        }
        // init sets mPath, and initVoip at the end reads it for the log location, so this call has
        // to come before initVoip.
        init();
        // The crash handler is installed only when the DebugUtil crash flag is on.
        if (DebugUtil.bDebugCrash) {
            QinJianCrashHandler crashHandler = QinJianCrashHandler.getInstance();
            crashHandler.init(getApplicationContext());
        }
        initImageLoader(this);
        initVoip();
    }

    /**
     * Returns the instance stored by onCreate. Before onCreate has run, it constructs a
     * MyApplication of its own.
     */
    public static MyApplication getInstance() {
        if (baseApplication == null)
            baseApplication = new MyApplication();
        return baseApplication;
    }

    /**
     * 获取全局的上下文
     *
     * @return
     */
    public static Context getAppContext() {
        return baseApplication;
    }

    /**
     * 获取设备硬件版本号
     *
     * @return
     */
    public static int getQLoveProductVersion() {
        // Reads the ro.boot.hwid system property. When the property is missing it falls back to
        // INVALIDATE_VERSION (-1). The value decides getType and which id getDeviceID returns.
        int ver = SystemPropertiesProxy.getInt(baseApplication, "ro.boot.hwid", INVALIDATE_VERSION);
        LogUtils.d(TAG, "getQProductVersion: ver " + ver);
        return ver;
    }

    /**
     * type
     * @return  String     设备类型 : "1" "2" 或 "3"
     */
    public static String getType(){
        // Mapping: -1 gives "1", 3 gives "2", 0 gives "3". Any other value, such as 5, keeps the
        // default "1".
        String type = "1";
        switch (getQLoveProductVersion()){
            case INVALIDATE_VERSION:
                type = "1";
                break;
            case 3:
                type = "2";
                break;
            case 0:
                type = "3";
                break;
        }
        return type;
    }

    /**
     * 获取硬件源序列号
     *
     * @return
     */
    public String getSn() {
        // The serial is read once and cached. An empty result is not cached, so it is read again
        // on the next call.
        if (TextUtils.isEmpty(sn)) {
            sn = SystemPropertiesProxy.getString(this, "ro.serialno");
        }
        LogUtils.d("bbb======sn===="+sn);
        return sn;
    }

    /**
     * 获取token
     *
     * @return
     */
    public String getToken() {
        // Reads the stored value on every call and overwrites the field, so the field only mirrors
        // the last read.
        token = SPUtils.getString("token","");
        LogUtils.d("bbb======token empty===="+TextUtils.isEmpty(token));
        return token;
    }

    /**
     * 获取登录token
     *
     * @return
     */
    public String getLoginToken() {
        return PreferencesUtils.getString(getApplicationContext(),"def","LOGINTOKEN","");
    }

    /**
     * 删除token
     */
    public void invalidateToken() {
        // Clears the token in both stores, then joinCore(0), which exits the core without logging
        // in again.
        SPUtils.setString("token","");
        PreferencesUtils.putString(getApplicationContext(),"def","LOGINTOKEN","");
        joinCore(0);
    }

    /**
     * The core follows the app's login: it logs in as the stored user (voip id, login token, device
     * id) and starts its session; with uid 0 it exits.
     */
    public void joinCore(long uid) {
        LoginUserManager core = LoginUserManager.getInstance();
        // Exits on every call, so a new uid replaces any earlier session and a uid of 0 or less
        // leaves the core logged out.
        core.exit();
        if (uid > 0) {
            LoginUserManager.LocalLoginUserInfo info = new LoginUserManager.LocalLoginUserInfo();
            info.mUid = uid;
            info.mToken = getLoginToken();
            info.mDevId = getDeviceID();
            info.mCurpage = LoginUserManager.PAGE_LOGINED;
            core.login(info);
            core.getCorePC().userLogined();
        }
    }

    /**
     * Parses the account info JSON from AIManager into TinyIDBean on the first call and caches its
     * tinyID as a string. Later calls return the cached string without parsing again.
     */
    public String getTinyID(){
        if (tinyID  == null){
            Gson gson = new Gson();
            TinyIDBean tinyIDBean = gson.fromJson(AIManager.getInstance(baseApplication).getAccountInfo(null), TinyIDBean.class);
            tinyID = tinyIDBean.tinyID + "";
        }
        return tinyID;
    }
    /**
     * 获取手机的id
     *
     * @return
     */
    public String getAndroidID() {
        // Reads the ANDROID_ID key through the content resolver; the value may be null or empty.
        String androidId = android.provider.Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)){
        }
        return androidId;
    }

    /**
     * 获取设备的id
     *
     * @return
     */
    public String getDeviceID() {
        // Devices without the hwid property (-1) are identified by their Android ID; devices that
        // have it are identified by their serial number.
        int ver = getQLoveProductVersion();
        if (ver == INVALIDATE_VERSION) {
            return getAndroidID();
        } else {
            return getSn();
        }
    }

    /**
     * 添加activity到列表
     *
     * @param aty
     */
    public void addAty(Activity aty) {
        // Removing before adding moves an activity that is already listed to the end instead of
        // listing it twice.
        if (atyList != null) {
            boolean bl = atyList.contains(aty);
            if (bl) {
                atyList.remove(aty);
            }
            atyList.add(aty);
        }
    }

    /**
     * 结束列表中的所有activity
     */
    public void clearAty() {
        if (atyList != null) {
            // Only calls finish; entries stay in the list until delAty removes them.
            for (int i = 0; i < atyList.size(); i++) {
                Activity aty = atyList.get(i);
                if (aty != null) {
                    aty.finish();
                }
            }
        }
    }

    /**
     * 移除activity从列表中
     *
     * @param aty
     */
    public void delAty(Activity aty) {
        if (atyList != null) {
            boolean bl = atyList.contains(aty);
            if (bl) {
                atyList.remove(aty);
            }
        }
    }

    /**
     * 结束指定类的activity
     *
     * @param cls
     */
    public void finAty(Class<?> cls) {
        if (atyList != null) {
            // Matches the exact class only, so subclasses of cls are not finished.
            for (Activity aty : atyList) {
                if (aty.getClass().equals(cls)) {
                    aty.finish();
                }
            }
        }
    }

    private void init(){
        initFileUtil();
    }

    private void initFileUtil(){
        mPath = FileUtil.createCanUseFileDir(getApplicationContext());
    }

    /**
     * Creates the worker thread first, because the RTC engine that takes the log file is reached
     * through it. The log path is built by appending "log" and a separator straight to mPath. For
     * example, "/data/app/" becomes "/data/app/log/agora.log", so mPath is expected to end with a
     * separator.
     */
    private void initVoip(){
        initWorkerThread();
        AgoraManager.getInstance().init(getApplicationContext());
        if (mPath != null) {
            File file = new File(mPath + "log" + File.separator);
            if (!file.exists()) {
                // mkdirs also creates missing parent directories; its result is only logged.
                file.mkdirs();
                Log.d("KevinTest", "file exists =" + file.exists());
            }
            mWorkerThread.getRtcEngine().setLogFile(mPath+"log" + File.separator + "agora.log");
        }
    }

    /**
     * Synchronized with getWorkerThread and deInitWorkerThread so that only one worker is ever
     * created. waitForReady blocks the caller, which is the main thread when called from onCreate,
     * until the worker reports it is ready.
     */
    public synchronized void initWorkerThread() {
        if (mWorkerThread == null) {
            mWorkerThread = new WorkerThread(getApplicationContext());
            mWorkerThread.start();

            mWorkerThread.waitForReady();
        }
    }

    public synchronized WorkerThread getWorkerThread() {
        return mWorkerThread;
    }

    /**
     * Needs a worker created by initWorkerThread. exit asks the thread to stop, join waits for it
     * to end, and clearing the field lets initWorkerThread build a fresh one later.
     */
    public synchronized void deInitWorkerThread() {
        mWorkerThread.exit();
        try {
            mWorkerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mWorkerThread = null;
    }

    public void initImageLoader(Context context) {
        // Image loading runs at a lower thread priority. Disk cache file names are MD5 hashes.
        // Queued tasks run last-in-first-out, so the most recently requested images load first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }


    /**
     * Measures the full display height once; 0 means it has not been measured yet. On a display
     * that reports 0 it measures again on every call.
     */
    public int getRealHeight() {
        if (mRealHeight == 0) {
            Point point = new Point();
            ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRealSize(point);
            mRealHeight = point.y;
        }
        return mRealHeight;
    }


    /**
     * 获取手机号
     *
     * @return
     */
    public String getMobile(){
        String mobile = SPUtils.getMobile();
        return mobile;
    }

    @Override
    public void onNetworkChanged(int networkType) {

    }

    public boolean isForeground() {
        return isForeground;
    }

    /**
     * Lets callers mark the app as in the foreground again, since the lifecycle callbacks only
     * ever clear the flag.
     */
    public void setForeground(boolean isSet) {
        this.isForeground = isSet;
    }

    public void showToast(String content){
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    public List<FindUserBean> getUserBeans() {
        return mUserBeans;
    }

    /**
     * Stores the caller's list itself. removeAllUsers empties that same list, so anyone else
     * holding it sees it empty too.
     */
    public void setUserBeans(List<FindUserBean> userBeans) {
        mUserBeans = userBeans;
    }

    public void removeAllUsers(){
        if (mUserBeans != null) {
            mUserBeans.clear();
        }
    }
}
