package app.measurement.internal;

/**
 * The bundle an EventBatch is uploaded in.
 */
public final class UploadBundle {
}
