package app.resource;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseWrapper;
import query.ConditionGroup;
import query.ModelQueriable;
import query.SelectBuilder;

/**
 * Loads the models a query selects into a list (the place of DBFlow's FlowCursorList).
 */
public class QueryExecutor<T> {

    public static class Builder<T> {
        public final Class<T> table;
        /** Keeps the loaded models, so later getAll calls do not query again. */
        public boolean cacheModels;
        /** Without one, every row of the table is loaded. */
        public ModelQueriable<T> query;

        public Builder(Class<T> table) {
            this.table = table;
        }
    }

    private final Builder<T> builder;
    private final DatabaseWrapper wrapper;
    private List<T> models;

    /**
     * With a null wrapper the query runs on the table's own database.
     */
    public QueryExecutor(Builder<T> builder, DatabaseWrapper wrapper) {
        this.builder = builder;
        this.wrapper = wrapper;
    }

    /**
     * A new, modifiable list each call.
     */
    public List<T> getAll() {
        if (models == null || !builder.cacheModels) {
            ModelQueriable<T> query = builder.query != null ? builder.query : new SelectBuilder<>(new ConditionGroup(), builder.table);
            models = query.queryList(wrapper);
        }
        return new ArrayList<>(models);
    }
}
