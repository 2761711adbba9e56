/*
 * Accumulates events and their timestamps into one upload batch and refuses events that would
 * break its limits. tryAddEvent creates both lists lazily and keeps them index-aligned. It tracks
 * totalSize and calls config.loadConfig() before reading the size and count limits from
 * MeasurementFlags.
 */
package app.measurement;

import java.util.ArrayList;

import app.measurement.internal.EventProto;
import app.measurement.internal.UploadBundle;

public final class EventBatch {
    public final EventUploader config;
    public ArrayList events;
    public ArrayList timestamps;
    public long totalSize;
    public UploadBundle uploadInfo;

    public EventBatch(EventUploader uploader) {
        this.config = uploader;
    }

    /**
     * Returns false when the event is refused, because of a different hour or the size limit.
     * After adding, it returns true only while there is room for more, so false then means the
     * batch is full. For example, with maxBatchCount 3, the third accepted event returns false.
     */
    public final boolean tryAddEvent(long timestamp, EventProto event) {
        if (this.events == null) {
            this.events = new ArrayList<>();
        }
        if (this.timestamps == null) {
            this.timestamps = new ArrayList<>();
        }
        // Only events from the same hour go into one batch
        if (!this.events.isEmpty()
                && ((EventProto) this.events.get(0)).getTimestamp() / 1000L / 60L / 60L != event.getTimestamp() / 1000L / 60L / 60L) {
            // Hours come from integer division of each event's own millisecond timestamp, not the
            // timestamp argument. For example, 7,199,999 falls in hour 1 and 7,200,000 in hour 2,
            // so they go into different batches.
            return false;
        }
        long newTotalSize = totalSize + event.getSize();
        EventUploader uploader = this.config;
        uploader.loadConfig();
        // The check is >=, so an event that would bring totalSize exactly to the limit is refused.
        // Math.max(0, ...) turns a negative flag into 0, and a limit of 0 refuses every event.
        if (newTotalSize >= Math.max(0, ((Integer) MeasurementFlags.maxBatchSize.get(null)).intValue())) {
            return false;
        }
        totalSize = newTotalSize;
        this.events.add(event);
        this.timestamps.add(Long.valueOf(timestamp));
        int size = this.events.size();
        EventUploader uploader2 = this.config;
        uploader2.loadConfig();
        // At least 1, so a zero or negative flag still lets the batch report room after its first
        // event only if the limit is above 1.
        int intValue = Math.max(1, ((Integer) MeasurementFlags.maxBatchCount.get(null)).intValue());
        return size < intValue;
    }
}
