/*
 * Holder for channel name and encryption settings; reset is empty, so fields keep Java defaults.
 */
package com.obdarex.qcall.voip.openvcall.model;

public class CurrentUserSettings {
    public String mChannelName;
    public int mEncryptionModeIndex;
    public String mEncryptionKey;

    public CurrentUserSettings() {
        reset();
    }

    public void reset() {
    }
}
