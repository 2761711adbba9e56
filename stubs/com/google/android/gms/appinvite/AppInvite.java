// Stand-in for Google Play services' AppInvite. No invitation service here: an invitation is the
// referral bundle on the intent that started the activity. Without one the result's status is
// RESULT_CANCELED; with one it is success, and autoLaunchDeepLink starts that intent.
package com.google.android.gms.appinvite;

import android.content.Intent;

import api.ApiDescriptor;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class AppInvite {
    public static final String EXTRA_REFERRAL_BUNDLE = "com.google.android.gms.appinvite.REFERRAL_BUNDLE";
    public static final ApiDescriptor<Void> API = new ApiDescriptor<>("AppInvite.API", null, new ApiDescriptor.ClientKey<>());
    public static final AppInviteApi AppInviteApi = (client, activity, autoLaunchDeepLink) -> {
        Intent launch = activity.getIntent();
        boolean invited = launch != null && launch.getBundleExtra(EXTRA_REFERRAL_BUNDLE) != null;
        if (invited && autoLaunchDeepLink) {
            activity.startActivity(launch);
        }
        Status status = invited ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
        return new PendingResult<>(new AppInviteInvitationResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public Intent getInvitationIntent() {
                return invited ? launch : null;
            }
        });
    };
}
