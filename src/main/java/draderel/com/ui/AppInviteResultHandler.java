package draderel.com.ui;

import android.content.Intent;
import android.os.BaseBundle;

import b4.i_2;
import b4.j_2;

import java.util.Objects;

import v3.b_2;

/**
 * Receives the invite result requested in SplashActivity.onCreate. The deep link and invitation id
 * are read only when g().x0() is true and both the intent and its referral bundle are non-null.
 */
public final class AppInviteResultHandler implements j_2 {
   @Override
   public final void a(i_2 result) {
      b_2 inviteResult = (b_2) result;
      int noResult = SplashActivity.NO_RESULT;
      Objects.toString(inviteResult.g());
      if (inviteResult.g().x0()) {
         Intent intent = inviteResult.d0();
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
