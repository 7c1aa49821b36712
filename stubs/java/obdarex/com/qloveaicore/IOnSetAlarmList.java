package obdarex.com.qloveaicore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the AI-core AIDL callback IOnSetAlarmList: the outcome of setting an alarm. Its
 * Stub is an in-process binder (the service calls the object directly); there is no Proxy for
 * another process.
 */
public interface IOnSetAlarmList extends IInterface {
    void onSetAlarmList(int errorcode, String errorMessage, int alarmIndex) throws RemoteException;

    /**
     * Unlike a generated AIDL Stub: no descriptor attached, no asInterface.
     */
    abstract class Stub extends Binder implements IOnSetAlarmList {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
