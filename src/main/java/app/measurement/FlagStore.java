package app.measurement;

/**
 * Marks that the measurement flags are loaded (EventUploader.loadConfig sets
 * MeasurementFlags.store); until then every flag gives its default.
 */
public final class FlagStore {
}
