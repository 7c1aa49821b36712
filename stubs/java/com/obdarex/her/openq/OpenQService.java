package com.obdarex.her.openq;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.obdarex.her.openqsdk.IOpenQCallback;
import com.obdarex.her.openqsdk.IOpenQCmdCallback;
import com.obdarex.her.openqsdk.IOpenQInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the QLove device's OpenQ push service ("openqservice"), published in-process. It is
 * its own broker: a publish while online reaches the subscribers of that topic (onMessage) and is
 * broadcast as com.obdarex.her.openq.push_message (extras topic, message), then the publisher gets
 * onPublishStatus(true, id). setOnline broadcasts com.obdarex.her.openq.online_status (extra
 * status). Subscriptions return the topic as their real topic. There are no device shadows.
 */
public class OpenQService extends IOpenQInterface.Stub {
    private final Context context;
    private final Map<String, List<IOpenQCallback>> subscribers = new LinkedHashMap<>();
    private boolean online;
    private long nextId;

    public OpenQService(Context context) {
        this.context = context;
    }

    public synchronized void setOnline(boolean online) {
        this.online = online;
        context.sendBroadcast(new Intent("com.obdarex.her.openq.online_status").putExtra("status", online));
    }

    @Override
    public synchronized boolean isOnline() {
        return online;
    }

    @Override
    public synchronized String subscribe(String topic, IOpenQCallback callback, boolean share) {
        if (!subscribers.containsKey(topic)) {
            subscribers.put(topic, new ArrayList<IOpenQCallback>());
        }
        if (!subscribers.get(topic).contains(callback)) {
            subscribers.get(topic).add(callback);
        }
        return topic;
    }

    @Override
    public synchronized String unsubscribe(String topic, boolean share) {
        subscribers.remove(topic);
        return topic;
    }

    @Override
    public long publish(String topic, String msg, IOpenQCmdCallback callback) throws RemoteException {
        List<IOpenQCallback> to;
        long id;
        synchronized (this) {
            if (!online) {
                return -1;
            }
            id = ++nextId;
            to = subscribers.containsKey(topic) ? new ArrayList<>(subscribers.get(topic)) : new ArrayList<IOpenQCallback>();
        }
        for (IOpenQCallback cb : to) {
            cb.onMessage(topic, msg);
        }
        context.sendBroadcast(new Intent("com.obdarex.her.openq.push_message").putExtra("topic", topic).putExtra("message", msg));
        if (callback != null) {
            callback.onPublishStatus(true, id);
        }
        return id;
    }

    @Override
    public String getShadow(String clientId) {
        throw new UnsupportedOperationException("no device shadows on the stand-in OpenQ service");
    }
}
