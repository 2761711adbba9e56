package app.api;

import android.content.SharedPreferences;

import app.net.ApiCallback;
import app.net.ApiResponse;

import draderel.com.model.Message;

/**
 * Records in "sentTokenToServer" whether the API registered this token: a successful answer naming
 * the token as its subject. A failed request records false.
 */
public final class DeviceTokenCallback implements ApiCallback<Message> {
    public final SharedPreferences prefs;
    public final String token;

    public DeviceTokenCallback(SharedPreferences prefs, String token) {
        this.prefs = prefs;
        this.token = token;
    }

    @Override
    public void onSuccess(ApiResponse<Message> result) {
        boolean taken = result.isSuccessful() && result.body != null
                && token != null && token.equals(result.body.getSubject());
        prefs.edit().putBoolean("sentTokenToServer", taken).apply();
    }

    @Override
    public void onError(Throwable error) {
        prefs.edit().putBoolean("sentTokenToServer", false).apply();
    }
}
