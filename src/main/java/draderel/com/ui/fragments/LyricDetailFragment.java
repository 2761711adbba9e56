/*
 * Loads one lyric over the API and renders it with SavedLyricDetailFragment.show, with the
 * fragment itself as the Retrofit callback. onCreate fixes lyricId before onCreateView starts the
 * request. The answer is stored in the lyric field, which onOptionsItemSelected and save read
 * later. A non-2xx status or an empty body goes down the same path as a network failure, so both
 * only show a toast and leave lyric null.
 */
package draderel.com.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import app.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import draderel.com.R;
import draderel.com.events.ContentLoaded;
import draderel.com.model.Lyric;

/**
 * Shows the lyric whose "lyric_id" argument it is given, loaded from the API. The host's menu
 * items save it to the local database (once per lyricId) and share its text. The loaded lyric is
 * posted as ContentLoaded on the default EventBus.
 */
public class LyricDetailFragment extends Fragment implements Callback<Lyric> {

    public int lyricId;

    /** Null until the API answers. */
    public Lyric lyric;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Without arguments, or without the key, the id defaults to 1, so the fragment still
        // requests lyric 1 instead of failing.
        lyricId = getArguments() == null ? 1 : getArguments().getInt("lyric_id", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lyric_detail, container, false);
        // The request starts each time the view is created, so recreating the view fetches again.
        // Retrofit on Android delivers the answer to onResponse or onFailure on the main thread.
        ApiClient.getApi().getLyric(lyricId).enqueue(this);
        return view;
    }

    @Override
    public void onResponse(Call<Lyric> call, Response<Lyric> response) {
        if (response.isSuccessful() && response.body() != null) {
            lyric = response.body();
            // The answer can arrive after the view is gone; then only the field and the event are
            // updated.
            if (getView() != null) {
                SavedLyricDetailFragment.show(getView(), lyric.getName(), lyric.getBody(), lyric.getMetaInfo(), lyric.getImage());
            }
            EventBus.getDefault().post(new ContentLoaded(lyric));
        } else {
            // An error status or a missing body is passed to onFailure with the status in the
            // message, for example "HTTP 404". That message is not shown to the user.
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<Lyric> call, Throwable t) {
        // Once detached the fragment has no context, so the toast is skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), "There is some connectivity issue, couldn't load content", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any other item goes to Fragment's default handling, which returns false.
        if (id != R.id.action_save && id != R.id.action_share) {
            return super.onOptionsItemSelected(item);
        }
        // Until the answer arrives, both save and share only show the connectivity toast.
        if (lyric == null) {
            Toast.makeText(getContext(), "There is some connectivity issue, couldn't load content", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.action_save) {
            save();
        } else {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Html.fromHtml drops the markup, so the subject and the text are plain.
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, Html.fromHtml(lyric.getName()).toString());
            // The shared text is the name, a blank line from the two br tags, the body, then a
            // newline and a link built from the lyric's id.
            sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(lyric.getName() + "<br><br>" + lyric.getBody()).toString()
                    + "\nhttps://app.songwords.example/lyrics/" + lyric.getId());
            startActivity(Intent.createChooser(sendIntent, "Share with"));
        }
        // Save and share are reported as handled even when lyric is still null.
        return true;
    }

    /** Stores the lyric unless a row with its lyricId exists. */
    public void save() {
        String message = "Already saved";
        // The lookup uses the API id. The lyricId column is unique, so inserting a second row with
        // that id would throw instead of adding a duplicate.
        if (SavedLyricDetailFragment.findSaved(lyric.getId()) == null) {
            // The row copies each lyric field the database model takes, in its constructor order.
            new draderel.com.db.Lyric(lyric.getId(), lyric.getName(), lyric.getBody(), lyric.getVideo(), lyric.getImage(),
                    lyric.getThumbnail(), lyric.getStandardImage(), lyric.getSummaryMeta(), lyric.getMetaInfo()).save();
            message = "Saved";
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
