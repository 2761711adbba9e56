/*
 * Checks that a new push-messaging token, delivered to MyFcmListenerService as a new-token intent,
 * is posted to a local test server and that the outcome lands in the default shared preference
 * "sentTokenToServer". Registration finishes asynchronously, so each test waits on that preference
 * before asserting. Each test must assign server before anything can fail, because the @After hook
 * calls stop on it unconditionally.
 */
package draderel.com.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import draderel.com.TestSupport;
import songtext.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MyFcmListenerServiceTest {
    private ApiServer server;
    /**
     * The app's default preferences, the same store the service is expected to write the
     * registration flag into.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @After
    public void stopServer() {
        server.stop();
    }

    private static void newToken(String token) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", token);
        // Builds the service with the intent and delivers it as a start command (flags 0, start id
        // 1), the way the system would hand it a new token.
        Robolectric.buildService(MyFcmListenerService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aNewTokenIsRegisteredWithTheServer() throws Exception {
        server = TestSupport.startServer();
        newToken("token-1");
        // Waits for the key to exist at all, since before registration completes the preference is
        // simply absent.
        TestSupport.waitFor(() -> prefs.contains("sentTokenToServer"));

        assertTrue(prefs.getBoolean("sentTokenToServer", false));
        assertEquals(1, server.getDevices().size());
        JsonObject device = server.getDevices().get(0);
        assertEquals("token-1", device.get("token").getAsString());
        assertEquals("android", device.get("platform").getAsString());
    }

    @Test
    public void aFailedOrRefusedRegistrationRecordsFalse() throws Exception {
        server = TestSupport.startServer();
        // The flag is seeded to true so that the wait for false proves the service overwrote it;
        // an untouched key would read the default true and the wait would not end.
        prefs.edit().putBoolean("sentTokenToServer", true).commit();
        newToken(" "); // the server answers 422: token is required
        TestSupport.waitFor(() -> !prefs.getBoolean("sentTokenToServer", true));
        assertTrue(server.getDevices().isEmpty());

        // Second case: with the server stopped, the request itself fails, and that must also
        // record false.
        server.stop();
        prefs.edit().putBoolean("sentTokenToServer", true).commit();
        newToken("token-2");
        TestSupport.waitFor(() -> !prefs.getBoolean("sentTokenToServer", true));
        assertFalse(prefs.getBoolean("sentTokenToServer", true));
    }
}
