// Stands in for DBFlow's QueryUtils (DBFlow is not served).
package sql;

public final class QueryUtils {

    private QueryUtils() {}

    /** Puts a name in backquotes unless it already starts with one: id gives `id`. */
    public static String quoteIfNeeded(String name) {
        return name != null && !name.startsWith("`") ? "`" + name + "`" : name;
    }
}
