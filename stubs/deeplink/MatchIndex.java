// Part of the deep-link dispatch stand-in: the registry's templates, matched segment by segment.
package deeplink;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MatchIndex {
    /** A match: the template's index and the values of its "{name}" segments. */
    public static final class Match {
        public final int index;
        public final Map<String, String> parameters;

        Match(int index, Map<String, String> parameters) {
            this.index = index;
            this.parameters = parameters;
        }
    }

    public final DeepLinkPattern[] patterns;

    public MatchIndex(List<DeepLinkPattern> patterns) {
        this.patterns = patterns.toArray(new DeepLinkPattern[0]);
    }

    /**
     * The first of patterns[from..to) whose segments from segmentIndex on equal the given ones, a
     * "{name}" segment taking any value and a "<key>" segment the replacement for key; null if none.
     * The parameters found are added to a copy of the given ones (null for none).
     */
    public Match matchUri(List<String> segments, Map<String, String> parameters, int segmentIndex, int from, int to,
                          Map<String, String> replacements) {
        for (int i = from; i < to; i++) {
            List<String> template = patterns[i].segments;
            if (template.size() != segments.size()) {
                continue;
            }
            Map<String, String> found = parameters == null ? new HashMap<>() : new HashMap<>(parameters);
            boolean matches = true;
            for (int s = segmentIndex; s < template.size() && matches; s++) {
                String expected = template.get(s);
                String actual = segments.get(s);
                if (expected.startsWith("{") && expected.endsWith("}")) {
                    found.put(expected.substring(1, expected.length() - 1), actual);
                } else if (expected.startsWith("<") && expected.endsWith(">") && replacements != null) {
                    matches = actual.equals(replacements.get(expected.substring(1, expected.length() - 1)));
                } else {
                    matches = s < 2 ? expected.equalsIgnoreCase(actual) : expected.equals(actual);
                }
            }
            if (matches) {
                return new Match(i, found);
            }
        }
        return null;
    }
}
