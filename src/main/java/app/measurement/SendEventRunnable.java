/*
 * Performs a deferred send of an event to the service held by a MeasurementConnection. If no
 * service is connected when it runs, it logs an error and drops the data. Otherwise it sends
 * through target.sendEvent and then marks the connection active.
 */
package app.measurement;

import app.common.Checks;

import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzq;

public final class SendEventRunnable implements Runnable {
    public final boolean skipEvent;
    public final zzaw event;
    public final MeasurementConnection target;
    public final zzq request;

    public SendEventRunnable(MeasurementConnection target, zzq request, boolean skipEvent, zzaw event) {
        this.target = target;
        this.request = request;
        this.skipEvent = skipEvent;
        this.event = event;
    }

    @Override
    public final void run() {
        // The service is read once into a local, so the null check and the send use the same
        // reference.
        final MeasurementService service = target.service;
        if (service == null) {
            target.host.logger().error.log("Discarding data. Failed to send event to service");
            return;
        }

        Checks.checkNotNull(request);

        // When skipEvent is true, a null event is sent with the same request.
        target.sendEvent(service, skipEvent ? null : event, request);
        target.markActive();
    }
}
