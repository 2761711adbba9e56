/*
 * Dispatches deep links using the single DeepLinkConfig it is given, and sends every matched
 * pattern to LinkDispatcherActivity.
 */
package handlers;

import android.app.Activity;

import deeplink.DeepLinkDispatcher;
import deeplink.DeepLinkPattern;

import draderel.com.ui.LinkDispatcherActivity;

import java.util.Arrays;

public final class DeepLinkRouter extends DeepLinkDispatcher {
    public DeepLinkRouter(DeepLinkConfig config) {
        super(Arrays.asList(new DeepLinkConfig[]{config}));
    }

    @Override
    protected Class<? extends Activity> targetFor(DeepLinkPattern entry) {
        return LinkDispatcherActivity.class;
    }
}
