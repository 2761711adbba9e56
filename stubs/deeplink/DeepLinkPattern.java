// Part of the deep-link dispatch stand-in: one URI template, whose "{name}" segments take any value.
// Templates with fewer such segments rank first.
package deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkUri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DeepLinkPattern implements Comparable<DeepLinkPattern> {
    public final String uriTemplate;
    public final List<String> segments;
    /** The parameters each matched URI gave this template. */
    public final Map<DeepLinkUri, Map<String, String>> parameterMap = new HashMap<>();

    public DeepLinkPattern(String uriTemplate) {
        this.uriTemplate = uriTemplate;
        this.segments = UriSegments.split(uriTemplate);
    }

    int placeholders() {
        int count = 0;
        for (String segment : segments) {
            if (segment.startsWith("{") && segment.endsWith("}")) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int compareTo(DeepLinkPattern other) {
        return Integer.compare(placeholders(), other.placeholders());
    }

    @Override
    public String toString() {
        return uriTemplate;
    }
}
