package obdarex.com.qloveaicore;

import android.os.RemoteException;

/**
 * Stand-in for the QLove device's audio router ("qloveai.audio"), published in-process. It has no
 * microphone: between startRecord and stopRecord, readAudioData fills the buffer with silence (the
 * PCM zero level) and returns its length; outside a recording it returns -1. The record callback
 * gets EVENT_START, EVENT_STOP and, for each ASR result passed to onAsrEvent, EVENT_ASR.
 */
public class AudioRouterService extends IAudioRouter.Stub {
    public static final int EVENT_START = 0, EVENT_STOP = 1, EVENT_ASR = 2;

    private IAudioDataEvent recording;

    @Override
    public synchronized void startRecord(int sampleRateHz, int channelConfig, int audioFormat, IAudioDataEvent cb) throws RemoteException {
        recording = cb;
        cb.onAudioDataEvent(EVENT_START, "{\"sampleRate\":" + sampleRateHz + ",\"channelConfig\":" + channelConfig + ",\"audioFormat\":" + audioFormat + "}");
    }

    @Override
    public synchronized void stopRecord() throws RemoteException {
        if (recording != null) {
            IAudioDataEvent cb = recording;
            recording = null;
            cb.onAudioDataEvent(EVENT_STOP, "{}");
        }
    }

    @Override
    public synchronized int readAudioData(byte[] pcmBuffer) {
        if (recording == null) {
            return -1;
        }
        java.util.Arrays.fill(pcmBuffer, (byte) 0);
        return pcmBuffer.length;
    }

    @Override
    public synchronized void onAsrEvent(String jsonResult) throws RemoteException {
        if (recording != null) {
            recording.onAudioDataEvent(EVENT_ASR, jsonResult);
        }
    }
}
