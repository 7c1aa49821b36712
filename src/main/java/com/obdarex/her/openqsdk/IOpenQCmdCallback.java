/*
 * Defines a Binder callback that reports the outcome of a publish as a success flag plus a long
 * id. Stub subclasses receive onPublishStatus from onTransact after the parcel is unpacked. Proxy
 * is the sending side: it packs the flag as an int and the id as a long and makes a blocking
 * transact with code 1. asInterface returns the local Stub when the binder lives in the same
 * process and otherwise wraps the binder in a Proxy. The write order in Proxy and the read order
 * in onTransact must stay identical.
 */
package com.obdarex.her.openqsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenQCmdCallback extends IInterface {
    public void onPublishStatus(boolean status, long id) throws RemoteException;

    public static abstract class Stub extends Binder implements IOpenQCmdCallback {

        /**
         * Must match between Proxy and onTransact; any other code falls through to Binder's
         * default handling.
         */
        static final int TRANSACTION_onPublishStatus = 0x01;
        /**
         * Token checked by enforceInterface, so a parcel meant for a different interface is
         * refused before any field is read.
         */
        private static final String DESCRIPTOR = "com.obdarex.her.openqsdk.IOpenQCmdCallback";

        public Stub() {
            this.attachInterface(this, IOpenQCmdCallback.Stub.DESCRIPTOR);
        }

        public static IOpenQCmdCallback asInterface(final IBinder obj) {
            if (obj == null) {
                return null;
            }
            final IInterface iin = (IInterface) obj.queryLocalInterface(
                    IOpenQCmdCallback.Stub.DESCRIPTOR);
            // The same-process case returns the implementation itself, so onPublishStatus then
            // runs directly on the caller's thread.
            if ((iin != null) && (iin instanceof IOpenQCmdCallback)) {
                return (IOpenQCmdCallback) iin;
            }
            return new IOpenQCmdCallback.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply,
                                  final int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(IOpenQCmdCallback.Stub.DESCRIPTOR);
                    return true;
                }
                case IOpenQCmdCallback.Stub.TRANSACTION_onPublishStatus: {
                    data.enforceInterface(IOpenQCmdCallback.Stub.DESCRIPTOR);
                    // Parcels carry no boolean here, so any nonzero int reads as true, matching
                    // the proxy's 1 or 0.
                    final boolean _arg0 = 0 != data.readInt();
                    // The id is read after the flag, mirroring the proxy's write order.
                    final long _arg1 = data.readLong();
                    this.onPublishStatus(_arg0, _arg1);
                    // Written only after onPublishStatus returns normally, telling the caller the
                    // call completed.
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above are passed to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IOpenQCmdCallback {
            private IBinder mRemote;

            Proxy(final IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IOpenQCmdCallback.Stub.DESCRIPTOR;
            }

            @Override
            public void onPublishStatus(final boolean status, final long id)
                    throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IOpenQCmdCallback.Stub.DESCRIPTOR);
                    // Example: status true goes out as 1 and false as 0.
                    _data.writeInt(status ? 1 : 0);
                    _data.writeLong(id);
                    // Flag 0 means the caller waits for the reply rather than sending one-way.
                    this.mRemote.transact(Stub.TRANSACTION_onPublishStatus, _data, _reply, 0);
                    // Rethrows an exception that the receiving side recorded in the reply.
                    _reply.readException();
                } finally {
                    // Recycled in finally so the pooled parcels are freed even if transact fails.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
