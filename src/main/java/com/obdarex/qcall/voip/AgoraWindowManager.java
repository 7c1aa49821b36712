/*
 * Shows one draggable overlay window holding an AgoraBaseView above other apps. createWindow must
 * run before attachRemoteVideo, because the remote SurfaceView is added into the view that
 * createWindow builds. removeWindow takes that view down, and isWindowShowing reports whether one
 * exists. The layout params are built once and then moved by the touch listener while the user
 * drags. A short touch without real movement invokes the registered SwitchActicitycallBack.
 */
package com.obdarex.qcall.voip;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.obdarex.qcall.voip.utils.Utils;

public class AgoraWindowManager {
    /**
     * Created lazily by getInstance and shared by every caller in the process.
     */
    private static AgoraWindowManager instance;
    private AgoraBaseView mWindowView;
    private WindowManager mWindowManager;
    /**
     * Built on the first createWindow and never reset, while dragging rewrites x and y, so a
     * window created again appears where the last one was dragged.
     */
    private WindowManager.LayoutParams windowParams;
    private SwitchActicitycallBack mCallBack;
    private SurfaceView surfaceView;

    public static AgoraWindowManager getInstance(){
        if(instance == null) instance = new AgoraWindowManager();
        return instance;
    }

    /**
     * 添加窗口
     */
    public void createWindow(Context context) {
        WindowManager windowManager = getWindowManager(context);
        if (windowParams == null) {
            windowParams = getWindowParams(context);
        }
        // 设置LayoutParams(全局变量）相关参数

        mWindowView = new AgoraBaseView(context);
        // 设置监听浮动窗口的触摸移动
        setOnTouchListener(windowManager,context);
        // 添加mWindowView
        windowManager.addView(mWindowView, windowParams);
    }

    /*
    * 远端view
    * **/
    public SurfaceView attachRemoteVideo(SurfaceView view){
        if(view != null){
            this.surfaceView = view;
        }
        Log.e("surfaceTest","mWindowView getMeasuredWidth = "+mWindowView.getMeasuredWidth()+",mWindowView.getMeasuredHeight = "+mWindowView.getMeasuredHeight());
        // A fixed 90x120 dp box, converted by Utils.dip2px, centred in the window view with a 1 dp
        // margin on each side.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utils.dip2px(90), Utils.dip2px(120));
        layoutParams.leftMargin = Utils.dip2px(1);
        layoutParams.topMargin = Utils.dip2px(1);
        layoutParams.rightMargin = Utils.dip2px(1);
        layoutParams.bottomMargin = Utils.dip2px(1);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // mWindowView must be non-null here, so createWindow has to run first.
        mWindowView.addView(view,layoutParams );
        return view;
    }

    /**
     * 由于Service中没有Activity,所以这里以ApplicationContext来获取WindowManager
     * */
    private WindowManager getWindowManager(Context context){
        // Cached after the first call; later calls reuse it whatever context they pass.
        if (mWindowManager == null){
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }

    /* 设置LayoutParams相关参数 */
    private WindowManager.LayoutParams getWindowParams(Context context){
        WindowManager mWindowManager = getWindowManager(context);
        Point point = new Point();
        mWindowManager.getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;

        WindowManager.LayoutParams mWindowParams = new WindowManager.LayoutParams();
        // TYPE_PHONE is an overlay window type, and FloatWindowService checks the overlay
        // permission before it calls createWindow.
        mWindowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        // 设置行为选项
        // 不可聚焦, 窗口外的触摸事件传给后面的窗口
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // 设置像素格式
        mWindowParams.format = PixelFormat.RGBA_8888;
        // 悬浮窗口的Gravity
        mWindowParams.gravity = Gravity.START | Gravity.TOP;

        // 设置悬浮窗口长宽
        mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With START|TOP gravity, x and y give the top-left corner: on a 1080x1920 screen the
        // window starts at x=1080, the right edge, and y=960, half-way down.
        mWindowParams.x = screenWidth;
        mWindowParams.y = screenHeight/2;
        return mWindowParams;
    }

    /**
     * 设置监听浮动窗口的触摸移动
     */
    private void setOnTouchListener(final WindowManager windowManager,Context context) {
        mWindowView.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state: the window origin and raw finger position at ACTION_DOWN, and
            // whether the gesture still counts as a tap.
            int paramX, paramY, lastX, lastY;
            private boolean isDown;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isDown = true;
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        paramX = windowParams.x;
                        paramY = windowParams.y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isDown = false;
                        int dX = (int) event.getRawX() - lastX;
                        int dY = (int) event.getRawY() - lastY;
                        // Displacement is measured from the press point rather than the previous
                        // move, so a gesture within 10 px on both axes counts as a tap: dX=6,
                        // dY=-4 keeps isDown true, while dX=12 makes it a drag.
                        if (Math.abs(dX) < 10 && Math.abs(dY) < 10) {
                            isDown = true;
                        }
                        // The new position is the press origin plus the total displacement, e.g.
                        // origin (1080, 960) with dX=-200, dY=50 gives (880, 1010).
                        windowParams.x = paramX + dX;
                        windowParams.y = paramY + dY;
                        // 更新悬浮窗控件布局
                        if (mWindowView != null){
                            windowManager.updateViewLayout(mWindowView, windowParams);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Release fires the callback only for a tap, and only when one has been
                        // set through setSwitchActicity.
                        if (isDown && mCallBack != null) {
                            mCallBack.setSwitchActicity();
                        }
                        isDown =false;
                        break;
                }
                return false;
            }

        });
    }

    public void removeWindow(Context context) {
        if (mWindowView != null){
            Log.e("floatTest","removeWindow");
            WindowManager windowManager = getWindowManager(context);
            // Removes the view synchronously, then clears it so isWindowShowing turns false and a
            // second call does nothing.
            windowManager.removeViewImmediate(mWindowView);
            mWindowView = null;
        }
    }

    public boolean isWindowShowing() {
        return mWindowView != null;
    }

    public void setSwitchActicity(SwitchActicitycallBack callback) {
        mCallBack = callback;
    }


    /**
     * Package-private, so only classes in this package can implement it, as FloatWindowService
     * does with a callback that only logs.
     */
    interface SwitchActicitycallBack
    {
        public void setSwitchActicity();
    }
}
