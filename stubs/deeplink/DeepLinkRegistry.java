// Part of the deep-link dispatch stand-in: a registry of URI templates. The generated registries of
// DeepLinkDispatch also carry a compiled match index and path-segment replacement keys; this
// stand-in builds its index from the templates and takes no keys, so those two arguments are unread.
package deeplink;

import java.util.List;

public class DeepLinkRegistry {
    public final List<DeepLinkPattern> entries;
    public final MatchIndex matchIndex;

    public DeepLinkRegistry(List<DeepLinkPattern> entries, byte[] matchIndexBytes, String[] pathSegmentReplacementKeys) {
        this.entries = entries;
        this.matchIndex = new MatchIndex(entries);
    }
}
