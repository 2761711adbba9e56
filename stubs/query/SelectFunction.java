// Stands in for DBFlow's Method.count (DBFlow is not served): COUNT over the given columns, or
// COUNT(*) without any.
package query;

import property.Condition;

public class SelectFunction implements Condition {

    private final Condition[] columns;

    public SelectFunction(Condition... columns) {
        this.columns = columns;
    }

    @Override
    public String getQuery() {
        return "COUNT(" + (columns.length == 0 ? "*" : ConditionGroup.join(columns)) + ")";
    }
}
