// Stands in for DBFlow's Where (DBFlow is not served): a select with conditions (joined by AND)
// and ordering, run with its values bound as parameters.
package query;

import java.util.ArrayList;
import java.util.List;

import com.raizlabs.android.dbflow.config.FlowManager;

import database.DatabaseWrapper;
import database.ModelCursor;
import model.TableAdapter;
import property.Condition;

public class Query<T> implements ModelQueriable<T> {

    private final SelectBuilder<T> from;
    public final Class<T> table;
    private final SqlCondition[] conditions;
    private final List<String> orders = new ArrayList<>();

    public Query(SelectBuilder<T> from, SqlCondition[] conditions) {
        this.from = from;
        this.table = from.table;
        this.conditions = conditions;
    }

    public Query<T> orderBy(Condition column, boolean ascending) {
        orders.add(column.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    /** The caller closes the cursor. With a null wrapper the model's own database is used. */
    public ModelCursor query(DatabaseWrapper wrapper) {
        TableAdapter<T> adapter = FlowManager.getModelAdapter(table);
        // The condition values are not written into this SQL text but collected in args and passed
        // to rawQuery as bound arguments; DBFlow's query instead builds one SQL string with the
        // values written in and runs it with no arguments.
        StringBuilder sql = new StringBuilder(from.select.getQuery()).append(" FROM ").append(adapter.getTableName());
        List<String> args = new ArrayList<>();
        for (int i = 0; i < conditions.length; i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions[i].appendTo(sql, args);
        }
        if (!orders.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(",", orders));
        }
        DatabaseWrapper database = wrapper != null ? wrapper : adapter.getDatabaseDefinition().getWritableDatabase();
        return database.rawQuery(sql.toString(), args.toArray(new String[0]));
    }

    @Override
    public List<T> queryList(DatabaseWrapper wrapper) {
        return load(wrapper, Integer.MAX_VALUE);
    }

    /** The first row, or null when none matches. */
    public T querySingle() {
        List<T> models = load(null, 1);
        return models.isEmpty() ? null : models.get(0);
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        try (ModelCursor cursor = query(wrapper)) {
            return cursor.moveToFirst() && (!from.select.isCount() || cursor.getLong(0) > 0);
        }
    }

    private List<T> load(DatabaseWrapper wrapper, int max) {
        TableAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        try (ModelCursor cursor = query(wrapper)) {
            while (models.size() < max && cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }
}
