/*
 * Gives every screen a fixed start-up order: register with MyApplication, inflate getLayoutID,
 * bind views, and only then call initialized. It also supplies navigation helpers that copy an
 * optional Bundle into the Intent, and a progress dialog created once and reused. The
 * runtime-permission flow keeps one listener and calls it only when every requested permission is
 * granted. onDestroy dismisses the dialog and unregisters the activity.
 */
package com.obdarex.qcall.view.activity;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.obdarex.qcall.control.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 基类：设置布局、绑定控件后调用 initialized()，并登记到 MyApplication 的 activity 列表，
 * 以便 clearAty() 能结束它。
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Set in onCreate and null before that.
     */
    protected MyApplication appContext;
    /**
     * Created on the first showLoadingProgress and then reused, so later calls only change its
     * message.
     */
    private ProgressDialog progressDialog;
    /**
     * Only the latest listener is kept. A second request before the first result arrives replaces
     * it.
     */
    private PermissionListener permissionListener;

    protected abstract int getLayoutID();

    protected abstract void initialized();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = MyApplication.getInstance();
        appContext.addAty(this);
        // The layout must be set before ButterKnife.bind, because binding looks up views inside
        // it.
        setContentView(getLayoutID());
        // Binding comes before initialized() so that subclass code there can use the bound views.
        ButterKnife.bind(this);
        initialized();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving the destroyed window.
        dismissLoadingProgress();
        // Removes this activity from MyApplication's list, so clearAty no longer finishes it.
        appContext.delAty(this);
        super.onDestroy();
    }

    public void startAty(Class<?> cls) {
        startAty(cls, null);
    }

    public void startAty(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startAtyForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // Calling show() on a dialog that is already showing leaves it showing with the new
        // message.
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissLoadingProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void defaultFinish() {
        finish();
    }

    /**
     * 申请运行时权限，全部已授予时直接回调，否则只申请尚未授予的权限。
     */
    public void requestRunPermisssion(String[] permissions, PermissionListener listener) {
        // Stored before the check so that onRequestPermissionsResult can reach it later.
        permissionListener = listener;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty permissions array also counts as all granted, and calls onGranted at once.
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            // Asks only for the missing ones. Requesting CAMERA and RECORD_AUDIO with camera
            // already granted sends just RECORD_AUDIO.
            ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores results for other request codes and the empty result array that an interrupted
        // request delivers.
        if (requestCode != PERMISSION_REQUEST_CODE || permissionListener == null || grantResults.length == 0) {
            return;
        }
        // Any single denial ends the flow silently. There is no denied callback, so the listener
        // hears only about success.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // The listener stays set after success and is replaced only by the next request.
        permissionListener.onGranted();
    }

    /**
     * 通知栏点击时使用的空 PendingIntent（点击后只让通知消失）。
     */
    public PendingIntent getDefalutIntent(int flags) {
        // Uses request code 1 and an Intent with no component. Repeated calls match the same
        // PendingIntent, so flags such as FLAG_UPDATE_CURRENT decide how it is reused.
        return PendingIntent.getActivity(this, 1, new Intent(), flags);
    }
}
