package obdarex.com.qloveaicore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the AI-core AIDL callback IOnGetAlarmList: the result of reading the alarm list.
 * Its Stub is an in-process binder (the service calls the object directly); there is no Proxy for
 * another process.
 */
public interface IOnGetAlarmList extends IInterface {
    void onGetAlarmList(int errorCode, String errorMessage, String[] result) throws RemoteException;

    /**
     * Unlike a generated AIDL Stub: no descriptor attached, no asInterface.
     */
    abstract class Stub extends Binder implements IOnGetAlarmList {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
