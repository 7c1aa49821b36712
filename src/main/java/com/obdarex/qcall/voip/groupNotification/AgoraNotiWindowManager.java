/*
 * Shows one floating group-call invitation view over other apps through the system window service.
 * A lazily created shared instance holds the current view, the cached window service and the
 * layout params. notiNewInvite builds a fresh view, replacing any view already shown, and fills it
 * from the call info. removeWindow or notiToCloseWindow take the view down. isWindowShowing
 * reports whether a view is attached, and showView hides or reveals it without detaching it.
 */
package com.obdarex.qcall.voip.groupNotification;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.voip.groupNotification.bean.GroupCallInfo;
import com.obdarex.qcall.voip.groupNotification.ui.AgoraNotiView;

public class AgoraNotiWindowManager {
    private static AgoraNotiWindowManager instance;
    private WindowManager.LayoutParams windowParams;
    private AgoraNotiView mWindowView;
    private WindowManager mWindowManager;

    public static AgoraNotiWindowManager getInstance() {
        if (instance == null) {
            instance = new AgoraNotiWindowManager();
        }
        return instance;
    }

    /**
     * Any earlier view is removed before the new one is added, so at most one overlay is attached.
     * The params are built on the first call and reused after that.
     */
    private void createWindow(Context mContext) {
        WindowManager windowManager = getWindowManager(mContext);
        if (windowParams == null) {
            windowParams = getWindowParams(mContext);
        }
        if (mWindowView != null) {
            windowManager.removeViewImmediate(mWindowView);
        }
        mWindowView = new AgoraNotiView(mContext);
        windowManager.addView(mWindowView, windowParams);
    }

    private WindowManager getWindowManager(Context mContext) {
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) mContext.getSystemService(
                    Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }

    /**
     * The flags stop the overlay from taking focus and let touches outside it go to the windows
     * below. It sits at the top, spans the full width and is as tall as its content.
     */
    private WindowManager.LayoutParams getWindowParams(Context mContext) {
        WindowManager windowManager = getWindowManager(mContext);
        Point sizePoint = new Point();
        windowManager.getDefaultDisplay().getSize(sizePoint);
        // 屏幕宽度（像素）
        int screenWidth = sizePoint.x;
        // 屏幕高度（像素）
        int screenHeight = sizePoint.y;
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        windowParams.format = PixelFormat.RGBA_8888;

        windowParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        windowParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.x = screenWidth;
        windowParams.y = 0;
        return windowParams;
    }


    /**
     * Setting the view to null makes isWindowShowing false and turns initData and showView into
     * no-ops. Calling this again does nothing.
     */
    public void removeWindow(Context mContext) {
        if (mWindowView != null) {
            WindowManager windowManager = getWindowManager(mContext);
            windowManager.removeViewImmediate(mWindowView);
            mWindowView = null;
        }
    }

    /**
     * Only refreshes a view that is already shown, so it has no effect before notiNewInvite has
     * created one.
     */
    public void initData(GroupCallInfo info) {
        if (info != null && mWindowView != null) {
            mWindowView.initData(info);
        }
    }

    public boolean isWindowShowing() {
        return mWindowView != null;
    }

    /**
     * A null info creates no window.
     */
    public void notiNewInvite(Context mContext, String channelID, GroupCallInfo info) {
        if (info != null) {
            createWindow(mContext);
            mWindowView.initData(info);
        }
    }

    /**
     * 告诉窗口需要销毁
     * @param channelID
     */
    public void notiToCloseWindow(Context mContext, String channelID) {
        // Closes the window only when a call is known for this channel and its stored channel ID
        // matches the one given.
        GroupCallInfo info = AgoraManager.getInstance().getGroupCallInfoByChannelID(channelID);
        if (channelID == null || info == null) {
            return;
        }
        String groupChannelID = info.getChannelID();
        if (channelID.equals(groupChannelID)) {
            removeWindow(mContext);
        }
    }




    /**
     * GONE hides the view but leaves it attached, so isWindowShowing still returns true.
     */
    public void showView(boolean isVisible) {
        if (mWindowView != null) {
            if (isVisible) {
                mWindowView.setVisibility(View.VISIBLE);
            } else {
                mWindowView.setVisibility(View.GONE);
            }
        }
    }
}
