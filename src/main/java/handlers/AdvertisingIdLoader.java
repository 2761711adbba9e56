package handlers;

import adid.AdIdClient;

import draderel.com.ui.MainActivity;

public final class AdvertisingIdLoader implements Runnable {
    public final MainActivity activity;

    public AdvertisingIdLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            AdIdClient.Info adInfo = AdIdClient.getInfo(activity);
            if (adInfo.limitAdTracking) {
                activity.advertisingId = "";
                int logLevel = MainActivity.LOG_LEVEL;
            } else {
                activity.advertisingId = adInfo.id;
                int logLevel = MainActivity.LOG_LEVEL;
            }
        } catch (Throwable throwable) {
            int logLevel = MainActivity.LOG_LEVEL;
            throwable.getMessage();
        }
    }
}
