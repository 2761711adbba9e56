package app.measurement;

import android.os.RemoteException;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzq;

/**
 * The link to the measurement service; service is null while none is bound.
 */
public class MeasurementConnection {
    public final MeasurementHost host;
    public MeasurementService service;
    /** SystemClock.elapsedRealtime() of the last call the service answered; 0 before any. */
    public long lastActiveTime;

    public MeasurementConnection(MeasurementHost host) {
        this.host = host;
    }

    public void sendEvent(MeasurementService service, zzaw event, zzq request) {
        try {
            service.logEvent(event, request);
        } catch (RemoteException e) {
            host.logger().error.log("Failed to send event to the service: " + e);
        }
    }

    public void markActive() {
        lastActiveTime = SystemClock.elapsedRealtime();
    }

    /**
     * Gets the app instance id from the service into the reference and the host; without a
     * service the reference stays as it was. Waiters on the reference are woken either way.
     */
    public void requestData(AtomicReference<String> reference) {
        synchronized (reference) {
            try {
                if (service == null) {
                    host.logger().error.log("Failed to get app instance id");
                    return;
                }
                reference.set(service.getAppInstanceId(host.appMetadata));
                host.appInstanceId = reference.get();
                markActive();
            } catch (RemoteException e) {
                host.logger().error.log("Failed to get app instance id: " + e);
            } finally {
                reference.notifyAll();
            }
        }
    }
}
