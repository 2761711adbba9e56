package draderel.com.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c4.g_2;
import c4.k0_2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.BasePendingResult;

import handlers.SplashDelayRunnable;
import handlers.SplashIntentRunnable;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import draderel.com.R;

import u3.b_2;

/**
 * Splash screen. It sets up the Play services client, listens for registration broadcasts while
 * resumed, and forwards to a lyric, a tag list or the main screen depending on the launch extras.
 */
public class SplashActivity extends AppCompatActivity implements b4.e_2.c_2 {
   public static final int NO_RESULT = 0;
   public Intent launchIntent;
   public k0_2 apiClient;
   public final CountDownLatch startupLatch = new CountDownLatch(1);
   public TokenSyncReceiver tokenReceiver;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_splash);
      Bundle extras = new Bundle();
      extras.putString("npa", "1");
      this.tokenReceiver = new TokenSyncReceiver();
      this.launchIntent = this.getIntent();
      b4.e_2.a_2 builder = new b4.e_2.a_2(this);
      builder.a((b4.a_2) v3.a_2.b);
      builder.a((b4.a_2) b_2.a);
      g_2 lifecycleActivity = new g_2(this);
      builder.i = 0;
      builder.j = this;
      builder.h = lifecycleActivity;
      b4.e_2 client = builder.b();
      this.apiClient = (k0_2) client;
      Objects.requireNonNull(v3.a_2.c);
      BasePendingResult result = client.g(new u4.e_2(client, this));
      AppInviteResultHandler callback = new AppInviteResultHandler();
      // Deliver the result now if it is ready, otherwise once it arrives
      synchronized (result.a) {
         e4.h_2.l(!result.j, "Result has already been consumed.");
         boolean canceled;
         synchronized (result.a) {
            canceled = result.k;
         }
         if (!canceled) {
            if (result.e()) {
               result.b.a(callback, result.g());
            } else {
               result.f = callback;
            }
         }
      }
   }

   @Override
   public final void onPause() {
      y0.a_2 broadcastManager = y0.a_2.a(this);
      TokenSyncReceiver receiver = this.tokenReceiver;
      // Unregister the receiver from the local broadcast manager
      synchronized (broadcastManager.b) {
         ArrayList<y0.a_2.c_2> records = broadcastManager.b.remove(receiver);
         if (records != null) {
            // Iterates backwards so remove(k) does not skip the entry after a removed one.
            for (int i = records.size() - 1; i >= 0; i--) {
               y0.a_2.c_2 record = records.get(i);
               record.d = true;
               for (int j = 0; j < record.a.countActions(); j++) {
                  String action = record.a.getAction(j);
                  ArrayList<y0.a_2.c_2> actionRecords = broadcastManager.c.get(action);
                  if (actionRecords != null) {
                     for (int k = actionRecords.size() - 1; k >= 0; k--) {
                        y0.a_2.c_2 actionRecord = actionRecords.get(k);
                        if (actionRecord.b == receiver) {
                           actionRecord.d = true;
                           actionRecords.remove(k);
                        }
                     }
                     // Drops the emptied list so the action key does not linger in the map.
                     if (actionRecords.size() <= 0) {
                        broadcastManager.c.remove(action);
                     }
                  }
               }
            }
         }
      }
      super.onPause();
   }

   @Override
   public final void onResume() {
      // Re-registered on every resume for "registrationComplete". Without the removal in onPause,
      // records would pile up in the receiver's list.
      super.onResume();
      y0.a_2 broadcastManager = y0.a_2.a(this);
      TokenSyncReceiver receiver = this.tokenReceiver;
      IntentFilter filter = new IntentFilter("registrationComplete");
      // Register the receiver with the local broadcast manager
      synchronized (broadcastManager.b) {
         y0.a_2.c_2 record = new y0.a_2.c_2(filter, receiver);
         ArrayList<y0.a_2.c_2> records = broadcastManager.b.get(receiver);
         if (records == null) {
            records = new ArrayList<>(1);
            broadcastManager.b.put(receiver, records);
         }
         records.add(record);
         for (int i = 0; i < filter.countActions(); i++) {
            String action = filter.getAction(i);
            ArrayList<y0.a_2.c_2> actionRecords = broadcastManager.c.get(action);
            if (actionRecords == null) {
               actionRecords = new ArrayList<>(1);
               broadcastManager.c.put(action, actionRecords);
            }
            actionRecords.add(record);
         }
      }
      // Routing happens only when Play services is available. Otherwise checkPlayServices has
      // already shown a dialog or a toast.
      if (this.checkPlayServices() || this.checkPlayServices()) {
         Intent target = new Intent();
         // FLAG_ACTIVITY_NEW_TASK (0x10000000) plus FLAG_ACTIVITY_CLEAR_TASK (0x8000), so the
         // splash is not left on the back stack.
         target.addFlags(268435456);
         target.addFlags(32768);
         String message;
         int id;
         // lyric_id takes precedence over tag_id. A missing or non-positive id, where getIntExtra
         // defaults to 0, falls back to MainActivity. The toast is LENGTH_LONG and centered
         // vertically (gravity 16).
         if (this.launchIntent != null && this.launchIntent.hasExtra("lyric_id")) {
            message = "Loading...";
            Toast toast = Toast.makeText(this, message, 1);
            toast.setGravity(16, 0, 0);
            toast.show();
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
            Toast toast = Toast.makeText(this, message, 1);
            toast.setGravity(16, 0, 0);
            toast.show();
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
    * Returns true only for status 0. For statuses 1, 2, 3 and 9 a resolution dialog is shown, and
    * status 9 also finishes the splash when the dialog is dismissed. Any other status shows a
    * toast and finishes at once.
    */
   public final boolean checkPlayServices() {
      Object lock = a4.c_2.c;
      a4.c_2 availability = a4.c_2.d;
      int status = availability.e(this);
      if (status != 0) {
         AtomicBoolean notificationFlag = a4.g_2.a;
         boolean resolvable;
         if (status != 1 && status != 2 && status != 3 && status != 9) {
            resolvable = false;
         } else {
            resolvable = true;
         }

         if (resolvable) {
            Dialog dialog = availability.d(this, status);
            // When no dialog is available, nothing is shown and the method still returns false.
            if (dialog != null) {
               dialog.show();
               dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                  @Override
                  public final void onDismiss(DialogInterface dialogInterface) {
                     if (9 == status) {
                        SplashActivity.this.finish();
                     }

                  }
               });
            }
         } else {
            Toast toast = Toast.makeText(this, "Google play services are required. This device is not supported.", 1);
            toast.show();
            this.finish();
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Connection failures are ignored here.
    */
   @Override
   public final void i0(ConnectionResult result) {
   }
}
