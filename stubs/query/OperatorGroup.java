// Stands in for DBFlow's OperatorGroup (DBFlow is not served): conditions joined by AND, in
// brackets.
package query;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SqlCondition {

    private final List<SqlCondition> conditions = new ArrayList<>();

    public OperatorGroup and(SqlCondition condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public void appendTo(StringBuilder sql, List<String> args) {
        sql.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                sql.append(" AND ");
            }
            conditions.get(i).appendTo(sql, args);
        }
        sql.append(')');
    }
}
