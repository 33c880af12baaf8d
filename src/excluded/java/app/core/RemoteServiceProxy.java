/*
 * Binder proxy that marshals one request and an optional callback binder into a parcel and sends
 * them as transaction code 8.
 */
package app.core;

import ads_mobile_sdk.bm_2;
import ads_mobile_sdk.q43;
import ads_mobile_sdk.rc0;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends bm_2 implements RemoteService {
    public RemoteServiceProxy(IBinder remote, String interfaceToken) {
        super(remote, interfaceToken);
    }

    public final void sendRequest(rc0 request, q43 callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        // The interface token goes first, so the receiving stub can check which interface is being
        // called.
        data.writeInterfaceToken(this.b_4);
        int flags = ClassLoaderHolder.flags;
        // Writing 1 before the request follows the AIDL marker for a non-null parcelable, which
        // the stub reads before the request itself.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        if (callback == null) {
            data.writeStrongBinder(null);
        } else {
            data.writeStrongBinder(callback);
        }
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes the call synchronous, so it blocks until the reply arrives.
            this.a.transact(8, data, reply, 0);
            // Rethrows any exception that the remote side wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            data.recycle();
            reply.recycle();
        }
    }
}
