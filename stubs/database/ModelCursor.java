// Stands in for DBFlow's FlowCursor (DBFlow is not served): a cursor that table adapters read
// rows from, by column name.
package database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class ModelCursor extends CursorWrapper {

    public final Cursor cursor;

    public ModelCursor(Cursor cursor) {
        super(cursor);
        this.cursor = cursor;
    }

    /** A missing column or a NULL value reads as null. */
    public String getStringOrNull(String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return index != -1 && !cursor.isNull(index) ? cursor.getString(index) : null;
    }
}
