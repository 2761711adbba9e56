package app.measurement.internal;

/**
 * A recorded event: when it happened (ms) and its encoded size in bytes.
 */
public final class EventProto {
    private final long timestamp;
    private final int size;

    public EventProto(long timestamp, int size) {
        this.timestamp = timestamp;
        this.size = size;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getSize() {
        return size;
    }
}
