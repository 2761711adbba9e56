/*
 * Renders a lyric saved in the local database, read synchronously in onCreateView on the calling
 * thread. It also holds the two static helpers that LyricDetailFragment uses: findSaved looks a
 * row up by its API lyric id, and show fills the shared detail layout.
 */
package draderel.com.ui.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.images.ImageLoader;

import property.Condition;
import query.ConditionGroup;
import query.Query;
import query.SelectBuilder;
import query.SqlCondition;

import draderel.com.R;
import draderel.com.db.Lyric;
import draderel.com.db.Lyric_Table;

/**
 * Shows the saved lyric whose "lyric_id" argument it is given, read from the local database.
 */
public class SavedLyricDetailFragment extends Fragment {

    /** Null when no saved row has the lyric_id. */
    public Lyric lyric;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lyric_detail, container, false);
        // Missing arguments default to id 1, as in LyricDetailFragment.
        int lyricId = getArguments() == null ? 1 : getArguments().getInt("lyric_id", 1);
        lyric = findSaved(lyricId);
        // When no row is saved, the layout stays as inflated and shows nothing.
        if (lyric != null) {
            show(view, lyric.getName(), lyric.getBody(), lyric.getMetaInfo(), lyric.getImage());
        }
        return view;
    }

    /** The saved row with this lyricId, or null. */
    public static Lyric findSaved(int lyricId) {
        // Selects the model's rows with an empty condition group and a single where clause
        // matching lyricId.
        return new Query<>(new SelectBuilder<>(new ConditionGroup(new Condition[]{}), Lyric.class),
                new SqlCondition[]{Lyric_Table.lyricId.eq(lyricId)}).querySingle();
    }

    /** Fills fragment_lyric_detail's views; name, body and meta are HTML. */
    public static void show(View view, String name, String body, String meta, String image) {
        ((TextView) view.findViewById(R.id.lyricName)).setText(html(name));
        ((TextView) view.findViewById(R.id.lyricMeta)).setText(html(meta));
        TextView bodyView = view.findViewById(R.id.lyricBody);
        bodyView.setText(html(body));
        // LinkMovementMethod makes links inside the body HTML tappable.
        bodyView.setMovementMethod(LinkMovementMethod.getInstance());
        // A null or empty image URL leaves the image view untouched.
        if (image != null && !image.isEmpty()) {
            ImageLoader.getInstance().load(image).into((ImageView) view.findViewById(R.id.lyricImage), null);
        }
    }

    private static CharSequence html(String text) {
        // A null field renders as empty text and never reaches Html.fromHtml.
        return text == null ? "" : Html.fromHtml(text);
    }
}
