/*
 * A single-method callback for the outcome of a runtime permission request.
 */
package com.obdarex.qcall.view.activity;

/**
 * 运行时权限申请的回调：所申请的权限全部被授予后调用 onGranted。
 */
public interface PermissionListener {
    void onGranted();
}
