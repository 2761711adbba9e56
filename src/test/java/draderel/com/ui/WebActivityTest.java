/*
 * Robolectric test that WebActivity loads the URL of its ACTION_VIEW intent into its WebView,
 * shows that URL as both the window title and the toolbar title, and finishes when the close item
 * is chosen.
 */
package draderel.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import draderel.com.R;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Test
    public void showsTheGivenPageAndClosesOnClose() {
        String url = "https://app.songtext.example/app-faqs.html";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        WebActivity activity = controller.get();

        // The WebView shadow records the URL it was asked to load and does not fetch the page.
        assertEquals(url, shadowOf(activity.mWebView).getLastLoadedUrl());
        assertEquals(url, activity.getTitle().toString());
        assertEquals(url, activity.mToolbar.getTitle().toString());

        // Only the item id matters for routing to the close action.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_close));
        assertTrue(activity.isFinishing());
    }
}
