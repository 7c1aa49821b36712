/*
 * Defines a Binder interface with one call, onMessage, that pushes a topic and message string
 * across processes. Stub is the receiving side: an implementer subclasses it, and onTransact
 * unpacks each incoming parcel and calls onMessage. Proxy is the sending side: it writes the
 * interface token and both strings into a parcel and sends transaction code 1 through the remote
 * binder. asInterface picks between the two, returning the local object when the binder lives in
 * this process and a Proxy otherwise. Both sides must write and read the strings in the same
 * order.
 */
package com.obdarex.her.openqsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenQCallback extends IInterface {
    public void onMessage(String topic, String message) throws RemoteException;

    public static abstract class Stub extends Binder implements IOpenQCallback {

        /**
         * Shared by Proxy and onTransact to name the call; changing it on one side only would make
         * calls fall through to Binder's default handling.
         */
        static final int TRANSACTION_onMessage = 0x01;
        /**
         * Registered by the constructor and written as the token by Proxy; enforceInterface
         * rejects parcels whose token differs.
         */
        private static final String DESCRIPTOR = "com.obdarex.her.openqsdk.IOpenQCallback";

        public Stub() {
            this.attachInterface(this, IOpenQCallback.Stub.DESCRIPTOR);
        }

        public static IOpenQCallback asInterface(final IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder in this process returns the object attached by the Stub constructor, so
            // calls skip marshalling entirely.
            final IInterface iin = (IInterface) obj.queryLocalInterface(
                    IOpenQCallback.Stub.DESCRIPTOR);
            if ((iin != null) && (iin instanceof IOpenQCallback)) {
                return (IOpenQCallback) iin;
            }
            return new IOpenQCallback.Stub.Proxy(obj);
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
                // Answers the framework's descriptor query with this interface's name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(IOpenQCallback.Stub.DESCRIPTOR);
                    return true;
                }
                case IOpenQCallback.Stub.TRANSACTION_onMessage: {
                    data.enforceInterface(IOpenQCallback.Stub.DESCRIPTOR);
                    // Topic is read before message because Proxy writes them in that order.
                    final String _arg0 = data.readString();
                    final String _arg1 = data.readString();
                    this.onMessage(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IOpenQCallback {
            private IBinder mRemote;

            Proxy(final IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IOpenQCallback.Stub.DESCRIPTOR;
            }

            @Override
            public void onMessage(final String topic, final String message)
                    throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IOpenQCallback.Stub.DESCRIPTOR);
                    _data.writeString(topic);
                    _data.writeString(message);
                    // Flag 0 makes the call synchronous, so the caller blocks until the receiver's
                    // onMessage returns.
                    this.mRemote.transact(Stub.TRANSACTION_onMessage, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels return to the pool even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
