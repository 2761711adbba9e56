package app.measurement;

/**
 * Formats the singers line of a list row.
 */
public final class TextFormat {
    private TextFormat() {
    }

    /** Drops the trailing separator of a list built as "A, B, ": gives "A, B". */
    public static String format(String names) {
        String text = names.trim();
        while (text.endsWith(",")) {
            text = text.substring(0, text.length() - 1).trim();
        }
        return text;
    }
}
