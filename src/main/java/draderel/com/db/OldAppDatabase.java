package draderel.com.db;

/**
 * Separate name from AppDatabase and a lower version, 2.
 */
public class OldAppDatabase {

    public static final String NAME = "draderel";
    public static final int VERSION = 2;
}
