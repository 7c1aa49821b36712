package com.obdarex.qcall.voip.propeller;

/**
 * Video stats of one tile: size, delay (ms), frame rate and bit rate (kbps).
 */
public class VideoInfoData {
    public final int mWidth;
    public final int mHeight;
    public final int mDelay;
    public final int mFrameRate;
    public final int mBitRate;

    public VideoInfoData(int width, int height, int delay, int frameRate, int bitRate) {
        mWidth = width;
        mHeight = height;
        mDelay = delay;
        mFrameRate = frameRate;
        mBitRate = bitRate;
    }

    @Override
    public String toString() {
        // Example: 640, 480, 120, 15, 500 gives "640x480 120ms 15fps 500kbps".
        return mWidth + "x" + mHeight + " " + mDelay + "ms " + mFrameRate + "fps " + mBitRate + "kbps";
    }
}
