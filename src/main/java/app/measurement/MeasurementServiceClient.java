/*
 * Configures the generic ServiceClient to bind to the measurement service. It supplies the service
 * descriptor, the start action and a minimum APK version, and turns the IBinder received on
 * connection into a service interface.
 */
package app.measurement;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.common.ServiceClient;

public final class MeasurementServiceClient extends ServiceClient {
    public MeasurementServiceClient(Context context, Looper looper, ServiceClient.ConnectedListener callbacks, ServiceClient.FailedListener listener) {
        super(context, looper, 93, callbacks, listener);
    }

    @Override public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    @Override public final int getMinApkVersion() {
        return 12451000;
    }

    @Override public final IInterface createServiceInterface(IBinder binder) {
        // A null binder gives null. If the binder is in-process and its local interface already
        // implements MeasurementService, that object is used directly; otherwise calls go through
        // a MeasurementServiceProxy that wraps the binder.
        if (binder == null) return null;
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        return iface instanceof MeasurementService ? iface : new MeasurementServiceProxy(binder);
    }
}
