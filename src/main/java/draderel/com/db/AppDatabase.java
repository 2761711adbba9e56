package draderel.com.db;

/**
 * Named apart from OldAppDatabase, whose version is 2.
 */
public class AppDatabase {

    public static final String NAME = "draderel_app";

    public static final int VERSION = 3;
}
