// Stand-in for Google Play services' measurement EventParcel (com.google.android.gms.measurement.internal.zzaw),
// which needs the Play services library: an event's name and time, as SendEventRunnable hands it to the service.
package com.google.android.gms.measurement.internal;

public final class zzaw {
    public final String name;
    public final long time;

    public zzaw(String name, long time) {
        this.name = name;
        this.time = time;
    }
}
