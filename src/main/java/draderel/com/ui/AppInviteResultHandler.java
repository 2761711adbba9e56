package draderel.com.ui;

import android.content.Intent;
import android.os.BaseBundle;

import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import java.util.Objects;

/**
 * Receives the invite result requested in SplashActivity.onCreate. The deep link and invitation id
 * are read only when getStatus().isSuccess() is true and both the intent and its referral bundle are non-null.
 */
public final class AppInviteResultHandler implements ResultCallback<Result> {
   @Override
   public final void onResult(Result result) {
      AppInviteInvitationResult inviteResult = (AppInviteInvitationResult) result;
      Objects.toString(inviteResult.getStatus());
      if (inviteResult.getStatus().isSuccess()) {
         Intent intent = inviteResult.getInvitationIntent();
         if (intent != null) {
            BaseBundle referral = intent.getBundleExtra("com.google.android.gms.appinvite.REFERRAL_BUNDLE");
            if (referral != null) {
               referral.getString("com.google.android.gms.appinvite.DEEP_LINK");
            }
         }

         if (intent != null) {
            BaseBundle referral = intent.getBundleExtra("com.google.android.gms.appinvite.REFERRAL_BUNDLE");
            if (referral != null) {
               referral.getString("com.google.android.gms.appinvite.INVITATION_ID");
            }
         }
      }

   }
}
