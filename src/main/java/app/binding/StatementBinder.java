package app.binding;

/**
 * Binds values to the numbered parameters of a statement.
 */
public interface StatementBinder {
    void bindString(int index, String value);

    void bindNull(int index);
}
