// Stand-in for Google Play services' GooglePlayServicesUtilLight: only the flag the splash reads.
package com.google.android.gms.common;

import java.util.concurrent.atomic.AtomicBoolean;

public class GooglePlayServicesUtilLight {
    /** Whether the user dismissed the availability notification; no notification is shown here. */
    public static final AtomicBoolean sCanceledAvailabilityNotification = new AtomicBoolean();
}
