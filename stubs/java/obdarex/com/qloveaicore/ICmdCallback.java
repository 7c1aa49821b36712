package obdarex.com.qloveaicore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.tencent.xiaowei.info.QLoveResponseInfo;

/**
 * Stand-in for the AI-core AIDL callback ICmdCallback: responses, commands and wake-up events from
 * the core. Its Stub is an in-process binder (the service calls the object directly); there is no
 * Proxy for another process.
 */
public interface ICmdCallback extends IInterface {
    void handleQLoveResponseInfo(String jsonParam, QLoveResponseInfo responseInfo, byte[] payload)
            throws RemoteException;

    String processCmd(String jsonParam) throws RemoteException;

    void handleWakeupEvent(int eventId, String eventInfo) throws RemoteException;

    /**
     * Unlike a generated AIDL Stub: no descriptor attached, no asInterface.
     */
    abstract class Stub extends Binder implements ICmdCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
