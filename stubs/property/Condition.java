// Stands in for DBFlow's IProperty (DBFlow is not served): a column or expression that a select
// names.
package property;

public interface Condition {

    /** The SQL text, such as `id` or COUNT(*). */
    String getQuery();
}
