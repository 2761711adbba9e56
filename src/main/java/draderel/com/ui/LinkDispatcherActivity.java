/*
 * Entry point for web links that match the DeepLink pattern. It forwards each launch to a lyric
 * screen, a tag list or the main screen, and it always finishes itself. A deep-link launch carries
 * is_deep_link_flag plus the string parameters id or tagId, while any other launch is read for
 * integer lyric_id or tag_id extras. Ids that are absent, non-numeric or not positive fall back to
 * MainActivity.
 */
package draderel.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLink;

@DeepLink(value = "https://songtext.example/*/*/*/")
public class LinkDispatcherActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent details = null;
        Intent launcherIntent = new Intent(this, MainActivity.class);
        // The flag separates deep-link launches, whose path parameters arrive as strings, from
        // direct launches that carry typed int extras.
        if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            Bundle parameters = getIntent().getExtras();

            // id is checked before tagId, so a link carrying both opens the lyric.
            if (parameters.containsKey("id")) {
                String idValue = parameters.getString("id");
                int lyricId = 0;
                if (idValue != null) {
                    try {
                        // Unparseable text such as "abc" leaves the id at 0, which the check below
                        // routes to the main screen.
                        lyricId = Integer.parseInt(idValue);
                    } catch (NumberFormatException ne) {

                    }
                }
                if (lyricId <= 0) {
                    details = launcherIntent;
                } else {
                    details = new Intent(this, LyricDetailActivity.class);
                    details.putExtra("lyric_id", lyricId);
                }
            } else if(parameters.containsKey("tagId")) {
                String idValue = parameters.getString("tagId");
                int tagId = 0;
                if (idValue != null) {
                    try {
                        tagId = Integer.parseInt(idValue);
                    } catch (NumberFormatException ne) {

                    }
                }
                if (tagId <= 0) {
                    details = launcherIntent;
                } else {
                    details = new Intent(this, LyricListActivity.class);
                    details.putExtra("tag_id", tagId);
                }
            } else {
                details = launcherIntent;
            }
            // finish() drops this pass-through screen from the back stack, in both branches.
            startActivity(details);
            finish();


        } else {
            // finish() only schedules the close, so the code below still runs and starts the next
            // screen.
            finish();
            Bundle parameters = getIntent().getExtras();
            // Nothing to dispatch when the intent carries no extras
            if (parameters == null) {
                return;
            }
            // When the extras hold neither lyric_id nor tag_id, no screen is started and the
            // activity just closes.
            if (parameters.containsKey("lyric_id")) {
                int lyricId = parameters.getInt("lyric_id", 0);
                if (lyricId > 0) {
                    details = new Intent(this, LyricDetailActivity.class);
                    details.putExtra("lyric_id", lyricId);
                    startActivity(details);
                } else {
                    startActivity(launcherIntent);
                }
            } else if (parameters.containsKey("tag_id")) {
                int tagId = parameters.getInt("tag_id", 0);
                if (tagId > 0) {
                    details = new Intent(this, LyricListActivity.class);
                    details.putExtra("tag_id", tagId);
                    startActivity(details);
                } else {
                    startActivity(launcherIntent);
                }
            }
        }

    }


    @Override
    public final void onStart() {
        super.onStart();
        setVisible(true);

    }

    @Override
    public final void onResume() {
        super.onResume();

    }
}
