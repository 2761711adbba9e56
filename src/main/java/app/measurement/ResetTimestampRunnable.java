/*
 * Holds an EventRecorder and a timestamp so the reset can run later on whatever executes this
 * Runnable. run resets the owner's timestamp with the flag set to true, then asks the host's
 * service connection for data, passing a new empty AtomicReference.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ResetTimestampRunnable implements Runnable {
    public final EventRecorder owner;
    public final long timestamp;

    public ResetTimestampRunnable(EventRecorder owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        owner.resetTimestamp(timestamp, true);
        owner.host.serviceConnection().requestData(new AtomicReference<>());
    }
}
