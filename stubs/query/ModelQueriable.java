// Stands in for DBFlow's ModelQueriable (DBFlow is not served): a select whose rows load as
// models.
package query;

import java.util.List;

import database.DatabaseWrapper;

public interface ModelQueriable<T> {

    /** With a null wrapper the model's own database is used. */
    List<T> queryList(DatabaseWrapper wrapper);
}
