package app.measurement;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzq;

/**
 * The measurement service's calls (descriptor
 * com.google.android.gms.measurement.internal.IMeasurementService).
 */
public interface MeasurementService extends IInterface {
    /**
     * Logs the event for the app; a null event sends the request alone.
     */
    void logEvent(zzaw event, zzq request) throws RemoteException;

    String getAppInstanceId(zzq request) throws RemoteException;
}
