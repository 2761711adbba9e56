package draderel.com;

import android.app.Application;

import com.google.android.gms.appinvite.AppInviteInvitation;

/**
 * The application. It holds the invite intent that every screen's "send" drawer item starts.
 */
public class DraderelApplication extends Application {
    public static AppInviteInvitation.IntentBuilder sendIntentBuilder;

    @Override
    public void onCreate() {
        super.onCreate();
        sendIntentBuilder = new AppInviteInvitation.IntentBuilder("Songtext");
    }
}
