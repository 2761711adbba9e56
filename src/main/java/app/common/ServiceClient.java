/*
 * Holds what a client of a bound service needs in order to connect: the context, the looper the
 * listeners are told on, and the two listeners. Subclasses supply the descriptor, the action that
 * names the service, a minimum version, and the wrapping of the returned binder.
 */
package app.common;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * A client of a Google Play services service, named by getStartServiceAction, with the listeners
 * told of its connection on the given looper.
 */
public abstract class ServiceClient {

    public interface ConnectedListener {
        void onConnected();
    }

    public interface FailedListener {
        void onConnectionFailed();
    }

    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ConnectedListener connectedListener;
    public final FailedListener failedListener;

    protected ServiceClient(Context context, Looper looper, int serviceId, ConnectedListener connectedListener, FailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.connectedListener = connectedListener;
        this.failedListener = failedListener;
    }

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract int getMinApkVersion();

    /**
     * Wraps the service's binder in its typed interface, in the way MeasurementServiceProxy wraps
     * a measurement binder.
     */
    public abstract IInterface createServiceInterface(IBinder binder);
}
