/*
 * Base screen for the calling UI, which sets up shared services and permissions and tracks whether
 * the screen is paused. onCreate registers the activity with the application, configures the image
 * loader from two overridable hooks and collects the response event ids. 500 ms after onPostCreate
 * it asks for audio, then camera, then storage permission, one at a time through
 * onRequestPermissionsResult, and finishes the screen on any denial. Granting camera initializes
 * the application's worker thread, which the engine accessors read. Lifecycle callbacks keep
 * mIsPause and mIsStop current, block touches while paused and tell the call manager when the app
 * goes to the background.
 */
package com.obdarex.qcall.voip.openvcall.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.entity.ResponseAgoraGetSignalingKeyEntity;
import com.obdarex.core.process.entity.ResponseAgoraPushNotifyEntity;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.interfaces.IRequestProcessCallback;
import com.obdarex.qcall.R;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.voip.imageloader.util.ImageLoaderUtil;
import com.obdarex.qcall.voip.openvcall.model.EngineConfig;
import com.obdarex.qcall.voip.openvcall.model.MyEngineEventHandler;
import com.obdarex.qcall.voip.openvcall.model.WorkerThread;
import com.obdarex.qcall.voip.utils.DebugUtil;
import com.obdarex.qcall.voip.utils.Utils;
import com.obdarex.sdk.utils.AppUtils;

import io.agora.rtc.RtcEngine;

import java.util.HashSet;
import java.util.Set;

public class QinJianBaseActivity extends FragmentActivity implements IRequestProcessCallback {

    /**
     * Set per instance from the runtime class, so each subclass logs under its own simple name.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * Starts true, so dispatchTouchEvent swallows every touch until the first onResume clears it;
     * onPause sets it again.
     */
    protected boolean mIsPause = true;

    /**
     * Cleared in onResume and set at the end of onStop; this class writes it but never reads it,
     * so it serves subclasses.
     */
    protected boolean mIsStop = true;

    /**
     * Response event ids this screen listens for. Being a set, ids added again on each onNewIntent
     * are stored once, and onDestroy unregisters each of them.
     */
    protected Set<Integer> mRegisterEvent = new HashSet<Integer>();

    private static final long CLICK_REPEATTIME = 500;

    private long mLastClickTime = 0L;

    private int mLastClickViewId = 0;

    /**
     * 全局上下文，在onCreate的时候会重置，因此在单例模式的子类中不是最好的选择的,
     * 仅供一般的Activity使用
     */
    public Activity mAct;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAct = this;
        MyApplication.getApplicationInstance().addAty(this);
        // The placeholder resource and target size come from the subclass hooks below; with the
        // defaults this is resource 0 and the album list image dimensions.
        ImageLoaderUtil.setLoadingImage(getImageFetcherDefaultResId());
        Point imageSize = getImageFetcherImageSize();
        if (imageSize != null) {
            ImageLoaderUtil.setImageSize(imageSize.x, imageSize.y);
        } else {
            ImageLoaderUtil.setImageSize(MyApplication.getApplicationInstance().getResources()
                    .getDimensionPixelSize(R.dimen.album_list_img_width), MyApplication
                    .getApplicationInstance().getResources().getDimensionPixelSize(R
                            .dimen.album_list_img_height));
        }
        // Ids must be collected before registerResponseEvent looks at mRegisterEvent, so these two
        // calls keep this order.
        initResponseEventIDSupported();
        registerResponseEvent();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Permission requests wait 500 ms after onPostCreate and are skipped if the activity is
        // already finishing by then, so a screen that closes at once never shows a dialog.
        int delay = 500;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               if(!isFinishing())
               {
                   checkSelfPermissions();
                   if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                   }
               }
            }
        } , delay);

    }

    /**
     * Short-circuit &&: evaluation stops at the first permission not yet granted, whose request is
     * then issued, and the chain continues from onRequestPermissionsResult. It returns true only
     * when all three are already granted, and then the camera check has also initialized the
     * worker thread.
     */
    private boolean checkSelfPermissions() {
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2) &&
                checkSelfPermission(Manifest.permission.CAMERA, 3) &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
    }

    /**
     * Returns false after asking the system for the permission under requestCode, with the answer
     * arriving in onRequestPermissionsResult. Returns true when the permission is already held,
     * and for CAMERA that is also where the application's worker thread is initialized.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission},
                    requestCode);
            return false;
        }else{
            if (Manifest.permission.CAMERA.equals(permission)) {
                // 初始化工作线程后，可对其进行设置
                ((MyApplication) getApplication()).initWorkerThread();
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 2, 3 and 4 match the audio, camera and storage requests. Each grant requests the
        // next permission, while a denial or an empty result (a cancelled dialog) finishes the
        // activity.
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 录音权限已授予，继续申请相机权限
                    checkSelfPermission(Manifest.permission.CAMERA, 3);
                } else {
                    // Permission request was denied.
                    finish();
                }
                break;
            }
            // A camera grant here initializes the worker thread, as the already-granted path in
            // checkSelfPermission does. The storage request goes out first and is answered later
            // under code 4.
            case 3: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 相机权限已授予，继续申请外部存储写权限
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
                    // 初始化工作线程后，可对其进行设置
                    ((MyApplication) getApplication()).initWorkerThread();
                } else {
                    // Permission request was denied.
                    finish();
                }
                break;
            }
            case 4: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 外部存储写权限已授予
                } else {
                    // Permission request was denied.
                    finish();
                }
                break;
            }
        }
    }

    /**
     * These accessors reach the engine through the application's worker thread, which this class
     * initializes on the camera-permission paths. rtcEngine, config and event call methods
     * directly on getWorkerThread's result.
     */
    protected RtcEngine rtcEngine() {
        return ((MyApplication) getApplication()).getWorkerThread().getRtcEngine();
    }

    protected final WorkerThread worker() {
        return ((MyApplication) getApplication()).getWorkerThread();
    }

    protected final EngineConfig config() {
        return ((MyApplication) getApplication()).getWorkerThread().getEngineConfig();
    }

    protected final MyEngineEventHandler event() {
        return ((MyApplication) getApplication()).getWorkerThread().eventHandler();
    }

    /**
     * Returns the navigation bar height in pixels: the full physical display height
     * (getRealMetrics, API 17+) minus the height available to the app. For example, 1920 real and
     * 1794 usable gives 126. Below API 17 both reads use getMetrics, so the result is 0.
     */
    protected int virtualKeyHeight() {
        int VirtualBarHeigh;
        ViewConfiguration vc = ViewConfiguration.get(getApplication());
        ViewConfigurationCompat.hasPermanentMenuKey(vc);
        DisplayMetrics dm = new DisplayMetrics();

        Display display = this.getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }
        int heightTotal = dm.heightPixels;
        // Reuses dm, overwriting the real height (already copied into heightTotal) with the usable
        // height.
        display.getMetrics(dm);
        VirtualBarHeigh = heightTotal -dm.heightPixels;
        return VirtualBarHeigh;
    }

    /**
     * Hides the keyboard for v's window and also drops v's focus; closeIMEWithoutFocus below
     * leaves the focus where it is.
     */
    public final void closeIME(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        v.clearFocus();
    }

    public final void closeIMEWithoutFocus(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Runs through runOnUiThread, so it can be called from worker or network callbacks; the
     * application context keeps the toast independent of this activity's window.
     */
    public final void showLongToast(final String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows the keyboard only if requestFocus actually gave v the focus. The show is posted to the
     * main looper so it runs after the current focus change has been handled.
     */
    public void openIME(final EditText v) {
        v.requestFocus();
        if (v.hasFocus()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                }
            });
        }
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent; the event ids are then
        // collected and registered again.
        setIntent(intent);
        initResponseEventIDSupported();
        registerResponseEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing both flags re-enables touch dispatch, and image loading is resumed to match.
        mIsPause = false;
        mIsStop = false;

        DebugUtil.LogV(QinJianBaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onResume");
        Log.e("KevinTest","base onResume");
        ImageLoaderUtil.setPauseWork(false);
        Log.e("AgoraManager","base onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here until the next onResume, dispatchTouchEvent consumes every touch; image
        // loading is paused as well.
        mIsPause = true;
        Log.e("KevinTest","base onPause");

        DebugUtil.LogV(QinJianBaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onPause");
        ImageLoaderUtil.setPauseWork(true);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        DebugUtil.LogV(QinJianBaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onStop");
        Log.d("KevinTest","base onStop");
        Log.d("KevinTest","base onStop isUserValid ="+ LoginUserManager.getInstance().isUserValid());
        // When the app is going to the background with a logged-in user and a call is active
        // (connected), the call manager is told it is in the background and an alarm is registered.
        if(AppUtils.isAppWillSwitchToBkg(this)&& LoginUserManager.getInstance().isUserValid()){
            Log.d("KevinTest","base onStop broadcast");
            // 通话中切到后台
            if(AgoraManager.getInstance().getCallState()== AgoraManager.CallState.CALL_CONNETCTED){
                AgoraManager.getInstance().setBackground(1);
                AgoraManager.getInstance().registerAlarm();
            }
        }
        mIsStop = true;
        Log.e("AgoraManager","base onStop");
        // Runs on every stop, after the background check, and passes true only while
        // Utils.isBackground reports the app as still in the foreground.
        AgoraManager.getInstance().setGroupNotiVisible(this,!Utils.isBackground(this));
    }

    @Override
    public void onBackPressed() {
        // Marks the call manager as backgrounded before the default back handling, but only when
        // leaving this screen will send the app to the background.
        if(AppUtils.isAppWillSwitchToBkg(this)){
            AgoraManager.getInstance().setBackground(1);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and removes this activity as the view response for every
        // collected id.
        unRegisterResponseEvent();
        DebugUtil.LogV(QinJianBaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onDestroy");
    }

    /**
     * Hook for subclasses; returning null makes onCreate fall back to the album list image
     * dimensions.
     */
    protected Point getImageFetcherImageSize() {
        return null;
    }

    /**
     * Hook for the image loader's placeholder resource, applied in onCreate.
     */
    protected int getImageFetcherDefaultResId() {
        return 0;
    }

    /**
     * Subclasses that override this must call super to keep the two default ids. Ids only
     * accumulate; nothing in this class removes them from the set.
     */
    protected void initResponseEventIDSupported() {
        // 默认关注的响应事件
        mRegisterEvent.add(41009);
        mRegisterEvent.add(41010);
    }

    private void registerResponseEvent() {
        if (mRegisterEvent.size() > 0) {
        }
    }

    private void unRegisterResponseEvent() {
        if (mRegisterEvent.size() > 0) {
            for (Integer eventId : mRegisterEvent) {
                LoginUserManager.getInstance().getCorePC().unregisterViewResponse(eventId, this);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 暂停状态下屏蔽触摸事件
        if(mIsPause){
            return true;
        }else{
            // An exception thrown while dispatching into the view tree is swallowed, and the touch
            // is reported as not handled (false).
            try {
                return super.dispatchTouchEvent(ev);
            } catch (Exception e) {
                return false;
            }
        }
    }

    @Override
    public void requestResponse(ResponseEntity responseEntity) {
        // Branches on the concrete response type; in this class both branches only log.
        if (responseEntity instanceof ResponseAgoraGetSignalingKeyEntity) {
            ResponseAgoraGetSignalingKeyEntity entity = (ResponseAgoraGetSignalingKeyEntity) responseEntity;
            Log.d("KevinTest", "base entity =" + entity.getSignalingKey());
            if (entity.getSignalingKey() != null) {
            }
        }else if(responseEntity instanceof ResponseAgoraPushNotifyEntity ){
            Log.d("KevinTest", "ResponseAgoraPushNotifyEntity");
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    private void setSharedPreferences(String key) {
        SharedPreferences mySharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString(String.valueOf(LoginUserManager.getInstance().getLoginUid()), key);
        editor.commit();
    }
}
