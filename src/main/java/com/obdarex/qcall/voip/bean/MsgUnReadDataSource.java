package com.obdarex.qcall.voip.bean;

/**
 * 未读消息数据源: a session-wide singleton; unInstance drops it at session end so the next
 * getInstance starts fresh.
 */
public class MsgUnReadDataSource {
    private static MsgUnReadDataSource sInstance;

    private MsgUnReadDataSource() {
    }

    public static synchronized MsgUnReadDataSource getInstance() {
        if (sInstance == null) {
            sInstance = new MsgUnReadDataSource();
        }
        return sInstance;
    }

    /**
     * This is an instance method but it clears the shared instance. Holders keep the old object,
     * and the next getInstance creates a new one.
     */
    public void unInstance() {
        synchronized (MsgUnReadDataSource.class) {
            sInstance = null;
        }
    }
}
