/*
 * Builds the definition for the draderel_app database at schema version 3. It registers the Lyric
 * table adapter on it.
 */
package draderel.com.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public class AppDatabase {

    public static final String NAME = "draderel_app";

    public static final int VERSION = 3;

    /**
     * This database with Lyric_Table, for FlowManager.init.
     */
    public static DatabaseDefinition definition() {
        DatabaseDefinition database = new DatabaseDefinition(NAME, VERSION);
        database.addModelAdapter(new Lyric_Table(database));
        return database;
    }
}
