/*
 * A Firebase messaging service that, whenever a new token is issued, wraps it in a Device with
 * platform "android" and submits it for registration through the shared API client. The handling
 * of the reply is left to DeviceTokenCallback, which receives the default preferences and the
 * token.
 */
package draderel.com.services;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.api.ApiClient;
import app.api.DeviceTokenCallback;

import draderel.com.model.Device;

public class MyFcmListenerService extends FirebaseMessagingService {

	// Registers the new messaging token with the backend
	@Override
	public final void onNewToken(String token) {
		// The default SharedPreferences are fetched here so the callback can use them once the
		// response arrives.
		final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		Device device = new Device();
		device.setToken(token);
		device.setPlatform("android");
		// Because the call is enqueued rather than executed, this method returns before any
		// response arrives. Success and failure are both handled in the callback.
		ApiClient.getApi().registerDevice(device).enqueue(new DeviceTokenCallback(pref, token));
	}
}
