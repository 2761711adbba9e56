package app.measurement;

/**
 * Records events from a start time.
 */
public class EventRecorder {
    public final MeasurementHost host;
    public long timestamp;

    public EventRecorder(MeasurementHost host) {
        this.host = host;
    }

    /**
     * Starts again from the given time; with clearId the app instance id is dropped too, so the
     * next one is asked of the service.
     */
    public void resetTimestamp(long timestamp, boolean clearId) {
        this.timestamp = timestamp;
        if (clearId) {
            host.appInstanceId = null;
        }
    }
}
