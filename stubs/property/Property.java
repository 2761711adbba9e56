// Stands in for DBFlow's Property (DBFlow is not served): one column of a table, which builds
// the conditions on it.
package property;

import query.Operator;
import sql.QueryUtils;

public class Property<T> implements Condition {

    private final String name;

    public Property(String name) {
        this.name = name;
    }

    @Override
    public String getQuery() {
        return QueryUtils.quoteIfNeeded(name);
    }

    /** An operator on this column with no operation or value set yet. */
    public Operator newOperator() {
        return new Operator(getQuery());
    }

    /** column = value, the value bound as a parameter. */
    public Operator eq(T value) {
        Operator operator = newOperator();
        operator.operation = "=";
        operator.value = value;
        operator.isValueSet = true;
        return operator;
    }
}
