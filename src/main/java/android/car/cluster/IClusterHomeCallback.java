/*
 * Defines a Binder IPC contract through which cluster home state is pushed to a listener in two
 * one-way calls: a cluster state object with an int of changes, and a raw byte array of navigation
 * state. A sender wraps an IBinder with Stub.asInterface. When the binder is in the same process
 * this returns the local object itself; otherwise it returns a Proxy that marshals the arguments
 * into a Parcel and transacts without waiting for a reply. On the receiving side, Stub.onTransact
 * reads the same fields back in the same order and dispatches to the subclass's method. A
 * process-wide default implementation, installable once, takes the call when a proxied transaction
 * reports failure.
 */
package android.car.cluster;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callbacks to inform ClusterHome states.
 */
public interface IClusterHomeCallback extends IInterface {
    /**
     * Interface token written first into every outgoing Parcel and checked by enforceInterface on
     * receipt, so a transaction written for another interface is rejected; it is also the answer
     * to INTERFACE_TRANSACTION.
     */
    String DESCRIPTOR = "android.car.cluster.IClusterHomeCallback";

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements IClusterHomeCallback {

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns the
            // object itself, which is what lets asInterface skip the Proxy within one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an android.car.cluster.IClusterHomeCallback interface,
         * generating a proxy if needed.
         *
         * @return android.car.cluster.IClusterHomeCallback
         */
        public static IClusterHomeCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A non-null result of this interface type means the binder is local, so calls go
            // straight to the object with no Parcel marshalling.
            if (((iin != null) && (iin instanceof IClusterHomeCallback))) {
                return ((IClusterHomeCallback) iin);
            }
            // The binder is remote: every call on the returned object is marshalled through the
            // Proxy.
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query by writing to reply, unlike the two
                    // one-way calls below, which never touch reply.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onClusterStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    ClusterState _arg0;
                    // Mirrors the Proxy's layout: a flag int of 1 means a ClusterState follows and
                    // 0 means the sender passed null, then the changes int; reading in any other
                    // order would misparse the Parcel.
                    if ((0 != data.readInt())) {
                        _arg0 = ClusterState.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onClusterStateChanged(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onNavigationStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    // Reads the length-prefixed array that the Proxy wrote with writeByteArray, so
                    // the receiver gets the same bytes the sender passed.
                    _arg0 = data.createByteArray();
                    this.onNavigationStateChanged(_arg0);
                    return true;
                }
                default: {
                    // Codes other than the descriptor query and the two calls are left to Binder's
                    // own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /** Proxy that forwards calls to a remote binder. */
        private static class Proxy implements IClusterHomeCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return (mRemote);
            }

            public String getInterfaceDescriptor() {
                return (DESCRIPTOR);
            }

            @Override
            public void onClusterStateChanged(ClusterState state, int changes) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    // The token must come first because onTransact calls enforceInterface before
                    // reading any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((state != null)) {
                        _data.writeInt(1);
                        state.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(changes);
                    // FLAG_ONEWAY makes transact return without waiting for the receiver and with
                    // a null reply, so nothing is read back; if transact returns false and a
                    // default implementation is installed, the same call is made on it locally
                    // instead.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onClusterStateChanged, _data, null,
                            IBinder.FLAG_ONEWAY);
                    if (!_status && (getDefaultImpl() != null)) {
                        getDefaultImpl().onClusterStateChanged(state, changes);
                        return;
                    }
                } finally {
                    // Recycled in finally so the pooled Parcel is returned even when transact
                    // throws.
                    _data.recycle();
                }
            }

            @Override
            public void onNavigationStateChanged(byte[] navigationState) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(navigationState);
                    // Same one-way send and default-implementation fallback as
                    // onClusterStateChanged, with the byte array as the only argument after the
                    // token.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onNavigationStateChanged,
                            _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && (getDefaultImpl() != null)) {
                        getDefaultImpl().onNavigationStateChanged(navigationState);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Fallback shared by every Proxy in the process and installed by setDefaultImpl.
             */
            public static IClusterHomeCallback sDefaultImpl;
        }

        /**
         * Installs the fallback at most once: a second call after a non-null install throws
         * IllegalStateException, while passing null installs nothing and returns false, leaving a
         * later call free to succeed.
         */
        public static boolean setDefaultImpl(IClusterHomeCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if ((impl != null)) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IClusterHomeCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Both sides must agree on these codes, which are FIRST_CALL_TRANSACTION plus 1 and plus
         * 2; a sender and receiver using different offsets would dispatch the wrong method.
         */
        static final int TRANSACTION_onClusterStateChanged = (IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_onNavigationStateChanged = (IBinder.FIRST_CALL_TRANSACTION
                + 2);
    }

    public void onClusterStateChanged(ClusterState state, int changes) throws RemoteException;

    public void onNavigationStateChanged(byte[] navigationState) throws RemoteException;

    /**
     * No-op implementation whose asBinder returns null, so it has no binder that could be sent to
     * another process.
     */
    public static class Default implements IClusterHomeCallback {
        @Override
        public void onClusterStateChanged(ClusterState state, int changes) throws RemoteException {
        }

        @Override
        public void onNavigationStateChanged(byte[] navigationState) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
