/*
 * Loads a native library when the class loads and toggles preprocessing through it.
 */
package com.obdarex.qcall.voip.propeller.preprocessing;

public class VideoPreProcessing {

    static {
        System.loadLibrary("apm-plugin-video-preprocessing");
    }

    public native void enablePreProcessing(boolean enabled);

}
