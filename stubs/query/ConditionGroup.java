// Stands in for DBFlow's Select (DBFlow is not served): the SELECT part, naming the given columns,
// or * without any.
package query;

import property.Condition;

public class ConditionGroup {

    private final Condition[] columns;

    public ConditionGroup(Condition... columns) {
        this.columns = columns;
    }

    public String getQuery() {
        return "SELECT " + (columns.length == 0 ? "*" : join(columns));
    }

    /** True when the select is a single COUNT, whose one value tells whether rows exist. */
    boolean isCount() {
        return columns.length == 1 && columns[0] instanceof SelectFunction;
    }

    static String join(Condition[] columns) {
        StringBuilder text = new StringBuilder();
        for (Condition column : columns) {
            text.append(text.length() > 0 ? "," : "").append(column.getQuery());
        }
        return text.toString();
    }
}
