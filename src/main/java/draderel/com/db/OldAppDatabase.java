/*
 * Builds the older draderel database definition at version 2. It holds only the OldLyric_Table
 * adapter for the `Lyrics` table.
 */
package draderel.com.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public class OldAppDatabase {

    public static final String NAME = "draderel";
    public static final int VERSION = 2;

    /**
     * This database with OldLyric_Table, for FlowManager.init.
     */
    public static DatabaseDefinition definition() {
        DatabaseDefinition database = new DatabaseDefinition(NAME, VERSION);
        database.addModelAdapter(new OldLyric_Table(database));
        return database;
    }
}
