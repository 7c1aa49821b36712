/*
 * Text view that shows the elapsed call time in whole seconds. startTime runs a Timer that waits
 * one second, then every second increments time on the timer thread and posts UPDATA. The Handler
 * then redraws the text through DateUtils.getCallTime, and endTime stops the Timer. setTime and
 * setstartTime set the counter directly; setstartTime does so only while the timer is stopped.
 */
package com.obdarex.qcall.voip.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;

import com.obdarex.qcall.voip.utils.DateUtils;

import java.util.Timer;
import java.util.TimerTask;

public class JyCustomSessionTimeTextView extends JyCustomTextView {
    private static final int UPDATA = 5050;
    private Timer timer;
    private TimeTask timeTask;
    private boolean isStart;
    private int time = 0;
    /**
     * Bound to the looper of the thread that constructs the view, so text updates run there rather
     * than on the Timer thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATA:
                    updataUI();
                    break;
            }
        }
    };

    public JyCustomSessionTimeTextView(Context context) {
        super(context);
        init();
    }

    public JyCustomSessionTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JyCustomSessionTimeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        time = 0;
        updataUI();
    }

    private class TimeTask extends TimerTask {

        @Override
        public void run() {
            if (isStart) {
                // Dropping any queued UPDATA before sending keeps at most one redraw pending.
                mHandler.removeMessages(UPDATA);
                time++;
                mHandler.sendEmptyMessage(UPDATA);
                Log.e("timeTest", "textView call Time = " + time);
            } else {
                time = 0;
                mHandler.removeMessages(UPDATA);
                cancel();
            }
        }

    }

    private void updataUI() {
        Log.e("timeTest", "updataUI");
        setText(DateUtils.getCallTime(time * 1000));
    }

    public void startTime() {
        // The isStart guard prevents a second Timer. After endTime, a new Timer and task are
        // created, because a cancelled java.util.Timer cannot be scheduled again.
        if (!isStart) {
            isStart = true;
            timer = new Timer();
            timeTask = new TimeTask();
            timer.schedule(timeTask, 1000, 1000);
        }
    }

    public void endTime() {
        Log.e("timeTest", "endTime");
        isStart = false;
        if (timer != null) {
            timer.cancel();
        }
        timeTask = null;
    }

    public long getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
        updataUI();
    }

    public String getDateTime() {
        return DateUtils.getCallTime(time * 1000);
    }

    public void setstartTime(long callStartTime) {
        if (isStart || callStartTime == 0) {
            return;
        }
        // Elapsed whole seconds since a millisecond timestamp; for example, a start 90500 ms ago
        // gives 90.
        time = (int) ((System.currentTimeMillis() - callStartTime) / 1000);
        updataUI();
    }

}
