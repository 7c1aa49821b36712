package io.agora;

import android.content.Context;

/**
 * Stand-in for Agora signalling's AgoraAPI: the factory the app calls. Like the SDK it hands out
 * one client per process; a test that needs a peer creates a second AgoraAPIOnlySignal with its
 * public constructor.
 */
public class AgoraAPI {
    private static AgoraAPIOnlySignal sInstance;

    public static synchronized AgoraAPIOnlySignal getInstance(Context context, String appId) {
        if (sInstance == null) {
            sInstance = new AgoraAPIOnlySignal(context, appId);
        }
        return sInstance;
    }
}
