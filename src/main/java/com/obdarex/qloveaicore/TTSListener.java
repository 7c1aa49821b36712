/*
 * Receives text-to-speech playback events for a given ttsId through the ITTSCallback AIDL stub:
 * begin, end, percent progress and errors with a code and message.
 */
package com.obdarex.qloveaicore;

import obdarex.com.qloveaicore.ITTSCallback;

abstract public class TTSListener extends ITTSCallback.Stub {
    @Override
    abstract public void onTTSPlayBegin(String ttsId);
    @Override
    abstract public void onTTSPlayEnd(String ttsId);

    @Override
    abstract public void onTTSPlayProgress(String ttsId, int percent);

    @Override
    abstract public void onTTSPlayError(String ttsId, int errorCode, String errorMsg);
}
