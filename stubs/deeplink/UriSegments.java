// Part of the deep-link dispatch stand-in: a URI or template as the list scheme, host, path segments.
package deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkUri;

import java.util.ArrayList;
import java.util.List;

public final class UriSegments {
    public final List<String> segments;

    public UriSegments(DeepLinkUri uri) {
        this.segments = split(uri.toString());
    }

    /** "scheme://host/a/b?q#f" gives [scheme, host, a, b]; query and fragment are left out. */
    static List<String> split(String uri) {
        int schemeEnd = uri.indexOf("://");
        String rest = uri.substring(schemeEnd + 3).split("[?#]", 2)[0];
        List<String> segments = new ArrayList<>();
        segments.add(uri.substring(0, schemeEnd));
        for (String segment : rest.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }
}
