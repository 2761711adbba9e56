// Stands in for DBFlow's Operator (DBFlow is not served): column, operation and value, such as
// `id`=?.
package query;

import java.util.List;

public class Operator implements SqlCondition {

    private final String column;
    public String operation = "";
    public Object value;
    public boolean isValueSet;

    public Operator(String column) {
        this.column = column;
    }

    /** A null value is written as NULL, so `x`=NULL matches no row, as in SQL. */
    @Override
    public void appendTo(StringBuilder sql, List<String> args) {
        sql.append(column).append(operation);
        if (isValueSet && value == null) {
            sql.append("NULL");
        } else if (isValueSet) {
            sql.append('?');
            args.add(String.valueOf(value));
        }
    }
}
