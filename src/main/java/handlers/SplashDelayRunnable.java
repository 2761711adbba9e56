/*
 * Sleeps one second on the calling thread, then counts down the splash activity's startup latch,
 * even when interrupted, so a waiting thread can continue.
 */
package handlers;

import draderel.com.ui.SplashActivity;

public final class SplashDelayRunnable implements java.lang.Runnable {
  public final SplashActivity activity;
  public SplashDelayRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    try {
      java.lang.Thread.sleep(1000);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    activity.startupLatch.countDown();
  }
}
