/*
 * Defines the main Binder interface through which a client in another process subscribes to
 * topics, unsubscribes, publishes messages, and queries a shadow string and an online flag. Each
 * of the five calls has its own transaction code. Proxy marshals the arguments in a fixed order,
 * sends them through the remote binder and reads back the result. Stub.onTransact reads the
 * arguments in that same order, calls the implementer's method and writes the result. Callback
 * arguments travel as binders: subscribe hands over an IOpenQCallback for incoming messages, and
 * publish hands over an IOpenQCmdCallback for the publish outcome. The service calls those back
 * through their own Proxy classes. asInterface returns the implementation directly when it lives
 * in the calling process.
 */
package com.obdarex.her.openqsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenQInterface extends IInterface {

    public String subscribe(String topic, IOpenQCallback callback, boolean share)
            throws RemoteException;

    public String unsubscribe(String topic, boolean share) throws RemoteException;

    public long publish(String topic, String msg, IOpenQCmdCallback callback)
            throws RemoteException;

    public String getShadow(String clientId) throws RemoteException;

    public boolean isOnline() throws RemoteException;

    public static abstract class Stub extends Binder implements IOpenQInterface {

        /**
         * Codes 1 to 5 identify the five calls; Proxy and onTransact must agree on each value, and
         * adding a call needs a new unused code.
         */
        static final int TRANSACTION_subscribe = 0x01;
        static final int TRANSACTION_unsubscribe = 0x02;
        static final int TRANSACTION_publish = 0x03;
        static final int TRANSACTION_getShadow = 0x04;
        static final int TRANSACTION_isOnline = 0x05;

        /**
         * Written as the first item of every request and checked by enforceInterface before any
         * argument is read.
         */
        private static final String DESCRIPTOR = "com.obdarex.her.openqsdk.IOpenQInterface";

        public Stub() {
            this.attachInterface(this, IOpenQInterface.Stub.DESCRIPTOR);
        }

        public static IOpenQInterface asInterface(final IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local binder yields the Stub instance itself, so calls in the same process skip
            // parceling.
            final IInterface iin = (IInterface) obj.queryLocalInterface(
                    IOpenQInterface.Stub.DESCRIPTOR);
            if ((iin != null) && (iin instanceof IOpenQInterface)) {
                return (IOpenQInterface) iin;
            }
            return new IOpenQInterface.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply,
                                  final int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(IOpenQInterface.Stub.DESCRIPTOR);
                    return true;
                }
                // Argument order is topic, callback binder, then share flag, matching
                // Proxy.subscribe.
                case IOpenQInterface.Stub.TRANSACTION_subscribe: {
                    data.enforceInterface(IOpenQInterface.Stub.DESCRIPTOR);
                    final String _arg0 = data.readString();
                    // The received binder is turned back into a callback; a null binder yields a
                    // null callback, and one from another process becomes a Proxy the service can
                    // call later.
                    final IOpenQCallback _arg1 = IOpenQCallback.Stub.asInterface(
                            data.readStrongBinder());
                    // Any nonzero int is read as true.
                    final boolean _arg2 = 0 != data.readInt();
                    final String _result = this.subscribe(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    // The result follows the no-exception marker, which is exactly where Proxy
                    // reads it after readException.
                    reply.writeString(_result);
                    return true;
                }
                case IOpenQInterface.Stub.TRANSACTION_unsubscribe: {
                    data.enforceInterface(IOpenQInterface.Stub.DESCRIPTOR);
                    final String _arg0 = data.readString();
                    // Unsubscribe sends no callback, only topic and share flag.
                    final boolean _arg1 = 0 != data.readInt();
                    final String _result = this.unsubscribe(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case IOpenQInterface.Stub.TRANSACTION_publish: {
                    data.enforceInterface(IOpenQInterface.Stub.DESCRIPTOR);
                    final String _arg0 = data.readString();
                    final String _arg1 = data.readString();
                    // The publish callback may be null when the caller passed none; the
                    // implementation must cope with that.
                    final IOpenQCmdCallback _arg2 = IOpenQCmdCallback.Stub.asInterface(
                            data.readStrongBinder());
                    final long _result = this.publish(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    // Publish returns a long, written with writeLong to match Proxy's readLong.
                    reply.writeLong(_result);
                    return true;
                }
                case IOpenQInterface.Stub.TRANSACTION_getShadow: {
                    data.enforceInterface(IOpenQInterface.Stub.DESCRIPTOR);
                    final String _arg0 = data.readString();
                    final String _result = this.getShadow(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case IOpenQInterface.Stub.TRANSACTION_isOnline: {
                    data.enforceInterface(IOpenQInterface.Stub.DESCRIPTOR);
                    final boolean _result = this.isOnline();
                    reply.writeNoException();
                    // The boolean result travels as 1 or 0.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
            }
            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side of the interface: every method follows the same sequence of obtain, write
         * token and arguments, blocking transact, readException, read result, and recycle.
         */
        private static class Proxy implements IOpenQInterface {
            private IBinder mRemote;

            Proxy(final IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public String subscribe(final String topic, final IOpenQCallback callback,
                                    final boolean share) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                final String _result;
                try {
                    _data.writeInterfaceToken(IOpenQInterface.Stub.DESCRIPTOR);
                    _data.writeString(topic);
                    // A null callback is sent as a null binder rather than failing here.
                    _data.writeStrongBinder(
                            (callback != null) ? callback.asBinder() : null);
                    _data.writeInt(share ? 1 : 0);
                    // Flag 0 makes the call block until the service's subscribe returns.
                    this.mRemote.transact(IOpenQInterface.Stub.TRANSACTION_subscribe, _data,
                            _reply, 0);
                    // Rethrows a remote exception before the result is read, so _result is only
                    // assigned on success.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    // Both parcels are recycled in finally, even when transact or readException
                    // throws.
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String unsubscribe(final String topic, final boolean share)
                    throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                final String _result;
                try {
                    _data.writeInterfaceToken(IOpenQInterface.Stub.DESCRIPTOR);
                    _data.writeString(topic);
                    // Share is sent as an int because the parcel is read back with readInt.
                    _data.writeInt(share ? 1 : 0);
                    this.mRemote.transact(IOpenQInterface.Stub.TRANSACTION_unsubscribe, _data,
                            _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long publish(final String topic, final String msg, final IOpenQCmdCallback callback)
                    throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                final long _result;
                try {
                    _data.writeInterfaceToken(IOpenQInterface.Stub.DESCRIPTOR);
                    _data.writeString(topic);
                    _data.writeString(msg);
                    // The callback goes after topic and message, the position onTransact reads it
                    // from.
                    _data.writeStrongBinder(
                            (callback != null) ? callback.asBinder() : null);
                    this.mRemote.transact(IOpenQInterface.Stub.TRANSACTION_publish, _data,
                            _reply, 0);
                    _reply.readException();
                    // The long returned by the service's publish is passed back unchanged.
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getShadow(final String clientId) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                final String _result;
                try {
                    _data.writeInterfaceToken(IOpenQInterface.Stub.DESCRIPTOR);
                    // The client id is the only argument for this call.
                    _data.writeString(clientId);
                    this.mRemote.transact(IOpenQInterface.Stub.TRANSACTION_getShadow, _data,
                            _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isOnline() throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                final boolean _result;
                try {
                    // No arguments follow the token; the request carries only the descriptor.
                    _data.writeInterfaceToken(IOpenQInterface.Stub.DESCRIPTOR);
                    this.mRemote.transact(IOpenQInterface.Stub.TRANSACTION_isOnline, _data,
                            _reply, 0);
                    _reply.readException();
                    // Nonzero means online, mirroring the 1 or 0 written by onTransact.
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder so this proxy can be passed on to other calls.
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IOpenQInterface.Stub.DESCRIPTOR;
            }
        }
    }
}
