// Stands in for DBFlow's AndroidDatabase (DBFlow is not served): DatabaseWrapper over an open
// android.database.sqlite.SQLiteDatabase.
package database;

import android.database.sqlite.SQLiteDatabase;

import statement.BaseStatement;

/**
 * Unlike DBFlow's AndroidDatabase, this wrapper offers only statements, raw queries and
 * transactions: no execSQL, query, delete or version calls.
 */
public class AndroidDatabase implements DatabaseWrapper {

    private final SQLiteDatabase database;

    public AndroidDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public DatabaseStatement compileStatement(String sql) {
        return new BaseStatement(database.compileStatement(sql));
    }

    @Override
    public ModelCursor rawQuery(String sql, String[] selectionArgs) {
        return new ModelCursor(database.rawQuery(sql, selectionArgs));
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }
}
