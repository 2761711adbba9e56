/*
 * Waits on the splash activity's startup latch, then on the UI thread starts the given intent and
 * finishes the splash screen.
 */
package handlers;

import android.content.Intent;

import draderel.com.ui.SplashActivity;

public final class SplashIntentRunnable implements java.lang.Runnable {
  public final SplashActivity activity;
  public final Intent intent;
  public SplashIntentRunnable(SplashActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  @Override public final void run() {
    try {
      // Blocks the calling thread, so this must run off the UI thread; an interrupt ends the wait
      // early.
      activity.startupLatch.await();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    activity.runOnUiThread(new java.lang.Runnable() {
      @Override
      public final void run() {
        activity.startActivity(intent);
        activity.finish();
      }
    });
  }
}
