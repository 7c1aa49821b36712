/*
 * Repeatedly checks whether the socket server is reachable by opening and closing a plain TCP
 * connection to the ip and port supplied by an ISocketInfoObtain. On the first successful connect
 * it calls networkCome and ends; it also ends when cancelled or when no address is available.
 * Between failed attempts it sleeps for a delay taken from a shared rotating schedule. In wake-up
 * mode it also sets an RTC_WAKEUP alarm that fires SocketCheckNetReceiver, whose local rebroadcast
 * reaches CheckNetInnerReceiver, which interrupts the sleep so checking resumes at once.
 */
package com.obdarex.socket;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obdarex.socket.interfaces.ISocketInfoObtain;
import com.obdarex.socket.utils.DebugUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CheckNetworkThread extends Thread {
    private Context mAppContext;
    private boolean mIsRunning = true;
    private boolean mNeedWakeUp = false;    // 是否需要按时检测，并唤醒手机
    /**
     * Static schedule shared by all instances: ten 3 s delays, then one 30 s delay. Each failure
     * moves the head to the tail, so the 11th failure waits 30 s and the cycle repeats. The
     * position carries over to the next thread.
     */
    private final static List<Long> PINGDELAYTIME = new ArrayList<Long>();
    /**
     * Held weakly; once the source is collected, ip stays null and the loop ends.
     */
    private WeakReference<ISocketInfoObtain> mSocketInfoObtain;
    private INetWorkCheckResult mNetWorkCheckResult;

    static {
        PINGDELAYTIME.add((long) 3 * 1000l);
        PINGDELAYTIME.add((long) 3 * 1000l);
        PINGDELAYTIME.add((long) 3 * 1000l);
        PINGDELAYTIME.add((long) 3 * 1000l);
        PINGDELAYTIME.add((long) 3 * 1000l);
        PINGDELAYTIME.add((long) 3 * 1000l);
        PINGDELAYTIME.add((long) 3 * 1000l);
        PINGDELAYTIME.add((long) 3 * 1000l);
        PINGDELAYTIME.add((long) 3 * 1000l);
        PINGDELAYTIME.add((long) 3 * 1000l);
        PINGDELAYTIME.add((long) 30 * 1000l);
    }

    public CheckNetworkThread(final Context context, final ISocketInfoObtain socketInfoObtain,
                              final INetWorkCheckResult checkResult) {
        this(context, socketInfoObtain, checkResult, false);
    }

    public CheckNetworkThread(final Context context, final ISocketInfoObtain socketInfoObtain,
                              final INetWorkCheckResult checkResult, boolean bNeedWakeUp) {
        this.mAppContext = context.getApplicationContext();
        this.mSocketInfoObtain = new WeakReference<>(socketInfoObtain);
        this.mNetWorkCheckResult = checkResult;
        mNeedWakeUp = bNeedWakeUp;
    }

    public synchronized void cancelRunning() {
        mIsRunning = false;
        // Interrupting ends a pending sleep so the loop sees mIsRunning false without waiting out
        // the delay.
        this.interrupt();
    }

    public synchronized boolean isRunning() {
        return mIsRunning;
    }

    @Override
    public void run() {
        DebugUtil.LogV("检测网络是否存在");
        AlarmManager am = null;
        PendingIntent pendingIntent = null;
        CheckNetInnerReceiver checkNetReceiver = null;
        if (mNeedWakeUp) {
            am = (AlarmManager) mAppContext.getSystemService(Context.ALARM_SERVICE);
            checkNetReceiver = new CheckNetInnerReceiver();
            SocketCheckNetReceiver.registerCheckNetBroadcast(mAppContext, checkNetReceiver);
            Intent intent = new Intent(mAppContext, SocketCheckNetReceiver.class);
            intent.setAction(SocketCheckNetReceiver.ACTION_CHECKNETRECEIVER);
            // Request code 1 with the same intent yields the same PendingIntent each time, which
            // lets am.cancel remove the previous alarm.
            pendingIntent = PendingIntent.getBroadcast(mAppContext, 1, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        while (true) {
            String ip = null;
            String port = null;
            if (mSocketInfoObtain != null && mSocketInfoObtain.get() != null) {
                // The map must hold key_ip and key_port. An empty value for either ends the check
                // without calling networkCome.
                Map<String, String> map = mSocketInfoObtain.get().getSocketConnectParam();
                ip = map.get("key_ip").toString();
                port = map.get("key_port").toString();
            }
            DebugUtil.LogV("CheckNetworkThread ip : " + ip);
            DebugUtil.LogV("CheckNetworkThread port : " + port);
            if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port)) {
                break;
            }
            boolean isOk = false;
            Socket socket = new Socket();
            // The port text must parse as an integer.
            SocketAddress socketAddress = new InetSocketAddress(ip, Integer.parseInt(port));
            try {
                socket.connect(socketAddress, 5 * 1000);
                DebugUtil.LogV("CheckNetworkThread connect success");
                isOk = true;
            } catch (IOException e) {
                e.printStackTrace();
                DebugUtil.LogV("CheckNetworkThread exception : " + e);
                e.printStackTrace();
            }

            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Checked after the attempt, so a success that arrives after cancelRunning is not
            // reported.
            if (!mIsRunning) {
                break;
            } else {
                if (isOk) {
                    DebugUtil.LogV("CheckNetworkThread notify net come");
                    if (mIsRunning && mNetWorkCheckResult != null) {
                        mNetWorkCheckResult.networkCome();
                    }
                    break;
                } else {
                    long delayTime = PINGDELAYTIME.remove(0);
                    PINGDELAYTIME.add(delayTime);
                    if (mNeedWakeUp) {
                        // Cancelling first leaves at most one pending alarm, due when this sleep
                        // should end.
                        am.cancel(pendingIntent);
                        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayTime, pendingIntent);
                    }
                    try {
                        DebugUtil.LogV("CheckNetworkThread sleep before : " + delayTime);
                        // An interrupt from cancelRunning or CheckNetInnerReceiver cuts the sleep
                        // short. The loop then stops if cancelled, or tries again immediately.
                        Thread.sleep(delayTime);
                        DebugUtil.LogV("CheckNetworkThread sleep after");
                    } catch (InterruptedException e) {
                        DebugUtil.LogV("CheckNetworkThread sleep exception : " + e);
                        e.printStackTrace();
                    }
                    if (!mIsRunning) {
                        break;
                    }
                }
            }
        }
        DebugUtil.LogV("CheckNetworkThread finish");
        // pendingIntent is set only in wake-up mode, where am is set too.
        if (pendingIntent != null) {
            am.cancel(pendingIntent);
        }
        if (checkNetReceiver != null) {
            SocketCheckNetReceiver.unRegisterCheckNetBroadcast(mAppContext, checkNetReceiver);
        }
    }

    /**
     * Registered for ACTION_CHECKNETBROADCAST while run is active.
     */
    private class CheckNetInnerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            DebugUtil.LogV("CheckNetInnerReceiver");
            // 打断休眠，立即重新检测
            if (mIsRunning) {
                CheckNetworkThread.this.interrupt();
            }
        }
    }

    /**
     * Called at most once per thread, on the first successful connect while still running.
     */
    public interface INetWorkCheckResult {
        void networkCome();
    }

}
