/*
 * A binder interface with a single call, send, which hands a Bundle across a binder and returns an
 * int. Stub.asInterface picks the caller's path. If the binder belongs to a same-process
 * implementation, calls go to it directly. Otherwise Proxy2 writes the request into a Parcel,
 * performs a blocking transact, and reads the result or a rethrown remote exception from the
 * reply.
 */
package receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
    public int send(Bundle bundle) throws RemoteException;

    /**
     * Binder base for implementations. Callers in other processes reach it through Proxy2, which
     * asInterface hands out.
     */
    public static abstract class Stub extends Binder implements ReceiverService {
        public static final int TRANSACTION_send = 0;

        public Stub() {
            super();
        }

        public static ReceiverService asInterface(IBinder binder) {
            // queryLocalInterface returns a non-null result only when the binder was created in
            // this process and registered under this descriptor. In that case no marshalling is
            // needed.
            IInterface localInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if ((localInterface != null) && ((localInterface instanceof ReceiverService))) {
                return ((ReceiverService) localInterface);
            }

            // A new proxy is created on every call, and it wraps the binder without caching.
            return new Proxy2(binder);
        }

        public static class Proxy2 implements ReceiverService {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                super();
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override  // com.facebook.ppml.receiver.IReceiverService
            public int send(Bundle bundle) throws RemoteException {
                int result;
                // Both parcels come from the platform pool and must be recycled exactly once,
                // which the finally block guarantees even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token is written first, so the receiving side can check that the parcel
                    // was meant for this interface descriptor.
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // The int 1 goes ahead of the bundle's contents as a presence marker. The
                    // bundle must not be null, or writeToParcel throws NullPointerException before
                    // any transaction.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    // Flags 0 make this a synchronous call that blocks until the remote side has
                    // filled reply.
                    if(!this.remote.transact(1, data, reply, 0))
                    {
                        int transaction2 = Stub.TRANSACTION_send;
                    }

                    // If the remote side wrote an exception into the reply, readException rethrows
                    // it here, and no result is read.
                    reply.readException();
                    result = reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}
