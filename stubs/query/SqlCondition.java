// Stands in for DBFlow's SQLOperator (DBFlow is not served): one part of a WHERE clause.
package query;

import java.util.List;

public interface SqlCondition {

    /** Appends the SQL with ? for each value and adds the values to args, in order. */
    void appendTo(StringBuilder sql, List<String> args);
}
