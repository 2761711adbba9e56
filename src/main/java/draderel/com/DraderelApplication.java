package draderel.com;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.appinvite.AppInviteInvitation;
import com.raizlabs.android.dbflow.config.FlowManager;

import draderel.com.db.AppDatabase;
import draderel.com.db.OldAppDatabase;
import draderel.com.services.RestoreData;

/**
 * The application. It opens the databases, moves lyrics saved by the old app version when its
 * database file is there, and holds the invite intent that every screen's "send" drawer item starts.
 */
public class DraderelApplication extends Application {
    public static AppInviteInvitation.IntentBuilder sendIntentBuilder;

    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(this, AppDatabase.definition(), OldAppDatabase.definition());
        if (getDatabasePath("draderel").exists()) {
            startService(new Intent(this, RestoreData.class));
        }
        sendIntentBuilder = new AppInviteInvitation.IntentBuilder("Songtext");
    }
}
