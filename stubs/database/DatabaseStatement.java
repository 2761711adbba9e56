// Stands in for DBFlow's DatabaseStatement (DBFlow is not served): a compiled statement with
// numbered parameters.
package database;

public interface DatabaseStatement extends AutoCloseable {

    void bindLong(int index, long value);

    /** Returns the new row id; a broken constraint throws SQLiteConstraintException. */
    long executeInsert();

    /** Returns the number of rows changed. */
    long executeUpdateDelete();

    @Override
    void close();
}
