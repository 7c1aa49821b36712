/*
 * Engine settings; reset clears only the channel, keeping profile and uid.
 */
package com.obdarex.qcall.voip.openvcall.model;

public class EngineConfig {
    public int mVideoProfile;
    public String mChannel;
    public int mUid;

    public void reset() {
        mChannel = null;
    }

    EngineConfig() {
    }

}
