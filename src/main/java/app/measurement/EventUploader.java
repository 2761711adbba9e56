package app.measurement;

/**
 * Uploads batches of events; loadConfig is called before flags are read.
 */
public class EventUploader {
    /**
     * Loads the flag store on first use and returns it.
     */
    public FlagStore loadConfig() {
        synchronized (MeasurementFlags.class) {
            if (MeasurementFlags.store == null) {
                MeasurementFlags.store = new FlagStore();
            }
            return MeasurementFlags.store;
        }
    }
}
