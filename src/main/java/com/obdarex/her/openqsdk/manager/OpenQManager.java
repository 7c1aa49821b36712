/*
 * Process-wide singleton that looks up the openqservice system binder and forwards subscribe,
 * unsubscribe, publish and online queries to it, returning false or -1 instead of throwing when
 * the service is unavailable or a remote call fails. Each successful subscription is recorded in
 * mSubscribers, so that after a failed lookup or a service death, an EVENT_RE_REGISTER message on
 * a private HandlerThread retries the lookup every five seconds and then replays the recorded
 * subscriptions. The shared state is mService: the binder death callback clears it, and the
 * forwarding methods check it through isReady before each remote call.
 */
package com.obdarex.her.openqsdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;
import android.util.Log;

import com.obdarex.her.openqsdk.IOpenQCallback;
import com.obdarex.her.openqsdk.IOpenQCmdCallback;
import com.obdarex.her.openqsdk.IOpenQInterface;
import com.obdarex.her.openqsdk.delegate.OpenQDelegate;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OpenQManager {
    private static final String TAG = "OpenQManager";
    /**
     * Retry delay in milliseconds for EVENT_RE_REGISTER, passed to sendEmptyMessageDelayed.
     */
    private static final int DELAY = 5000;
    private static final int EVENT_MESSAGE_ARRIVE = 0;
    private static final int EVENT_RE_REGISTER = 1;
    private static OpenQManager sInstance;
    private Context mContext;
    private IOpenQInterface mService;
    private OpenQCallback mCallback;
    private HandlerThread mHandlerThread;
    private InternalHandler mHandler;
    /**
     * Keyed by the topic name the service returns from subscribe, each value holding what is
     * needed to repeat that subscription; a concurrent map because the handler thread iterates it
     * while callers may add or remove entries.
     */
    private ConcurrentHashMap<String, Subscriber> mSubscribers;

    private OpenQManager(Context context) {
        mSubscribers = new ConcurrentHashMap<>();
        mContext = context.getApplicationContext();
        // init must run before getService, because getService posts to mHandler when the binder is
        // unavailable, and mHandler would still be null otherwise.
        init();
        getService();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context passed on
     * any later call is ignored.
     */
    public synchronized static OpenQManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OpenQManager(context.getApplicationContext());
        }

        return sInstance;
    }

    private void init() {
        // Retries and incoming callbacks are handled on this dedicated thread rather than on the
        // caller's thread.
        mHandlerThread = new HandlerThread("iot_handler_thread");
        mHandlerThread.start();
        mHandler = new InternalHandler(mHandlerThread.getLooper());
        mCallback = new OpenQCallback();
    }

    /**
     * Uses the cached proxy at once if there is one; otherwise it looks the binder up by name,
     * caches its proxy and registers a death watcher, and whenever no working proxy results it
     * schedules an EVENT_RE_REGISTER after DELAY.
     */
    private IOpenQInterface getService() {
        if (mService != null) {
            return mService;
        }

        IBinder b = ServiceManager.getService("openqservice");
        if (b != null) {
            mService = IOpenQInterface.Stub.asInterface(b);
            try {
                mService.asBinder().linkToDeath(new IBinder.DeathRecipient() {

                    @Override
                    public void binderDied() {
                        Log.w(TAG, " openqservice died");
                        // Runs on a binder thread when the service process dies; clearing mService
                        // makes isReady false, so later calls fail fast until the retry finds a
                        // new binder.
                        mService = null;
                        // The hasMessages check keeps at most one retry pending, so repeated
                        // failures do not pile up messages.
                        if (!mHandler.hasMessages(EVENT_RE_REGISTER)) {
                            mHandler.sendEmptyMessageDelayed(EVENT_RE_REGISTER, DELAY);
                        }
                    }
                }, 0);
            } catch (Exception e) {
                e.printStackTrace();
                // If linkToDeath fails, the proxy is dropped, because no death notice would ever
                // clear it.
                mService = null;
                if (!mHandler.hasMessages(EVENT_RE_REGISTER)) {
                    mHandler.sendEmptyMessageDelayed(EVENT_RE_REGISTER, DELAY);
                }
            }
        } else {
            if (!mHandler.hasMessages(EVENT_RE_REGISTER)) {
                mHandler.sendEmptyMessageDelayed(EVENT_RE_REGISTER, DELAY);
            }
        }

        return null;
    }

    /**
     * Runs on the handler thread. After getService, it resends every stored subscription with its
     * original topic, callback and group flag. If the service is still unavailable, getService has
     * already queued the next attempt and nothing is replayed.
     */
    private void reRegisterService() {
        getService();

        // subscription after re-register
        if (isReady()) {
            Iterator<Map.Entry<String, Subscriber>> iter = mSubscribers.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Subscriber> entry = iter.next();

                if (!isReady()) {
                    continue;
                }

                // A failure for one entry is logged, and the loop goes on with the rest.
                try {
                    Subscriber subscriber = entry.getValue();
                    mService.subscribe(subscriber.mTopic, subscriber.mCallback, subscriber.mGroup);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private boolean isReady() {
        return (mService != null);
    }

    /**
     * Returns false both when the service is not bound and when the remote call throws, so false
     * can mean offline or unknown.
     */
    public boolean isOnline() {
        boolean online = false;
        if (isReady()) {
            try {
                online = mService.isOnline();
            } catch (RemoteException e) {
                Log.e(TAG, "isOnline() exception:" + e);
            }
        }

        return online;
    }

    /**
     * basic feature
     */
    public boolean subscribe(String topic, OpenQDelegate callback) {
        return subscribe(topic, callback, false);
    }

    public boolean subscribeGroup(String topic, OpenQDelegate callback) {
        return subscribe(topic, callback, true);
    }

    /**
     * Checks run in this order: characters, then service availability, then emptiness. An empty
     * topic passes validTopic and is rejected here, and so is null. The subscriber is stored only
     * after the remote call succeeds, so failed subscriptions are never replayed.
     */
    private boolean subscribe(String topic, OpenQDelegate callback, boolean group) {
        boolean isSuccess = false;

        if (!validTopic(topic)) {
            Log.d(TAG, "topic is illegal, only alpha, number and / is allowed");
        } else if (!isReady()) {
            Log.d(TAG, "OpenQService is not ready yet");
        } else if (TextUtils.isEmpty(topic)) {
            Log.e(TAG, "subscribe get null topic");
        } else {
            try {
                String realTopic = mService.subscribe(topic, callback, group);
                Subscriber subscriber = new Subscriber(topic, callback, group);
                // A second subscribe that returns the same topic replaces the earlier entry, so
                // only the latest callback and group flag are replayed.
                mSubscribers.put(realTopic, subscriber);
                isSuccess = true;
            } catch (RemoteException e) {
                Log.d(TAG, "subscribe:" + e);
            }
        }

        return isSuccess;
    }

    /**
     * Per-topic results are dropped; a caller that needs them must use the single-topic form.
     */
    public void subscribe(List<String> topics, OpenQDelegate callback, boolean group) {
        for (String topic : topics) {
            subscribe(topic, callback, group);
        }
    }

    public boolean unsubscribe(String topic) {
        return unsubscribe(topic, false);
    }

    public boolean unsubscribeGroup(String topic) {
        return unsubscribe(topic, true);
    }

    private boolean unsubscribe(String topic, boolean group) {
        boolean isSuccess = false;

        if (!validTopic(topic)) {
            Log.d(TAG, "topic is illegal, only alpha, number and / is allowed");
        } else if (!isReady()) {
            Log.d(TAG, "OpenQService is not ready yet");
        } else if (TextUtils.isEmpty(topic)) {
            Log.e(TAG, "unsubscribe get null topic");
        } else {
            try {
                String realTopic = mService.unsubscribe(topic, group);
                // Removes under the topic name the service returns, which matches the key that
                // subscribe stored.
                mSubscribers.remove(realTopic);
                isSuccess = true;
            } catch (RemoteException e) {
                Log.d(TAG, "unsubscribe:" + e);
            }
        }

        return isSuccess;
    }

    public void unsubscribe(List<String> topics, boolean group) {
        for (String topic : topics) {
            unsubscribe(topic, group);
        }
    }

    /**
     * Returns the service's packet id, or -1 when any check or call fails. For example, topic
     * "car/1" with text "hi" while online yields the service's id, while "car-1" yields -1 before
     * any remote call.
     */
    public long publishMessage(String topic, String text, IOpenQCmdCallback callback) {
        long packetId = -1;

        if (!validTopic(topic)) {
            Log.d(TAG, "topic is illegal, only alpha, number and / is allowed");
        } else if (TextUtils.isEmpty(topic) || TextUtils.isEmpty(text)) {
            Log.d(TAG, "empty topic or message");
        } else if (!isReady()) {
            Log.d(TAG, "OpenQService is not ready yet");
        } else {
            boolean online = false;
            try {
                // Publishing is refused while the service reports offline, rather than left to the
                // service.
                online = mService.isOnline();
            } catch (RemoteException e) {
                Log.d(TAG, "get online status:" + e);
                return packetId;
            }

            if (online) {
                try {
                    packetId = mService.publish(topic, text, callback);
                } catch (Exception e) {
                    Log.d(TAG, "publish message:" + e);
                }
            } else {
                Log.d(TAG, "OpenQService is not online yet");
            }
        }

        return packetId;
    }

    /**
     * Matches any single character that is not an ASCII letter, digit or slash.
     */
    private Pattern mPattern = Pattern.compile("[^a-zA-Z0-9/]");
    private boolean validTopic(String topic) {
        // a null topic is left to the callers' empty-topic check
        if (topic == null) {
            return true;
        }
        Matcher matcher = mPattern.matcher(topic);
        // The topic is valid when no such character is found: "a/b2" passes, "a b" fails on the
        // space, and "" passes here.
        return !matcher.find();
    }

    /**
     * Remembers the arguments of one successful subscribe so that reRegisterService can repeat it.
     */
    private class Subscriber {
        private String mTopic;
        private OpenQDelegate mCallback;
        private boolean mGroup;

        public Subscriber(String topic, OpenQDelegate callback, boolean group) {
            mTopic = topic;
            mCallback = callback;
            mGroup = group;
        }
    }

    /**
     * Moves each incoming message off the binder thread by posting its topic and message to the
     * handler thread as a two-element array.
     */
    private class OpenQCallback extends IOpenQCallback.Stub {
        @Override
        public void onMessage(String topic, String message) throws RemoteException {
            String[] results = new String[]{topic, message};
            mHandler.obtainMessage(EVENT_MESSAGE_ARRIVE, results).sendToTarget();
        }
    }

    private class InternalHandler extends Handler {
        InternalHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case EVENT_MESSAGE_ARRIVE:
                    break;

                case EVENT_RE_REGISTER:
                    reRegisterService();
                    break;
            }
        }
    }


}
