// Stands in for DBFlow's BaseDatabaseStatement (DBFlow is not served): DatabaseStatement over an
// android.database.sqlite.SQLiteStatement.
package statement;

import android.database.sqlite.SQLiteStatement;

import database.DatabaseStatement;

public class BaseStatement implements DatabaseStatement {

    private final SQLiteStatement statement;

    public BaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** Binds NULL for a null value. */
    public void bindStringOrNull(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public void close() {
        statement.close();
    }
}
