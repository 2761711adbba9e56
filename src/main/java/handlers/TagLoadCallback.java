/*
 * Applies a loaded tag to LyricListActivity. On a successful response it stores the tag, sets the
 * window and collapsing-toolbar titles, and styles them in bold condensed sans-serif. It loads the
 * tag image into the album-art view and starts an app-indexing session for the tag. An
 * unsuccessful response or an error leaves the activity unchanged.
 */
package handlers;

import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;

import api.ApiClient;
import api.ApiDescriptor;

import appindex.AppIndexing;

import app.net.ApiCallback;
import app.net.ApiResponse;

import app.images.ImageLoader;

import draderel.com.model.Tag;
import draderel.com.ui.LyricListActivity;

public final class TagLoadCallback implements ApiCallback<Tag> {
    public final LyricListActivity activity;

    public TagLoadCallback(LyricListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ApiResponse response) {
        if (response.isSuccessful()) {

            // The body is cast to Tag, so a successful response must carry a Tag or the cast
            // throws.
            Tag tag = (Tag) response.body;
            activity.setTitle(tag.getName());
            activity.tag = tag;
            // The toolbar title goes through Html.fromHtml, so markup or entities in the name are
            // rendered, while the window title above gets the raw name.
            activity.mCollapsingToolbarLayout.setTitle(Html.fromHtml(tag.getName()));
            activity.mCollapsingToolbarLayout.setExpandedTitleTextAppearance(draderel.com.R.style.ExpandedAppBar);
            activity.mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(draderel.com.R.style.CollapsedAppBar);
            activity.mCollapsingToolbarLayout.setExpandedTitleTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
            activity.mCollapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));


            ImageLoader.getInstance().load(tag.getStandardImage()).into(activity.mAlbumArt, null);

            ApiClient.Builder builder = new ApiClient.Builder(activity);
            builder.addApi((ApiDescriptor) AppIndexing.API);
            // A new indexing client is built on each successful load and stored in shareSession,
            // replacing any previous one.
            activity.shareSession = builder.build();

            // The share URI ends with the tag id after the collections path. The name and
            // description append fixed suffixes to the tag name; for example, a tag named Rock
            // gives "Rock Songs Lyrics".
            activity.shareUri = Uri.parse("android-app://songwords.example/http/app.songwords.example/collections/" + activity.tag.getId());
            activity.shareName = activity.tag.getName() + " Songs Lyrics";
            activity.shareDescription = activity.tag.getName() + " Songs Lyrics.";
            activity.shareSession.connect();
            AppIndexing.INDEX_API.start(activity.shareSession, activity.buildShareData());
        }
    }

    @Override
    public final void onError(Throwable t) {

    }
}
