/*
 * Maps Lyric objects to the `Lyric` SQLite table for the ORM. It supplies the SQL text for
 * creating, inserting, updating and deleting rows, and binds a model's fields to the numbered ?
 * placeholders in the same column order as that text. Reading goes the other way through
 * loadFromCursor. Rows are keyed by the auto-incremented id, which is read and written through
 * getAutoIncrementingId and updateAutoIncrement and matched by exists and
 * getPrimaryConditionClause. The static Property constants are shared by getProperty and
 * getAllColumnProperties.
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
import saver.AutoIncrementModelSaver;
import saver.ModelSaver;
import sql.QueryUtils;
import statement.BaseStatement;

public final class Lyric_Table extends TableAdapter<Lyric> {

    /**
     * Typed column handles for building queries. Their names must match the column names used in
     * the SQL strings below.
     */
    public static final Property<Long> id = new Property<>("id");

    public static final Property<Integer> lyricId = new Property<>("lyricId");

    public static final Property<String> name = new Property<>("name");

    public static final Property<String> body = new Property<>("body");

    public static final Property<String> video = new Property<>("video");

    public static final Property<String> image = new Property<>("image");

    public static final Property<String> thumbnail = new Property<>("thumbnail");

    public static final Property<String> standardImage = new Property<>("standardImage");

    public static final Property<String> summaryMeta = new Property<>("summaryMeta");

    public static final Property<String> metaInfo = new Property<>("metaInfo");

    /**
     * All ten columns in table order. getAllColumnProperties returns this same array, so changing
     * an element changes it for every caller.
     */
    public static final Condition[] ALL_COLUMN_PROPERTIES = {id, lyricId, name, body, video, image, thumbnail, standardImage, summaryMeta, metaInfo};

    @Override
    public final Class<Lyric> getModelClass() {
        return Lyric.class;
    }

    @Override
    public final String getTableName() {
        return "`Lyric`";
    }

    @Override
    public final Lyric newInstance() {
        return new Lyric();
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded puts the name in the backtick form the case labels use. The string switch
        // compares exactly, so a different spelling or letter case reaches the exception.
        String quotedName = QueryUtils.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`thumbnail`":
                return thumbnail;
            case "`summaryMeta`":
                return summaryMeta;
            case "`id`":
                return id;
            case "`image`":
                return image;
            case "`metaInfo`":
                return metaInfo;
            case "`standardImage`":
                return standardImage;
            case "`video`":
                return video;
            case "`lyricId`":
                return lyricId;
            case "`body`":
                return body;
            case "`name`":
                return name;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final Number getAutoIncrementingId(Lyric model) {
        // Reads the key the saver uses. It is 0 for a model that has not been stored.
        return model.id;
    }

    @Override
    public final void updateAutoIncrement(Lyric model, Number id) {
        // longValue converts whatever Number the caller passes; for example, an Integer 12 is
        // stored as 12L.
        model.id = id.longValue();
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out id so SQLite assigns it through AUTOINCREMENT. With start 0,
        // bindToInsertStatement fills these nine placeholders at indices 1 to 9.
        return "INSERT INTO `Lyric`(`lyricId`,`name`,`body`,`video`,`image`,`thumbnail`,`standardImage`,`summaryMeta`,`metaInfo`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Has id as the first of ten placeholders. bindToStatement binds id at 1, then passes
        // start 1, so the other nine values land at 2 to 10.
        return "INSERT INTO `Lyric`(`id`,`lyricId`,`name`,`body`,`video`,`image`,`thumbnail`,`standardImage`,`summaryMeta`,`metaInfo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Eleven placeholders: ten SET values, then id again for the WHERE clause. The order
        // matches bindToUpdateStatement.
        return "UPDATE `Lyric` SET `id`=?,`lyricId`=?,`name`=?,`body`=?,`video`=?,`image`=?,`thumbnail`=?,`standardImage`=?,`summaryMeta`=?,`metaInfo`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Lyric` WHERE `id`=?";
    }

    @Override
    public final Condition[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCreationQuery() {
        // Because of ON CONFLICT FAIL on lyricId, a duplicate lyricId stops the insert with an
        // error; the existing row is not replaced.
        return "CREATE TABLE IF NOT EXISTS `Lyric`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lyricId` INTEGER UNIQUE ON CONFLICT FAIL, `name` TEXT, `body` TEXT, `video` TEXT, `image` TEXT, `thumbnail` TEXT, `standardImage` TEXT, `summaryMeta` TEXT, `metaInfo` TEXT)";
    }

    public Lyric_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Lyric model) {
        // Example: for id 5 and lyricId 42, 5 goes to index 1, 42 to index 2 (start 1 plus 1), and
        // the strings to 3 to 10.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Lyric model, int start) {
        statement.bindLong(start + 1, model.lyricId);
        // bindStringOrNull is declared on BaseStatement. If the statement passed in is not one,
        // this cast throws ClassCastException.
        BaseStatement stringStatement = (BaseStatement) statement;
        stringStatement.bindStringOrNull(start + 2, model.name);
        stringStatement.bindStringOrNull(start + 3, model.body);
        stringStatement.bindStringOrNull(start + 4, model.video);
        stringStatement.bindStringOrNull(start + 5, model.image);
        stringStatement.bindStringOrNull(start + 6, model.thumbnail);
        stringStatement.bindStringOrNull(start + 7, model.standardImage);
        stringStatement.bindStringOrNull(start + 8, model.summaryMeta);
        stringStatement.bindStringOrNull(start + 9, model.metaInfo);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Lyric model) {
        // The order follows getUpdateStatementQuery. The same model.id is bound as the new value
        // at 1 and as the WHERE key at 11, so an update rewrites the row in place and never
        // changes its id.
        statement.bindLong(1, model.id);
        statement.bindLong(2, model.lyricId);
        BaseStatement stringStatement = (BaseStatement) statement;
        stringStatement.bindStringOrNull(3, model.name);
        stringStatement.bindStringOrNull(4, model.body);
        stringStatement.bindStringOrNull(5, model.video);
        stringStatement.bindStringOrNull(6, model.image);
        stringStatement.bindStringOrNull(7, model.thumbnail);
        stringStatement.bindStringOrNull(8, model.standardImage);
        stringStatement.bindStringOrNull(9, model.summaryMeta);
        stringStatement.bindStringOrNull(10, model.metaInfo);
        statement.bindLong(11, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Lyric model) {
        statement.bindLong(1, model.id);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Lyric model) {
        // Keys carry backticks to match the quoted column names. id is left out so an insert made
        // from these values gets its key from the database. A null string field is put as null.
        values.put("`lyricId`", model.lyricId);
        values.put("`name`", model.name != null ? model.name : null);
        values.put("`body`", model.body != null ? model.body : null);
        values.put("`video`", model.video != null ? model.video : null);
        values.put("`image`", model.image != null ? model.image : null);
        values.put("`thumbnail`", model.thumbnail != null ? model.thumbnail : null);
        values.put("`standardImage`", model.standardImage != null ? model.standardImage : null);
        values.put("`summaryMeta`", model.summaryMeta != null ? model.summaryMeta : null);
        values.put("`metaInfo`", model.metaInfo != null ? model.metaInfo : null);
    }

    @Override
    public final void bindToContentValues(ContentValues values, Lyric model) {
        // Puts id before the other columns, for writes that must keep the existing key.
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void loadFromCursor(ModelCursor cursor, Lyric model) {
        // If the id or lyricId column is absent from the cursor (index -1) or holds NULL, the
        // field is set to 0 instead of keeping an old value. This way a reused model is fully
        // overwritten.
        int index_id = cursor.cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.cursor.isNull(index_id)) {
            model.id = cursor.cursor.getLong(index_id);
        } else {
            model.id = 0;
        }
        int index_lyricId = cursor.cursor.getColumnIndex("lyricId");
        if (index_lyricId != -1 && !cursor.cursor.isNull(index_lyricId)) {
            model.lyricId = cursor.cursor.getInt(index_lyricId);
        } else {
            model.lyricId = 0;
        }
        model.name = cursor.getStringOrNull("name");
        model.body = cursor.getStringOrNull("body");
        model.video = cursor.getStringOrNull("video");
        model.image = cursor.getStringOrNull("image");
        model.thumbnail = cursor.getStringOrNull("thumbnail");
        model.standardImage = cursor.getStringOrNull("standardImage");
        model.summaryMeta = cursor.getStringOrNull("summaryMeta");
        model.metaInfo = cursor.getStringOrNull("metaInfo");
    }

    @Override
    public final boolean exists(Lyric model, DatabaseWrapper wrapper) {
        // Returns false for an id of 0 or less without querying. Otherwise it selects rows that
        // match the id condition and reports whether any came back.
        return model.id > 0 &&
        new Query(new SelectBuilder(new ConditionGroup(new SelectFunction(new Condition[0])), Lyric.class), new SqlCondition[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Lyric model) {
        // Builds one AND-joined condition on id; for example, a model with id 7 gives `id` = 7.
        // Both exists and the saver path use this clause to locate the row.
        OperatorGroup clause = new OperatorGroup();
        Operator operator = id.newOperator();
        operator.operation = "=";
        operator.value = model.id;
        operator.isValueSet = true;
        clause.and(operator);
        return clause;
    }

    /**
     * Creates a new SingleModelSaver
     */
    @Override
    public final ModelSaver<Lyric> createSingleModelSaver() {
        // Chosen to match the AUTOINCREMENT id column, whose value is assigned by the database.
        return new AutoIncrementModelSaver<>();
    }

}
