// Stand-in for Google Play services' GoogleApiAvailability. No machine here has the Play services app,
// so the check answers SUCCESS unless a test sets another status with setAvailabilityStatus.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class GoogleApiAvailability {
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";
    public static final Object LOCK = new Object();
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();
    private static int status = ConnectionResult.SUCCESS;

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Sets what isGooglePlayServicesAvailable answers from now on (tests; ConnectionResult codes). */
    public static void setAvailabilityStatus(int newStatus) {
        synchronized (LOCK) {
            status = newStatus;
        }
    }

    public int isGooglePlayServicesAvailable(Context context) {
        synchronized (LOCK) {
            return status;
        }
    }

    /** A dialog for the errors the user can resolve (missing, update required, disabled, invalid); null for others. */
    public Dialog getErrorDialog(final Activity activity, int errorCode, final int requestCode) {
        String problem;
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING: problem = "is missing"; break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED: problem = "must be updated"; break;
            case ConnectionResult.SERVICE_DISABLED: problem = "is disabled"; break;
            case ConnectionResult.SERVICE_INVALID: problem = "is not supported on this device"; break;
            default: return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage("This app needs Google Play services, which " + problem + ".");
        if (errorCode != ConnectionResult.SERVICE_INVALID) {
            builder.setPositiveButton("Get Google Play services", (dialog, which) -> activity.startActivityForResult(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GOOGLE_PLAY_SERVICES_PACKAGE)), requestCode));
        }
        return builder.create();
    }
}
