/*
 * Maps OldLyric objects to the `Lyrics` table, whose text primary key LyricsID comes from the
 * model, not from the database. It provides the create, insert, update and delete SQL and binds
 * the seven string fields to placeholders in the same column order. loadFromCursor reads the
 * fields back by column name. exists and getPrimaryConditionClause both match on LyricsID; the
 * table has no auto-increment column.
 */
package draderel.com.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import database.DatabaseStatement;
import database.DatabaseWrapper;
import database.ModelCursor;
import model.TableAdapter;
import property.Condition;
import property.Property;
import query.ConditionGroup;
import query.Operator;
import query.OperatorGroup;
import query.Query;
import query.SelectBuilder;
import query.SelectFunction;
import query.SqlCondition;
import sql.QueryUtils;
import statement.BaseStatement;

public final class OldLyric_Table extends TableAdapter<OldLyric> {

    /**
     * Column names are capitalised and one has an underscore, so they differ from the Java field
     * names. The SQL strings, ContentValues keys and cursor reads must all use these spellings.
     */
    public static final Property<String> LyricsID = new Property<>("LyricsID");

    public static final Property<String> Name = new Property<>("Name");

    public static final Property<String> Image = new Property<>("Image");

    public static final Property<String> Singer = new Property<>("Singer");

    public static final Property<String> Album = new Property<>("Album");

    public static final Property<String> Content = new Property<>("Content");

    public static final Property<String> created_at = new Property<>("created_at");

    /**
     * Seven columns in table order. getAllColumnProperties returns this same array.
     */
    public static final Condition[] ALL_COLUMN_PROPERTIES = {LyricsID, Name, Image, Singer, Album, Content, created_at};

    @Override
    public final Class<OldLyric> getModelClass() {
        return OldLyric.class;
    }

    @Override
    public final String getTableName() {
        return "`Lyrics`";
    }

    @Override
    public final OldLyric newInstance() {
        return new OldLyric();
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded lets both Name and `Name` match. The switch is case-sensitive, so a
        // lower-case name is rejected with the exception.
        String name = QueryUtils.quoteIfNeeded(columnName);
        switch (name) {
            case "`LyricsID`":
                return LyricsID;
            case "`Name`":
                return Name;
            case "`created_at`":
                return created_at;
            case "`Singer`":
                return Singer;
            case "`Album`":
                return Album;
            case "`Image`":
                return Image;
            case "`Content`":
                return Content;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes LyricsID because the model supplies the key. With start 0,
        // bindToInsertStatement fills indices 1 to 7.
        return "INSERT INTO `Lyrics`(`LyricsID`,`Name`,`Image`,`Singer`,`Album`,`Content`,`created_at`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Eight placeholders: seven SET values, then LyricsID for the WHERE clause. Both come from
        // model.lyricsId, so an update rewrites the row in place and does not change its key.
        return "UPDATE `Lyrics` SET `LyricsID`=?,`Name`=?,`Image`=?,`Singer`=?,`Album`=?,`Content`=?,`created_at`=? WHERE `LyricsID`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Lyrics` WHERE `LyricsID`=?";
    }

    @Override
    public final Condition[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCreationQuery() {
        // Rows are keyed on LyricsID, so inserting a second row with an existing non-null LyricsID
        // fails on the primary key.
        return "CREATE TABLE IF NOT EXISTS `Lyrics`(`LyricsID` TEXT, `Name` TEXT, `Image` TEXT, `Singer` TEXT, `Album` TEXT, `Content` TEXT, `created_at` TEXT, PRIMARY KEY(`LyricsID`))";
    }

    public OldLyric_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, OldLyric model, int start) {
        // bindStringOrNull is declared on BaseStatement, so the statement passed in must be one or
        // this cast throws ClassCastException.
        BaseStatement stringStatement = (BaseStatement) statement;
        // Example: with start 0, lyricsId binds at 1 and createdAt at 7, following the column
        // order of getCompiledStatementQuery.
        stringStatement.bindStringOrNull(start + 1, model.lyricsId);
        stringStatement.bindStringOrNull(start + 2, model.name);
        stringStatement.bindStringOrNull(start + 3, model.image);
        stringStatement.bindStringOrNull(start + 4, model.singer);
        stringStatement.bindStringOrNull(start + 5, model.album);
        stringStatement.bindStringOrNull(start + 6, model.content);
        stringStatement.bindStringOrNull(start + 7, model.createdAt);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, OldLyric model) {
        BaseStatement stringStatement = (BaseStatement) statement;
        // Indices follow getUpdateStatementQuery; index 8 is the WHERE key.
        stringStatement.bindStringOrNull(1, model.lyricsId != null ? model.lyricsId : null);
        stringStatement.bindStringOrNull(2, model.name != null ? model.name : null);
        stringStatement.bindStringOrNull(3, model.image != null ? model.image : null);
        stringStatement.bindStringOrNull(4, model.singer != null ? model.singer : null);
        stringStatement.bindStringOrNull(5, model.album != null ? model.album : null);
        stringStatement.bindStringOrNull(6, model.content != null ? model.content : null);
        stringStatement.bindStringOrNull(7, model.createdAt != null ? model.createdAt : null);
        stringStatement.bindStringOrNull(8, model.lyricsId != null ? model.lyricsId : null);
    }

    /**
     * Binds only the key for DELETE ... WHERE `LyricsID`=?. If lyricsId is null, nothing is
     * deleted, because NULL = NULL is not true in SQL.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, OldLyric model) {
        ((BaseStatement) statement).bindStringOrNull(1, model.lyricsId != null ? model.lyricsId : null);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, OldLyric model) {
        // All seven columns go into the values, key included, because the database does not
        // generate LyricsID.
        values.put("`LyricsID`", model.lyricsId != null ? model.lyricsId : null);
        values.put("`Name`", model.name != null ? model.name : null);
        values.put("`Image`", model.image != null ? model.image : null);
        values.put("`Singer`", model.singer != null ? model.singer : null);
        values.put("`Album`", model.album != null ? model.album : null);
        values.put("`Content`", model.content != null ? model.content : null);
        values.put("`created_at`", model.createdAt != null ? model.createdAt : null);
    }

    @Override
    public final void loadFromCursor(ModelCursor cursor, OldLyric model) {
        // Fields are read by the capitalised column names; created_at fills createdAt.
        model.lyricsId = cursor.getStringOrNull("LyricsID");
        model.name = cursor.getStringOrNull("Name");
        model.image = cursor.getStringOrNull("Image");
        model.singer = cursor.getStringOrNull("Singer");
        model.album = cursor.getStringOrNull("Album");
        model.content = cursor.getStringOrNull("Content");
        model.createdAt = cursor.getStringOrNull("created_at");
    }

    @Override
    public final boolean exists(OldLyric model, DatabaseWrapper wrapper) {
        // Always runs the select, even for a null lyricsId, because there is no key guard like the
        // one in Lyric_Table.exists.
        return new Query(new SelectBuilder(new ConditionGroup(new SelectFunction(new Condition[0])), OldLyric.class), new SqlCondition[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(OldLyric model) {
        // One AND-joined condition on LyricsID; for example, a key of abc gives `LyricsID` = abc.
        OperatorGroup clause = new OperatorGroup();
        Operator operator = LyricsID.newOperator();
        operator.operation = "=";
        operator.value = model.lyricsId;
        operator.isValueSet = true;
        clause.and(operator);
        return clause;
    }

}
