package obdarex.com.qloveaicore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the AIDL interface of the device's audio service ("qloveai.audio"), with the
 * methods AIManager calls. Its Stub works in-process only: the service implementation subclasses
 * Stub and is published in the same process; there is no Proxy for another process.
 */
public interface IAudioRouter extends IInterface {
    void startRecord(int sampleRateHz, int channelConfig, int audioFormat, IAudioDataEvent cb)
            throws RemoteException;

    void stopRecord() throws RemoteException;

    int readAudioData(byte[] pcmBuffer) throws RemoteException;

    void onAsrEvent(String jsonResult) throws RemoteException;

    /**
     * Unlike generated AIDL code, there is no onTransact, so transact reaches none of these
     * methods.
     */
    abstract class Stub extends Binder implements IAudioRouter {
        private static final String DESCRIPTOR = "obdarex.com.qloveaicore.IAudioRouter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local implementation, or null for a binder of another process (not supported). */
        public static IAudioRouter asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IAudioRouter ? (IAudioRouter) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
