/*
 * Entry activity for deep links. It takes the URI from the launching intent and matches it against
 * every registry of a DeepLinkRouter, keeping at most one match per registry. The best match is
 * chosen by sorting the matches and taking the first. The router then dispatches that match, and
 * the activity starts the resulting task stack or intent, sends a local broadcast describing the
 * outcome, and finishes itself.
 */
package draderel.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.deeplinkdispatch.DeepLinkUri;

import deeplink.DeepLinkDispatcher;
import deeplink.DeepLinkPattern;
import deeplink.DeepLinkRegistry;
import deeplink.DispatchResult;
import deeplink.MatchIndex;
import deeplink.UriSegments;

import handlers.DeepLinkConfig;
import handlers.DeepLinkRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DeepLinkActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Router which contains all of the target methods

        DeepLinkDispatcher router = new DeepLinkRouter(new DeepLinkConfig());

        // Activity entrypoint which contains the deepLink data

        Intent sourceIntent = getIntent();
        // A null intent fails at once with a NullPointerException carrying the given message.
        Objects.requireNonNull(sourceIntent, "sourceIntent == null");

        // The data URI may be null. In that case no matching happens and a null entry is
        // dispatched.
        Uri uri = sourceIntent.getData();

        // Find the best matching entry across all registries
        DeepLinkPattern matchedEntry;
        if (uri != null) {
            String uriString = uri.toString();
            ArrayList matches = new ArrayList<>();
            DeepLinkUri deepLinkUri = DeepLinkUri.parse(uriString);
            // Each registry contributes at most one entry, so the number of matches is never
            // larger than the number of registries.
            for (DeepLinkRegistry registry : router.registries) {
                HashMap pathSegmentReplacements = router.pathSegmentReplacements;
                MatchIndex.Match matchResult;
                DeepLinkPattern entry;
                // Matching scans the whole pattern range, from index 0 to patterns.length, and
                // applies the router's path segment replacements. The null check on deepLinkUri
                // covers the case where parse returns null.
                if (deepLinkUri != null && (matchResult = registry.matchIndex.matchUri((List) new UriSegments(deepLinkUri).segments, null, 0, 0, registry.matchIndex.patterns.length, pathSegmentReplacements)) != null) {
                    entry = registry.entries.get(matchResult.index);
                    Map<String, String> parameters = matchResult.parameters;
                    // The extracted parameters are stored on the entry, keyed by this URI.
                    entry.parameterMap.put(deepLinkUri, parameters);
                } else {
                    entry = null;
                }
                if (entry != null) {
                    matches.add(entry);
                }
            }
            if (!matches.isEmpty()) {
                // A single match needs no sorting. With several, the order comes from
                // DeepLinkPattern.compareTo. For example, if two registries match, the list is
                // sorted and element 0 is chosen.
                if (matches.size() != 1) {
                    Collections.sort(matches);
                    // Two equally ranked matches
                    if (((DeepLinkPattern) matches.get(0)).compareTo((DeepLinkPattern) matches.get(1)) == 0) {
                        ((DeepLinkPattern) matches.get(0)).toString();
                        ((DeepLinkPattern) matches.get(1)).toString();
                    }
                }
                // After sorting, the first element is taken even when it ties with the second.
                matchedEntry = (DeepLinkPattern) matches.get(0);
            } else {
                matchedEntry = null;
            }
        } else {
            matchedEntry = null;
        }

        // Dispatch deepLink to the Router
        DispatchResult result = router.dispatchFrom(this, sourceIntent, matchedEntry);
        // A task stack takes priority over a single intent. If both are null, no activity is
        // started.
        TaskStackBuilder stackBuilder = result.taskStackBuilder;
        if (stackBuilder != null) {
            stackBuilder.startActivities();
        } else {
            Intent startIntent = result.intent;
            if (startIntent != null) {
                this.startActivity(startIntent);
            }
        }

        // The success flag comes from the dispatch result, whether or not a matched entry was
        // passed in.
        boolean unsuccessful = !result.successful;
        DeepLinkPattern uriTemplate = result.deepLinkEntry;
        String uriTemplateStr;
        if (uriTemplate != null) {
            uriTemplateStr = uriTemplate.uriTemplate;
        } else{
            uriTemplateStr = null;
        }

        // The error text is read here, but it is attached to the broadcast only when dispatch was
        // unsuccessful.
        String errorMessage = result.error;

        Intent resultIntent = new Intent();
        resultIntent.setAction("com.airbnb.deeplinkdispatch.DEEPLINK_ACTION");
        // A missing URI or template is sent as an empty string rather than null, so receivers
        // always find a String extra.
        resultIntent.putExtra("com.airbnb.deeplinkdispatch.EXTRA_URI", uri != null?uri.toString():"");
        resultIntent.putExtra("com.airbnb.deeplinkdispatch.EXTRA_URI_TEMPLATE", uriTemplateStr != null?uriTemplateStr:"");
        resultIntent.putExtra("com.airbnb.deeplinkdispatch.EXTRA_SUCCESSFUL", !unsuccessful);
        if(unsuccessful) {
            resultIntent.putExtra("com.airbnb.deeplinkdispatch.EXTRA_ERROR_MESSAGE", errorMessage);
        }

        // Queue the result broadcast for matching local receivers
        // With no entries for this action, nothing is queued and no message is sent.
        LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);

        // The activity finishes right after dispatching, whatever the outcome, so it never stays
        // on screen.
        finish();
    }
}
