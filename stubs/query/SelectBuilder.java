// Stands in for DBFlow's From (DBFlow is not served): a select from the table of a model class.
package query;

import java.util.List;

import database.DatabaseWrapper;
import property.Condition;

public class SelectBuilder<T> implements ModelQueriable<T> {

    final ConditionGroup select;
    final Class<T> table;

    public SelectBuilder(ConditionGroup select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Query<T> orderBy(Condition column, boolean ascending) {
        return new Query<>(this, new SqlCondition[0]).orderBy(column, ascending);
    }

    @Override
    public List<T> queryList(DatabaseWrapper wrapper) {
        return new Query<>(this, new SqlCondition[0]).queryList(wrapper);
    }
}
