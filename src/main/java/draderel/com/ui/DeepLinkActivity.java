package draderel.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import c2.a_2;
import c2.b_2;
import c2.h_2;
import c2.i_2;
import c2.j_2;
import c2.l;

import handlers.DeepLinkConfig;
import handlers.DeepLinkRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import y.s_2;

public class DeepLinkActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Router which contains all of the target methods

        a_2 router = new DeepLinkRouter(new DeepLinkConfig());

        // Activity entrypoint which contains the deepLink data

        Intent sourceIntent = getIntent();
        // Fails fast with a named NullPointerException if the activity was started without an
        // intent.
        Objects.requireNonNull(sourceIntent, "sourceIntent == null");

        Uri uri = sourceIntent.getData();

        // Find the best matching entry across all registries
        h_2 matchedEntry;
        // A null URI means no entry can match. The router is still called, with a null entry.
        if (uri != null) {
            String uriString = uri.toString();
            ArrayList matches = new ArrayList<>();
            j_2 deepLinkUri = j_2.f(uriString);
            for (b_2 registry : router.a) {
                HashMap pathSegmentReplacements = router.b;
                d2.b_2.a_2 matchResult;
                h_2 entry;
                if (deepLinkUri != null && (matchResult = registry.b.d((List) new l(deepLinkUri).u, null, 0, 0, registry.b.a.length, pathSegmentReplacements)) != null) {
                    entry = registry.c.get(matchResult.a);
                    Map<String, String> parameters = matchResult.b;
                    entry.u.put(deepLinkUri, parameters);
                } else {
                    entry = null;
                }
                if (entry != null) {
                    matches.add(entry);
                }
            }
            if (!matches.isEmpty()) {
                // With several matches, the list is sorted and the first entry wins. An equal
                // ranking still takes that first entry.
                if (matches.size() != 1) {
                    Collections.sort(matches);
                    // Two equally ranked matches
                    if (((h_2) matches.get(0)).compareTo((h_2) matches.get(1)) == 0) {
                        ((h_2) matches.get(0)).toString();
                        ((h_2) matches.get(1)).toString();
                    }
                }
                matchedEntry = (h_2) matches.get(0);
            } else {
                matchedEntry = null;
            }
        } else {
            matchedEntry = null;
        }

        // Dispatch deepLink to the Router
        i_2 result = router.a(this, sourceIntent, matchedEntry);
        s_2 stackBuilder = result.e;
        // A non-null stackBuilder takes precedence. The start intent is used only when it is null,
        // so at most one launch path runs.
        if (stackBuilder != null) {
            stackBuilder.f();
        } else {
            Intent startIntent = result.d_5;
            if (startIntent != null) {
                this.startActivity(startIntent);
            }
        }

        boolean unsuccessful = !result.a;
        h_2 uriTemplate = result.f;
        String uriTemplateStr;
        if (uriTemplate != null) {
            uriTemplateStr = uriTemplate.y;
        } else{
            uriTemplateStr = null;
        }

        String errorMessage = result.c;

        Intent resultIntent = new Intent();
        resultIntent.setAction("com.airbnb.deeplinkdispatch.DEEPLINK_ACTION");
        // A missing URI or template is sent as an empty string, never null. The error message is
        // added only when dispatch failed.
        resultIntent.putExtra("com.airbnb.deeplinkdispatch.EXTRA_URI", uri != null?uri.toString():"");
        resultIntent.putExtra("com.airbnb.deeplinkdispatch.EXTRA_URI_TEMPLATE", uriTemplateStr != null?uriTemplateStr:"");
        resultIntent.putExtra("com.airbnb.deeplinkdispatch.EXTRA_SUCCESSFUL", !unsuccessful);
        if(unsuccessful) {
            resultIntent.putExtra("com.airbnb.deeplinkdispatch.EXTRA_ERROR_MESSAGE", errorMessage);
        }

        // Queue the result broadcast for matching local receivers
        y0.a_2 broadcastManager = y0.a_2.a(this);
        // Matching and queuing all happen while holding the lock on broadcastManager.b.
        synchronized (broadcastManager.b) {
            String action = resultIntent.getAction();
            String type = resultIntent.resolveTypeIfNeeded(broadcastManager.a.getContentResolver());
            Uri intentData = resultIntent.getData();
            String scheme = resultIntent.getScheme();
            Set<String> categories = resultIntent.getCategories();
            boolean debug = (resultIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                resultIntent.toString();
            }
            ArrayList<y0.a_2.c_2> entries = broadcastManager.c.get(resultIntent.getAction());
            // With no entries for this action, nothing is queued and no message is sent.
            if (entries != null) {
                if (debug) {
                    entries.toString();
                }
                ArrayList<y0.a_2.c_2> receivers = null;
                for (int i = 0; i < entries.size(); i++) {
                    y0.a_2.c_2 record = entries.get(i);
                    if (debug) {
                        Objects.toString(record.a);
                    }
                    // A record flagged earlier in this pass is skipped, so a record listed twice
                    // is queued only once.
                    if (!record.c) {
                        int match = record.a.match(action, type, scheme, intentData, categories, "LocalBroadcastManager");
                        // IntentFilter.match returns a negative code when the filter does not
                        // match.
                        if (match >= 0) {
                            if (debug) {
                                Integer.toHexString(match);
                            }
                            if (receivers == null) {
                                receivers = new ArrayList<>();
                            }
                            receivers.add(record);
                            record.c = true;
                        }
                    }
                }
                if (receivers != null) {
                    // Flags are cleared before queuing, so the next broadcast can match these
                    // records again.
                    for (int i = 0; i < receivers.size(); i++) {
                        receivers.get(i).c = false;
                    }
                    broadcastManager.d.add(new y0.a_2.b_2(resultIntent, receivers));
                    // Message 1 is sent only when none is pending, so broadcasts queued before it
                    // is handled share a single message.
                    if (!broadcastManager.e.hasMessages(1)) {
                        broadcastManager.e.sendEmptyMessage(1);
                    }
                }
            }
        }

        // The activity finishes whether or not dispatch succeeded.
        finish();
    }
}
