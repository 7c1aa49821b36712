/*
 * Tracks the signed-in user for the process: a single shared instance restores the stored login
 * info, decides whether login is complete, and sends a login broadcast once per session and a
 * logout broadcast on exit. login() and updatePage() persist changes through LoginDataHelper and
 * then re-check completion through userValidProcess(). The core process center is created lazily
 * per session and torn down on exit. Network steps for SMS, joining and new-user setup are handed
 * to a shared LoginHttpHelp.
 */
package com.obdarex.core.login;

import android.text.TextUtils;

import com.obdarex.core.CoreApplication;
import com.obdarex.core.process.CoreProcessCenter;
import com.obdarex.core.process.db.entity.JyUser;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class LoginUserManager {

    /**
     * Values for mCurpage; only PAGE_LOGINED lets isUserFinishLogin() report a finished login.
     */
    public static final int PAGE_INVALID = -1;
    public static final int PAGE_LOGINED = 0;
    public static final int PAGE_CREATEUESR = 2;

    private static LoginUserManager sInstance;

    /**
     * True once the login broadcast has been sent for the current session; userValidProcess() sets
     * it and exit() clears it, so each broadcast fires at most once per session.
     */
    private AtomicBoolean mHasInit;
    private CoreProcessCenter mCorePC;
    private LocalLoginUserInfo mLoginUserInfo;
    private ExecutorService mRequestExecutor;
    /**
     * Static, but created only inside getInstance() at the same moment as the singleton.
     */
    private static LoginHttpHelp mLoginHttpHelp;

    /**
     * Copies the persisted info into a new object only when its uid is non-zero; otherwise
     * mLoginUserInfo stays null, so the uid getter returns 0 and the token and device id getters
     * return null.
     */
    private LoginUserManager() {
        mHasInit = new AtomicBoolean(false);
        mRequestExecutor = Executors.newFixedThreadPool(1);

        LocalLoginUserInfo userInfo = LoginDataHelper.getInstance().getLoginUserInfo();

        if (userInfo.mUid != 0) {
            mLoginUserInfo = new LocalLoginUserInfo();
            mLoginUserInfo.mUid = userInfo.mUid;
            mLoginUserInfo.mDevId = userInfo.mDevId;
            mLoginUserInfo.mToken = userInfo.mToken;
            mLoginUserInfo.mNew = userInfo.mNew;
            mLoginUserInfo.mCurpage = userInfo.mCurpage;
            mLoginUserInfo.familyQloveSize = userInfo.familyQloveSize;
            mLoginUserInfo.nonFamilyQloveSize = userInfo.nonFamilyQloveSize;
        }
    }

    public static LoginUserManager getInstance() {
        // The class lock makes sure the instance and the HTTP helper are each built once, even
        // with concurrent first calls.
        synchronized (LoginUserManager.class) {
            if (null == sInstance) {
                sInstance = new LoginUserManager();
                mLoginHttpHelp = new LoginHttpHelp();
            }
        }

        return sInstance;
    }

    /**
     * Runs after login() and updatePage(); repeated calls while mHasInit is true send nothing.
     */
    public synchronized void userValidProcess() {
        if (isUserFinishLogin()) {
            if (!mHasInit.get()) {
                mHasInit.set(true);
                CoreApplication.getCoreApplication().broadcastLogin();
            }
        }
    }

    public synchronized CoreProcessCenter getCorePC() {
        if (null == mCorePC) {
            mCorePC = new CoreProcessCenter(CoreApplication.getCoreApplication());
        }

        return mCorePC;
    }

    public synchronized boolean isUserValid() {
        return isUserFinishLogin();
    }

    /**
     * Does nothing unless a login broadcast was sent; the logout broadcast precedes tearing down
     * the process center, which is rebuilt on the next getCorePC().
     */
    public synchronized void exit() {
        if (mHasInit.get()) {
            this.mHasInit.set(false);
            CoreApplication.getCoreApplication().broadcastLogout();
            if (null != mCorePC) {
                mCorePC.userLogout();
                mCorePC = null;
            }
            mLoginUserInfo.reset();

            // Persists the cleared info; its token is now null, so userValidProcess() inside
            // login() does not broadcast again.
            login(mLoginUserInfo);
        }
    }

    /**
     * Stores the given object itself as the current info and persists it; a complete login here
     * triggers the one-time broadcast.
     */
    public synchronized void login(LocalLoginUserInfo _info) {
        this.mLoginUserInfo = _info;
        LoginDataHelper.getInstance().saveLoginUserInfo(_info);
        userValidProcess();
    }

    public synchronized LocalLoginUserInfo getLoginUserInfo() {
        return mLoginUserInfo;
    }

    public synchronized long getLoginUid() {
        return mLoginUserInfo != null ? mLoginUserInfo.mUid : 0;
    }

    public synchronized long getLoginUid1() {
        return Long.parseLong("6");
    }

    public synchronized String getLoginToken() {
        return mLoginUserInfo != null ? mLoginUserInfo.mToken : null;
    }

    public synchronized String getLoginDevId() {
        return mLoginUserInfo != null ? mLoginUserInfo.mDevId : null;
    }

    /**
     * Requires login info to be set, otherwise the field access throws NullPointerException; the
     * memory copy is updated before the stored one.
     */
    public synchronized void updatePage(int page) {
        mLoginUserInfo.mCurpage = page;

        LoginDataHelper.getInstance().updateLoginUserInfo_Page(page);
        userValidProcess();
    }

    /**
     * Needs non-null info, a non-empty token, a non-zero uid and page PAGE_LOGINED; e.g. uid 42,
     * token "abc", page 2 gives false, and after updatePage(0) gives true.
     */
    private boolean isUserFinishLogin() {
        if (mLoginUserInfo == null
                || TextUtils.isEmpty(mLoginUserInfo.mToken)
                || mLoginUserInfo.mUid == 0l
                || mLoginUserInfo.mCurpage != PAGE_LOGINED) {
            return false;
        }

        return true;
    }

    /**
     * Not synchronized; the pool has one thread, so submitted requests run one at a time in
     * submission order.
     */
    public ExecutorService getRequestExecutor() {
        return mRequestExecutor;
    }


    public static class LocalLoginUserInfo {
        public long mUid;
        public String mToken;
        public String mDevId;
        public boolean mNew = true;
        public int familyQloveSize;
        public int nonFamilyQloveSize;

        public int mCurpage = PAGE_INVALID;
        public String mMobile;

        @Override
		public String toString() {
			return "LocalLoginUserInfo{" +
					"mUid=" + mUid +
					", mToken='" + mToken + '\'' +
					", mDevId='" + mDevId + '\'' +
					", mNew=" + mNew +
					", familyQloveSize=" + familyQloveSize +
					", nonFamilyQloveSize=" + nonFamilyQloveSize +
					", mCurpage=" + mCurpage +
					", mMobile='" + mMobile + '\'' +
					'}';
		}

		/**
		 * Sets mCurpage to 0, which equals PAGE_LOGINED, and mNew to false, unlike the field
		 * defaults of PAGE_INVALID and true; with the token cleared the user still counts as not
		 * logged in.
		 */
		void reset() {
            mUid = 0;
            mToken = null;
            mDevId = null;
            mNew = false;
            mCurpage = 0;
            mMobile = null;
            familyQloveSize = 0;
            nonFamilyQloveSize = 0;
        }
    }


    /**
     * This and the methods below only delegate to the shared helper, which delivers results to the
     * given callback; removeCallback() unregisters it.
     */
    public void sendSMS(int smsType,int smsLength,String selectCountry,String number,Boolean mUpdateMobile,Boolean isSMSFromCallPhone,LoginCallBack callBack)
    {
        mLoginHttpHelp.sendSMS(smsType,smsLength,selectCountry,number,mUpdateMobile,isSMSFromCallPhone,callBack);

    }

    public void join(String mCountryCode,String mobile,String smsCode,Boolean mUpdateMobile,LoginCallBack callBack)
    {
        mLoginHttpHelp.join(mCountryCode,mobile,smsCode,mUpdateMobile,callBack);
    }
    public void setNewUserInfo(JyUser jyUser,LoginCallBack callBack)
    {
        mLoginHttpHelp.setNewUserInfo(jyUser,callBack);

    }
    public void removeCallback()
    {
        mLoginHttpHelp.unregisterCallback();
    }
}
