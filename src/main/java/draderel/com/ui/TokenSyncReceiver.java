/*
 * Receives the "registrationComplete" broadcasts that SplashActivity registers it for and reads
 * the sentTokenToServer preference, false when absent.
 */
package draderel.com.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

public final class TokenSyncReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context context, Intent intent) {
      PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sentTokenToServer", false);
   }
}
