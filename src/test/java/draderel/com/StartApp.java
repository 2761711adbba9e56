/*
 * Finds the launcher activity through the package manager, so the run follows whatever the
 * manifest declares. Once the splash starts its next activity, that activity is built from the
 * captured intent. The run then waits until the lyric list has items and laid-out rows, and prints
 * each row's title and meta.
 */
package draderel.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import songtext.server.ApiServer;

/**
 * The start command (see README): starts the stand-in API server, launches the app as Android does
 * (the launcher intent), follows the splash to the screen it opens and prints what that screen shows.
 * Not named *Test, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ApiServer server = TestSupport.startServer();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("draderel.com");
        // resolveActivity returns null when no launcher entry matches, and this line would then
        // fail with a NullPointerException.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo;
        ComponentName splashName = new ComponentName(info.packageName, info.name);
        launch.setComponent(splashName);
        // setup drives the activity through creation, start and resume, and makes its views
        // visible.
        Activity splash = Robolectric.buildActivity(Class.forName(splashName.getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + splashName.getShortClassName() + ", showing \"" + splash.getTitle() + "\"");

        // The splash starts the next screen later, so the looper keeps running until a started
        // intent is recorded.
        TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue, unlike peekNextStartedActivity
        // above.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        RecyclerView list = screen.findViewById(R.id.lyric_list);
        // Both counts are checked because the adapter can hold items before the RecyclerView has
        // laid out any child views.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        System.out.println("Splash opened " + next.getComponent().getShortClassName() + " against " + server.getBaseUrl());
        System.out.println("Title: " + screen.getTitle());
        // Only laid-out children are printed, so fewer rows may be printed than the item count
        // shown below.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.anchorTitle)).getText()
                    + "  |  " + ((TextView) row.findViewById(R.id.anchorMeta)).getText());
        }
        System.out.println(list.getAdapter().getItemCount() + " rows loaded");
        server.stop();
    }
}
