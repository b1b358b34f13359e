/*
 * Binder interface with three calls: register, which returns an int client id; unregister; and
 * one-way broadcastInvalidation, which carries a client id and table names. Stub is the receiving
 * side: it attaches itself under the descriptor string and decodes incoming transactions in
 * onTransact into calls on the subclass's methods. Proxy is the calling side: it writes each
 * call's arguments into a Parcel and sends them to a remote binder with the matching transaction
 * code. Stub.onTransact and Proxy must agree on codes 1 to 3 and on the order in which each
 * argument is written and read.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationService extends IInterface {
    int register(final IMultiInstanceInvalidationCallback callback, final String packageName) throws RemoteException;

    void unregister(final IMultiInstanceInvalidationCallback callback, final int clientId) throws RemoteException;

    void broadcastInvalidation(final int clientId, final String[] tables) throws RemoteException;

    public abstract static class Stub extends Binder implements IMultiInstanceInvalidationService {

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in wrapBinder
            // return it directly.
            this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        /**
         * Returns null for a null binder. Returns the object itself when the binder lives in this
         * process and implements this interface, and otherwise a Proxy that marshals each call.
         */
        public static IMultiInstanceInvalidationService wrapBinder(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface localInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
            if (localInterface != null && localInterface instanceof IMultiInstanceInvalidationService) {
                return (IMultiInstanceInvalidationService)localInterface;
            }
            return new Stub.Proxy(binder);
        }

        public static IMultiInstanceInvalidationService getDefaultImpl() {
            return null;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case first checks the interface token the Proxy wrote, then reads arguments in
         * exactly the order the Proxy wrote them; unknown codes go to Binder's default handling.
         */
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                case 1598968902: {
                    // Replies with the descriptor string so a caller can check which interface
                    // this binder implements.
                    reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                }
                case 3: {
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    // No reply is written, since the Proxy sends this call one-way with a null
                    // reply Parcel.
                    this.broadcastInvalidation(data.readInt(), data.createStringArray());
                    return true;
                }
                case 2: {
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    this.unregister(IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case 1: {
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    final int clientId = this.register(IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readString());
                    // writeNoException comes before the result because the Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(clientId);
                    return true;
                }
            }
        }

        static final class Proxy implements IMultiInstanceInvalidationService
        {
            private IBinder remote;

            Proxy(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int register(final IMultiInstanceInvalidationCallback callback, final String packageName) throws RemoteException {
                // Both parcels come from the Parcel pool and go back to it in finally, even when
                // transact or readException throws.
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    IBinder binder = null;
                    if (callback != null) {
                        binder = callback.asBinder();
                    }
                    // A null callback is written as a null binder.
                    data.writeStrongBinder(binder);
                    data.writeString(packageName);
                    if (!this.remote.transact(1, data, reply, 0)) {
                        Stub.getDefaultImpl();
                    }
                    // Rethrows any exception the remote side wrote into the reply; otherwise the
                    // client id follows.
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregister(final IMultiInstanceInvalidationCallback callback, final int clientId) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    IBinder binder;
                    if (callback != null) {
                        binder = callback.asBinder();
                    }
                    else {
                        binder = null;
                    }
                    data.writeStrongBinder(binder);
                    data.writeInt(clientId);
                    if (!this.remote.transact(2, data, reply, 0)) {
                        Stub.getDefaultImpl();
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void broadcastInvalidation(final int clientId, final String[] tables) throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeInt(clientId);
                    data.writeStringArray(tables);
                    // FLAG_ONEWAY makes transact return without waiting for the remote call, so
                    // there is no reply to read.
                    if (!this.remote.transact(3, data, (Parcel)null, IBinder.FLAG_ONEWAY)) {
                        Stub.getDefaultImpl();
                    }
                }
                finally {
                    data.recycle();
                }
            }
        }
    }
}
