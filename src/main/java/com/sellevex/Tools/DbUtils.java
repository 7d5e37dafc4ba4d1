package com.sellevex.Tools;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * The app's local database (xUtils). Its tables are the @Table beans of com.sellevex.bean,
 * created on first use.
 */
public class DbUtils {
    private static final DbManager.DaoConfig config = new DbManager.DaoConfig()
            .setDbName("guild.db")
            .setDbVersion(1)
            .setAllowTransaction(true);

    public static DbManager getDB() {
        return x.getDb(config);
    }
}
