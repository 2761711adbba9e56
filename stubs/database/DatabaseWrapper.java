// Stands in for DBFlow's DatabaseWrapper (DBFlow is not served): the open database the savers,
// queries and transactions work on.
package database;

public interface DatabaseWrapper {

    DatabaseStatement compileStatement(String sql);

    ModelCursor rawQuery(String sql, String[] selectionArgs);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}
