// Stands in for DBFlow's ModelSaver (DBFlow is not served): insert, update and delete of one
// model through its table adapter's compiled statements.
package saver;

import database.DatabaseStatement;
import database.DatabaseWrapper;
import model.TableAdapter;

public class ModelSaver<T> {

    protected TableAdapter<T> modelAdapter;

    public void setModelAdapter(TableAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    /** Updates the row when it exists; inserts when it does not or the update changed nothing. */
    public boolean save(T model, DatabaseWrapper wrapper) {
        boolean saved = modelAdapter.exists(model, wrapper) && update(model, wrapper);
        return saved || insert(model, wrapper) > -1;
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        try (DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getInsertStatementQuery())) {
            modelAdapter.bindToInsertStatement(statement, model, 0);
            return executeInsert(statement, model);
        }
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        try (DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getUpdateStatementQuery())) {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        }
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        try (DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getDeleteStatementQuery())) {
            modelAdapter.bindToDeleteStatement(statement, model);
            boolean deleted = statement.executeUpdateDelete() != 0;
            if (deleted) {
                modelAdapter.updateAutoIncrement(model, 0);
            }
            return deleted;
        }
    }

    /** Runs a bound insert and hands the new row id to the adapter. */
    protected long executeInsert(DatabaseStatement statement, T model) {
        long id = statement.executeInsert();
        if (id > -1) {
            modelAdapter.updateAutoIncrement(model, id);
        }
        return id;
    }
}
