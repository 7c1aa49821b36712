package obdarex.com.qloveaicore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the AI-core AIDL callback IAudioDataEvent: audio data events of the audio router.
 * Its Stub is an in-process binder (the service calls the object directly); there is no Proxy for
 * another process.
 */
public interface IAudioDataEvent extends IInterface {
    void onAudioDataEvent(int event, String jsonParam) throws RemoteException;

    /**
     * Unlike a generated AIDL Stub, this attaches no descriptor and has no asInterface.
     */
    abstract class Stub extends Binder implements IAudioDataEvent {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
