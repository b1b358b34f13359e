/*
 * Defines a one-method Binder interface that carries an array of table names across processes.
 * Stub is the receiving side: it unpacks incoming transactions and calls onInvalidation on its
 * subclass. Proxy is the sending side: it packs the descriptor token and the array into a Parcel
 * and sends them one-way. asInterface chooses between the two, returning the local object when the
 * binder lives in the same process and a Proxy otherwise.
 */
package app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidation(String[] tables) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        /**
         * Proxy writes this string as the interface token and Stub checks it, so both sides must
         * use the same value or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationCallback";

        static final int TRANSACTION_onInvalidation = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a MultiInstanceInvalidationCallback interface,
         * generating a proxy if needed.
         */
        public static MultiInstanceInvalidationCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof MultiInstanceInvalidationCallback))) {
                return ((MultiInstanceInvalidationCallback) iin);
            }
            return new MultiInstanceInvalidationCallback.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // An INTERFACE_TRANSACTION asks for the descriptor itself, so it is answered in the
            // reply rather than dispatched.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            } else if (code == TRANSACTION_onInvalidation) {
                // The token is checked before the array is read, which keeps the read order
                // matching Proxy's write order: token first, then string array.
                data.enforceInterface(descriptor);
                String[] _arg0 = data.createStringArray();
                onInvalidation(_arg0);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        static final class Proxy implements MultiInstanceInvalidationCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final void onInvalidation(String[] tables) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringArray(tables);
                    // FLAG_ONEWAY with a null reply returns without waiting for the remote side,
                    // so no result or remote exception comes back.
                    mRemote.transact(Stub.TRANSACTION_onInvalidation, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
