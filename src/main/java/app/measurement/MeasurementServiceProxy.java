/*
 * Implements the client side of the measurement service's binder calls. Each method fills a data
 * parcel in a fixed order, runs a blocking transaction (flags 0) and rethrows any exception the
 * service wrote back.
 */
package app.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzq;

/**
 * Calls a MeasurementService in another process through its binder.
 */
public final class MeasurementServiceProxy implements MeasurementService {
    static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";
    /**
     * These transaction codes and the write order below must match what the service reads.
     */
    static final int LOG_EVENT = IBinder.FIRST_CALL_TRANSACTION;
    static final int GET_APP_INSTANCE_ID = IBinder.FIRST_CALL_TRANSACTION + 10;

    private final IBinder remote;

    public MeasurementServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void logEvent(zzaw event, zzq request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // A presence flag is read before the event fields; a null event sends 0, and only the
            // package name follows.
            data.writeInt(event != null ? 1 : 0);
            if (event != null) {
                data.writeString(event.name);
                data.writeLong(event.time);
            }
            data.writeString(request.packageName);
            remote.transact(LOG_EVENT, data, reply, 0);
            // Rethrows an exception the service reported, before any reply data is read.
            reply.readException();
        } finally {
            // Recycled in finally so the pooled parcels are returned even when transact throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String getAppInstanceId(zzq request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(request.packageName);
            remote.transact(GET_APP_INSTANCE_ID, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
