// Stand-in for Google Play services' AppInviteApi.
package com.google.android.gms.appinvite;

import android.app.Activity;

import api.ApiClient;

import com.google.android.gms.common.api.PendingResult;

public interface AppInviteApi {
    /**
     * Takes this program's ApiClient where Play services takes a GoogleApiClient.
     */
    PendingResult<AppInviteInvitationResult> getInvitation(ApiClient client, Activity activity, boolean autoLaunchDeepLink);
}
