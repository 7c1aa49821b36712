/*
 * Process-wide singleton that hands out ack ids in a cycle, keeping them within the single byte
 * that packets use for them.
 */
package com.obdarex.socket.helper;

public class SocketAckGenerator {

    private static SocketAckGenerator sInstance;
    private Object mSyncObj = new Object();
    private volatile int mCurrentAckId = 1;

    private SocketAckGenerator() {
    }

    public static SocketAckGenerator getInstance() {
        // Locking on the class makes the lazy creation happen once, even when the first calls are
        // concurrent.
        synchronized (SocketAckGenerator.class) {
            if (sInstance == null) {
                sInstance = new SocketAckGenerator();
            }
            return sInstance;
        }
    }

    public int generateNewAckId() {
        synchronized (mSyncObj) {
            // The increment comes before the check, so the first id is 2 and the id after 127 is
            // 1. The lock keeps the increment and the wrap atomic.
            ++mCurrentAckId;
            if (mCurrentAckId > 127) {
                mCurrentAckId = 1;
            }
            return mCurrentAckId;
        }
    }

}
