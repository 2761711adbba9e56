/*
 * Splash screen that builds an API client with the AppInvite and AppIndexing APIs, asks for a
 * pending invitation and hands the result to AppInviteResultHandler. Each resume registers a
 * TokenSyncReceiver for "registrationComplete" local broadcasts, which the matching pause removes,
 * and then checks Google Play services. Only when that check passes does onResume pick the next
 * screen from the launch intent's extras and start two threads that receive this activity, one of
 * them with the target intent. A failed check either shows the library's resolution dialog or
 * finishes with a toast.
 */
package draderel.com.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.ApiClient;
import api.ApiDescriptor;

import appindex.AppIndexing;

import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.internal.LifecycleActivity;

import handlers.SplashDelayRunnable;
import handlers.SplashIntentRunnable;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import draderel.com.R;

public class SplashActivity extends AppCompatActivity implements ApiClient.FailureListener {
   public static final int NO_RESULT = 0;
   public Intent launchIntent;
   public ApiClient apiClient;
   public final CountDownLatch startupLatch = new CountDownLatch(1);
   public TokenSyncReceiver tokenReceiver;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_splash);
      // One receiver instance is kept so onPause unregisters the same object onResume registered.
      this.tokenReceiver = new TokenSyncReceiver();
      // The launch intent is captured once here; onResume reads this copy on every resume.
      this.launchIntent = this.getIntent();
      ApiClient.Builder builder = new ApiClient.Builder(this);
      builder.addApi((ApiDescriptor) AppInvite.API);
      builder.addApi((ApiDescriptor) AppIndexing.API);
      LifecycleActivity lifecycleActivity = new LifecycleActivity(this);
      builder.clientId = 0;
      builder.failureListener = this;
      builder.lifecycleActivity = lifecycleActivity;
      ApiClient client = builder.build();
      this.apiClient = client;
      Objects.requireNonNull(AppInvite.AppInviteApi);
      // The result is delivered to the callback attached below, which reads the deep link and
      // invitation id.
      PendingResult<AppInviteInvitationResult> result = AppInvite.AppInviteApi.getInvitation(client, this, false);
      AppInviteResultHandler callback = new AppInviteResultHandler();
      // Deliver the result now if it is ready, otherwise once it arrives
      result.setResultCallback(callback);
   }

   @Override
   public final void onPause() {
      // Unregistering in onPause pairs with the registration in onResume, so the receiver is
      // registered only while the activity is in the foreground.
      LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
      TokenSyncReceiver receiver = this.tokenReceiver;
      // Unregister the receiver from the local broadcast manager
      broadcastManager.unregisterReceiver(receiver);
      super.onPause();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Registration happens before the Play services check, so the receiver stays registered even
      // when the check fails, until the next onPause.
      LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
      TokenSyncReceiver receiver = this.tokenReceiver;
      IntentFilter filter = new IntentFilter("registrationComplete");
      // Register the receiver with the local broadcast manager
      broadcastManager.registerReceiver(receiver, filter);
      // A failed check returns false and skips navigation entirely; the dialog or toast shown by
      // checkPlayServices is all the user sees.
      if (this.checkPlayServices()) {
         Intent target = new Intent();
         // A new task that clears the old one, so the splash is not left on the back stack.
         target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         target.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
         String message;
         int id;
         // lyric_id takes precedence over tag_id. A missing or non-positive id, where getIntExtra
         // defaults to 0, falls back to MainActivity. The toast is LENGTH_LONG and centered
         // vertically.
         if (this.launchIntent != null && this.launchIntent.hasExtra("lyric_id")) {
            message = "Loading...";
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
            // For example lyric_id 42 opens LyricDetailActivity with lyric_id 42, while lyric_id 0
            // still shows the toast but opens MainActivity.
            id = this.launchIntent.getIntExtra("lyric_id", 0);
            if (id > 0) {
               target.setClass(this, LyricDetailActivity.class);
               target.putExtra("lyric_id", id);
            } else {
               target.setClass(this, MainActivity.class);
            }
         } else if (this.launchIntent == null) {
            target.setClass(this, MainActivity.class);
         } else if (this.launchIntent.hasExtra("tag_id")) {
            message = "Loading...";
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
            // Reached only without a lyric_id extra; tag_id 7 opens LyricListActivity carrying
            // tag_id 7.
            id = this.launchIntent.getIntExtra("tag_id", 0);
            if (id > 0) {
               target.setClass(this, LyricListActivity.class);
               target.putExtra("tag_id", id);
            } else {
               target.setClass(this, MainActivity.class);
            }
         } else {
            target.setClass(this, MainActivity.class);
         }

         (new Thread(new SplashDelayRunnable(this))).start();
         (new Thread(new SplashIntentRunnable(this, target))).start();
      }

   }

   /**
    * Returns true only for ConnectionResult.SUCCESS and false for every other status, after
    * showing feedback.
    */
   public final boolean checkPlayServices() {
      GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
      int status = availability.isGooglePlayServicesAvailable(this);
      if (status != ConnectionResult.SUCCESS) {
         boolean resolvable;
         // The four listed statuses count as resolvable and get the library's error dialog; any
         // other failure status is treated as unsupported.
         if (status != ConnectionResult.SERVICE_MISSING && status != ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
               && status != ConnectionResult.SERVICE_DISABLED && status != ConnectionResult.SERVICE_INVALID) {
            resolvable = false;
         } else {
            resolvable = true;
         }

         if (resolvable) {
            // NO_RESULT (0) is passed as the request code for the dialog's resolution activity.
            Dialog dialog = availability.getErrorDialog(this, status, NO_RESULT);
            if (dialog != null) {
               dialog.show();
               dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                  @Override
                  public final void onDismiss(DialogInterface dialogInterface) {
                     // Dismissing the dialog finishes the splash only for SERVICE_INVALID; for the
                     // other three statuses the activity stays open and the next onResume checks
                     // again.
                     if (status == ConnectionResult.SERVICE_INVALID) {
                        SplashActivity.this.finish();
                     }

                  }
               });
            }
         } else {
            // Unresolvable status: a long toast, then the activity finishes.
            Toast toast = Toast.makeText(this, "Google play services are required. This device is not supported.", Toast.LENGTH_LONG);
            toast.show();
            this.finish();
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Connection failures reported through the client's failure listener are ignored.
    */
   @Override
   public final void onConnectionFailed(ConnectionResult result) {
   }
}
