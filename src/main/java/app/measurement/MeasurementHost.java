package app.measurement;

import com.google.android.gms.measurement.internal.zzq;

/**
 * Holds what the measurement parts share: the log, the service connection, the app's metadata
 * and the app instance id last got from the service.
 */
public class MeasurementHost {
    public final zzq appMetadata;
    public String appInstanceId;
    private final MeasurementLog log = new MeasurementLog();
    private final MeasurementConnection connection = new MeasurementConnection(this);

    public MeasurementHost(String packageName) {
        this.appMetadata = new zzq(packageName);
    }

    public MeasurementLog logger() {
        return log;
    }

    public MeasurementConnection serviceConnection() {
        return connection;
    }
}
