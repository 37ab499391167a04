/*
 * Builds one xUtils DbManager for the app's database on the first getInstance call and hands that
 * same manager to every caller.
 */
package www.lvchehui.com.carteam.tools;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * The app's one local database (xUtils), where the forms keep their drafts per user.
 */
public final class DatabaseHelper {
    private static final String DB_NAME = "carteam.db";
    private static final int DB_VERSION = 1;
    private static DatabaseHelper instance;
    private final DbManager dbManager;

    private DatabaseHelper() {
        DbManager.DaoConfig config = new DbManager.DaoConfig()
                .setDbName(DB_NAME)
                .setDbVersion(DB_VERSION)
                .setAllowTransaction(true);
        dbManager = x.getDb(config);
    }

    /**
     * Synchronized, so two threads making the first call at the same time still build only one
     * instance.
     */
    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper();
        }
        return instance;
    }

    public DbManager getDbManager() {
        return dbManager;
    }
}
