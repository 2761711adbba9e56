// Stand-in for Google Play services' measurement AppMetadata (com.google.android.gms.measurement.internal.zzq),
// which needs the Play services library: the app an event or request is sent for.
package com.google.android.gms.measurement.internal;

public final class zzq {
    public final String packageName;

    public zzq(String packageName) {
        this.packageName = packageName;
    }
}
