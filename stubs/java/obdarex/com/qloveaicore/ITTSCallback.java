package obdarex.com.qloveaicore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the AI-core AIDL callback ITTSCallback: TTS playback events. Its Stub is an in-
 * process binder (the service calls the object directly); there is no Proxy for another process.
 */
public interface ITTSCallback extends IInterface {
    void onTTSPlayBegin(String ttsId) throws RemoteException;

    void onTTSPlayEnd(String ttsId) throws RemoteException;

    void onTTSPlayProgress(String ttsId, int percent) throws RemoteException;

    void onTTSPlayError(String ttsId, int errorCode, String errorMsg) throws RemoteException;

    /**
     * Unlike generated AIDL: no descriptor attached, no asInterface.
     */
    abstract class Stub extends Binder implements ITTSCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
