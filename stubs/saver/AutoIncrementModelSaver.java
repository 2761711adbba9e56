// Stands in for DBFlow's AutoIncrementModelSaver (DBFlow is not served): inserts without the key
// so SQLite generates it, or with the key when the model already has one.
package saver;

import database.DatabaseStatement;
import database.DatabaseWrapper;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        Number id = modelAdapter.getAutoIncrementingId(model);
        boolean hasId = id != null && id.longValue() > 0;
        String sql = hasId ? modelAdapter.getCompiledStatementQuery() : modelAdapter.getInsertStatementQuery();
        try (DatabaseStatement statement = wrapper.compileStatement(sql)) {
            if (hasId) {
                modelAdapter.bindToStatement(statement, model);
            } else {
                modelAdapter.bindToInsertStatement(statement, model, 0);
            }
            return executeInsert(statement, model);
        }
    }
}
