package handlers;

import deeplink.DeepLinkDispatcher;

import java.util.Arrays;

public final class DeepLinkRouter extends DeepLinkDispatcher {
    public DeepLinkRouter(DeepLinkConfig config) {
        super(Arrays.asList(new DeepLinkConfig[]{config}));
    }
}
