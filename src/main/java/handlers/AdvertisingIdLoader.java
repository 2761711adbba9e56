/*
 * Looks up the advertising ID info for the activity and stores it in activity.advertisingId.
 */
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
            // When the user limits ad tracking, an empty string is stored instead of the ID.
            if (adInfo.limitAdTracking) {
                activity.advertisingId = "";
            } else {
                activity.advertisingId = adInfo.id;
            }
        } catch (Throwable throwable) {
            // The advertising id keeps its last value.
        }
    }
}
