package com.obdarex.qcall.voip.propeller.headset;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 耳机插拔状态分发: the headset receivers report here, and every registered listener is told.
 * The first extra passed on is the headset type (TYPE_WIRED or TYPE_BLUETOOTH).
 */
public class HeadsetPlugManager {
    public static final int TYPE_WIRED = 1;
    public static final int TYPE_BLUETOOTH = 2;

    private static HeadsetPlugManager sInstance;
    /**
     * Used as a concurrent set, with unused values, so a listener may register or unregister
     * during a notify.
     */
    private final ConcurrentHashMap<IHeadsetPlugListener, Integer> mListeners = new ConcurrentHashMap<>();

    private HeadsetPlugManager() {
    }

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized HeadsetPlugManager getInstance() {
        if (sInstance == null) {
            sInstance = new HeadsetPlugManager();
        }
        return sInstance;
    }

    public void registerHeadsetPlugListener(IHeadsetPlugListener listener) {
        mListeners.put(listener, 0);
    }

    public void unregisterHeadsetPlugListener(IHeadsetPlugListener listener) {
        mListeners.remove(listener);
    }

    public void notifyHeadsetPlugged(boolean plugged, Object... extraData) {
        for (IHeadsetPlugListener listener : mListeners.keySet()) {
            listener.notifyHeadsetPlugged(plugged, extraData);
        }
    }
}
